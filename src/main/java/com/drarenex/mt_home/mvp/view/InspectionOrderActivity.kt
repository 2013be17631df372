/*
 * Shows the details of one inspection order, looked up by a code passed in the launching intent.
 * initView builds the list with SettingAdapter over dataArray, then reads the "code" extra and
 * asks the presenter for that order. When the presenter calls getOrderInfoByCodeSuccess, dataArray
 * is refilled with label/value rows and the adapter is told to redraw. The adapter is lateinit and
 * is assigned before the request is sent, so the success callback always finds it set.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInspectionOrderContract
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.InspectionOrderpresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration

class InspectionOrderActivity : BaseMVPActivity<IInspectionOrderContract.View,InspectionOrderpresenter>(),IInspectionOrderContract.View{

    private lateinit var binding: CommandActivityListBinding
    /**
     * Bound from the same root view as binding, so it reaches the RecyclerView inside the included
     * stateful list layout.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private var code:String? =""

    /**
     * The adapter keeps this same list instance, so the rows are changed in place and never
     * reassigned. Otherwise the adapter would keep showing the old list.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: SettingAdapter //适配器

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InspectionOrderpresenter {
        return InspectionOrderpresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast matches the type that getViewBinding inflates.
        binding = mBinding as CommandActivityListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("送检单详情")
        binding.topbar.setLeftClickListener {
            finish()
        }

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        code = intent.getStringExtra("code")
        // The order code is sent under the key "code". The presenter decides which request this
        // map becomes.
        val map = mapOf("code" to code!!)
        mPresenter!!.getOrderInfoByCode(map)
    }

    override fun getOrderInfoByCodeSuccess(response: InspectionOrderDTO?) {
        if(response != null){
            // Clearing first means a repeated successful response replaces the rows instead of
            // appending a second set.
            dataArray.clear()
            dataArray.add(SetItemBean("单号",response.code))
            dataArray.add(SetItemBean("单据类型",response.orderType))
            dataArray.add(SetItemBean("样件来源",response.source))
            dataArray.add(SetItemBean("检基编号",response.jjcode))
            dataArray.add(SetItemBean("送检备注项",response.remarkTest))
            dataArray.add(SetItemBean("批号",response.batch))
            dataArray.add(SetItemBean("材质",response.mater))
            dataArray.add(SetItemBean("规格",response.speci))
            dataArray.add(SetItemBean("实物状态",response.swstate))
            // The pattern gives a 24-hour timestamp with seconds, in the form year-month-day
            // hour:minute:second.
            dataArray.add(SetItemBean("实物状态时间",DateTimeUtil.format(response.swstateDateTime,"yyyy-MM-dd HH:mm:ss")))
            dataArray.add(SetItemBean("检测状态",response.testState))
            dataArray.add(SetItemBean("总判定",response.result))
            dataArray.add(SetItemBean("判定描述",response.remarkResult))
            dataArray.add(SetItemBean("理化反馈",response.lhfeedback))
            dataArray.add(SetItemBean("送检",response.sender))
            dataArray.add(SetItemBean("送样日期",DateTimeUtil.format(response.sendDatetime,"yyyy-MM-dd HH:mm:ss")))
            dataArray.add(SetItemBean("实验员",response.laborator))
            dataArray.add(SetItemBean("实验员日期",DateTimeUtil.format(response.testDatetime,"yyyy-MM-dd HH:mm:ss")))
            // A full refresh is used because every row may have changed.
            adapter.notifyDataSetChanged()
        }else{
            // A null response leaves any rows already shown and only shows a toast.
            toastShow("未搜索到相关数据")
        }
    }

}
