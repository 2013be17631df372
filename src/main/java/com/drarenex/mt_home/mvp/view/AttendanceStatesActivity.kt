/*
 * Shows the published attendance table for a single year and month. initView sets up the list,
 * blanks the date label and asks the presenter for data using only the token.
 * getAttendanceStatesSuccess keeps the rows that have a value and numbers them. It takes the
 * heading from the first row and switches the stateful layout between its empty and content views.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.AttendanceStatesAdapter
import com.drarenex.mt_home.databinding.ActivityAttendancestatesBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendanceStatesContract
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean
import com.drarenex.mt_home.mvp.presenter.AttendanceStatesPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

class AttendanceStatesActivity : BaseMVPActivity<IAttendanceStatesContract.View, AttendanceStatesPresenter>(),
    IAttendanceStatesContract.View {
    private lateinit var binding: ActivityAttendancestatesBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter:AttendanceStatesAdapter
    /**
     * This list is shared with the adapter and is refilled in place on each response.
     */
    private var dataArray = arrayListOf<AttendanceStatesBean>()

    override fun getViewBinding(): ViewBinding {
        return ActivityAttendancestatesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendanceStatesPresenter {
        return AttendanceStatesPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityAttendancestatesBinding
        includeBinding=LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("出勤公布表").setLeftClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        adapter= AttendanceStatesAdapter(this,dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter


        // The label is blanked so the first returned row can set the year-and-month heading.
        binding.lblDatetime.text=""
        val map= mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getAttendanceStatesList(map)
    }

    override fun getAttendanceStatesSuccess(response: List<AttendanceStatesBean>?) {
        dataArray.clear()
        // i counts only the rows that are kept, so itemValue "", "a", "b" yields iindex 1 and 2
        // and leaves no gap.
        var i = 0
        // A null response throws here.
        response!!.forEach {
            // Once the label holds text, later rows leave it alone, so only the first row's year
            // and month are shown.
            if (binding.lblDatetime.text.toString().isEmpty()){
                binding.lblDatetime.text="${it.year}年${it.month}月"
            }
            if (it.itemValue.length>0) {
                i += 1
                it.iindex = i
                dataArray.add(it)
            }
        }
        adapter.notifyDataSetChanged()
        // The empty view also appears when rows arrived but every itemValue was empty.
        if (dataArray.size<=0){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }
}
