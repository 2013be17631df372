/*
 * Shows a monthly performance list. initView sets up a RecyclerView inside an included stateful
 * layout and asks the presenter for the list using the token. getListSuccess refills the list that
 * the adapter shares, keeps only items with a non-empty itemValue and numbers them from 1, then
 * switches the stateful layout between its empty and content views.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenex.mt_home.adapter.AttendanceStatesAdapter
import com.drarenex.mt_home.databinding.ActivityAttendancestatesBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPerformanceContract
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean
import com.drarenex.mt_home.mvp.presenter.PerformancePresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

class PerformanceActivity : BaseMVPActivity<IPerformanceContract.View, PerformancePresenter>(),
    IPerformanceContract.View {

    private lateinit var binding: ActivityAttendancestatesBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: AttendanceStatesAdapter
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var dataArray = ArrayList<AttendanceStatesBean>()

    override fun getViewBinding(): ActivityAttendancestatesBinding {
        return ActivityAttendancestatesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PerformancePresenter {
        return PerformancePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityAttendancestatesBinding
        // The recycler and stateful views come from an included layout, so they are bound from the
        // activity's root view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("月度绩效")
            .setLeftClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }

        adapter = AttendanceStatesAdapter(this, dataArray)

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Cleared so getListSuccess fills the period label from the response.
        binding.lblDatetime.text = ""

        val params = mapOf("token" to TokenUtils.token)
        mPresenter!!.getList(params)
    }

    override fun getListSuccess(response: MutableList<AttendanceStatesBean>?) {
        dataArray.clear()

        var indexCnt = 0
        // A null response throws here.
        for (item in response!!) {
            // The period label is taken from the first item
            if (binding.lblDatetime.text.toString().isEmpty()) {
                // The label comes from the first item even if that item is then skipped for an
                // empty value.
                binding.lblDatetime.text = "${item.year}年${item.month}月"
            }
            if (item.itemValue.isNotEmpty()) {
                // For example, values "", "A", "B" give iindex 1 and 2; skipped items use no
                // number.
                indexCnt++
                item.iindex = indexCnt
                dataArray.add(item)
            }
        }

        adapter.notifyDataSetChanged()

        // An empty result, or one with every value empty, shows the empty state.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

}
