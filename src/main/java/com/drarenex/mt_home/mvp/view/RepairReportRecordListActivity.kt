/*
 * Shows the operation records of one repair report in a pull-to-refresh list, with the report
 * chosen by the "orderId" intent extra. initView sets up the toolbar, refresh listener and
 * adapter, reads orderId and makes the first request. Each pull sends the same request again. The
 * presenter answers with getListSuccess, which refills the shared dataArray in place, or with
 * showError. Both end a running refresh. No item listener is set, so the rows only display data.
 */
package com.drarenex.mt_home.mvp.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.RepairReportRecordListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IRepairReportRecordListContract
import com.drarenex.mt_home.mvp.model.RepairReportRecordData
import com.drarenex.mt_home.mvp.presenter.RepairReportRecordListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class RepairReportRecordListActivity : BaseMVPActivity<IRepairReportRecordListContract.View, RepairReportRecordListPresenter>(),
    IRepairReportRecordListContract.View {
    private lateinit var binding : CommandActivityRefreshListBinding
    private lateinit var includeBinding : LayoutSmartRefreshRecyclerviewBinding

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RepairReportRecordListPresenter {
        return RepairReportRecordListPresenter(this)
    }

    private lateinit var adapter : RepairReportRecordListAdapter
    /**
     * The adapter holds this same list instance, so getListSuccess changes its contents instead of
     * replacing it.
     */
    private val dataArray = ArrayList<RepairReportRecordData>()

    private var orderId : String? = ""

    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar
            .setTitle("设备维修操作记录")
            .setLeftClickListener { _ -> finish() }


        includeBinding.refreshLayout?.setOnRefreshListener {
            getList()
        }

        adapter = RepairReportRecordListAdapter(this, dataArray)

        includeBinding.recyclerView?.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView?.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView?.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView?.adapter = adapter

        // Null when the extra is missing; getList then throws at its !! on the first load.
        orderId = intent.getStringExtra("orderId")
        getList()
    }


    /**
     * Ends a running refresh so a failed request does not leave the spinner turning.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout?.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout?.finishRefresh()
        }
    }

    /**
     * A null response throws at addAll; an empty one switches the stateful layout to its empty
     * view.
     */
    override fun getListSuccess(response: List<RepairReportRecordData>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout?.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout?.finishRefresh()
        }

        if (dataArray.isNullOrEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }


    /**
     * The records are requested under the key "ID", using the report id passed in as orderId.
     */
    private fun getList() {
        val mParams = mapOf(
            "ID" to (orderId!!)
        )
        mPresenter!!.getList(mParams)
    }
}
