/*
 * Shows a list of schedule entries for one chosen date, queried by token and date. initView builds
 * the list and a date picker limited to a three-year window, writes the current date into
 * lblDatetime, and loads. The label text is the shared state: getList sends it as theDate, and
 * picking a date rewrites it before reloading. getListSuccess refills the adapter's list in place.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.WorkSetGmUserAdapter
import com.drarenex.mt_home.databinding.ActivityWorksetgmuserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkSetGmUserContract
import com.drarenex.mt_home.mvp.model.WorkSetDTO
import com.drarenex.mt_home.mvp.presenter.WorkSetGmUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

class WorkSetGmUserActivity : BaseMVPActivity<IWorkSetGmUserContract.View, WorkSetGmUserPresenter>(),IWorkSetGmUserContract.View {
    private lateinit var binding: ActivityWorksetgmuserBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var pickerDate: DatePicker
    /**
     * The adapter holds this same instance, so results are copied into it rather than replacing
     * it.
     */
    private var dataArray = arrayListOf<WorkSetDTO>()
    private lateinit var adapter: WorkSetGmUserAdapter

    override fun getViewBinding(): ViewBinding {
        return ActivityWorksetgmuserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WorkSetGmUserPresenter {
        return WorkSetGmUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityWorksetgmuserBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root);
        //头部导航栏
        binding.topbar.setTitle("部门排班查询").setLeftClickListener { finish() }
        adapter = WorkSetGmUserAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // The listener reads pickerDate only when tapped. By then the assignment just below has
        // run, so the lateinit field is set.
        binding.layoutSearch.setOnClickListener{
            pickerDate.setTitle("请选择日期")
            pickerDate.show()
        }
        pickerDate = DatePicker(this)
        val layout: DateWheelLayout = pickerDate.wheelLayout
        layout.setDateMode(0)
        layout.setDateLabel("年", "月", "日")
        // If getYear() returns Y, selectable dates run from 1 January of Y-1 to 31 December of
        // Y+1, with today preselected.
        layout!!.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        pickerDate.setOnDatePickedListener { year, month, day ->
            binding.lblDatetime.text = DateTimeUtil.format(year.toString() +"-" + month + "-" + day + " 00:00:01")
            // Reloads after the label is updated, because getList reads the date from the label.
            getList()
        }
        // Seeds the label with the current time, so the first getList has a date to send.
        binding.lblDatetime.text = DateTimeUtil.format(DateTimeUtil.getNowDateTime())
        getList()
    }

    private fun getList() {
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "theDate" to binding.lblDatetime.text.toString()
        )
        mPresenter!!.getList(params)
    }

    /**
     * Replaces the contents of the adapter's list and redraws all rows.
     */
    override fun getListSuccess(response: List<WorkSetDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }
}
