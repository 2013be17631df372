/*
 * Lists the lab items that could not be tested and are waiting for the current user's review, and
 * opens the review screen when a row is tapped. getOrderList sends the user id to the presenter on
 * start, on pull-to-refresh, and whenever the review screen returns RESULT_OK. getListSuccess
 * replaces the shared list, stops any pull refresh in progress and switches the stateful layout
 * between its empty and content views. showError also stops the refresh indicator, so a failed
 * load does not leave it running.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.LabUndetectableCheckListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ILabUndetectableCheckListContract
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO
import com.drarenex.mt_home.mvp.presenter.LabUndetectableCheckListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class LabUndetectableCheckListActivity : BaseMVPActivity<ILabUndetectableCheckListContract.View, LabUndetectableCheckListPresenter>(),
    ILabUndetectableCheckListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: LabUndetectableCheckListAdapter
    /**
     * The same instance is handed to the adapter, so a clicked adapter index maps directly to an
     * entry here.
     */
    private val dataArray = ArrayList<LabUndetectableCheckDTO>()

    // Reload the list when the review screen reports a successful submit
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or backed-out review screen does not trigger a reload.
        if (it.resultCode == Activity.RESULT_OK) {
            getOrderList()
        }
    }

    override fun getViewBinding(): ViewBinding = CommandActivityRefreshListBinding.inflate(layoutInflater)

    override fun createPresenter(): LabUndetectableCheckListPresenter = LabUndetectableCheckListPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // Binds the included refresh layout, RecyclerView and stateful views from the already
        // inflated root.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("实验室无法检测项目审核")
            .setLeftClickListener { finish() }

        // Pull-to-refresh reruns the same query that the first load uses.
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        val context = this
        adapter = LabUndetectableCheckListAdapter (context, dataArray)
        adapter.setOnAdapterListener(object : LabUndetectableCheckListAdapter.OnAdapterListener {
            override fun onItemClick(index: Int) {
                itemClick(index)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(context))
        includeBinding.recyclerView.adapter = adapter

        getOrderList()
    }

    /**
     * The base class's error handling runs first; then only a pull refresh that is still running
     * is stopped.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if(includeBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<LabUndetectableCheckDTO>?) {
        // Replaces the list rather than appending, so reloads after a review drop rows that are no
        // longer returned.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        // The first load and the reload after a review are not started by a pull, so finishRefresh
        // is called only while the layout is actually refreshing.
        if(includeBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty response, for example one with 0 rows, shows the empty view instead of a blank
        // list.
        if(dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemClick(index: Int) {
        val rowData = dataArray[index]
        val bundle = Bundle()
        // The key "orderId" is the one LabUndetectableCheckActivity reads with getStringExtra.
        bundle.putString("orderId", rowData.id)
        // Launching through activityResultLauncher is what routes the review screen's result back
        // to the reload callback.
        startActivityForResult(activityResultLauncher, LabUndetectableCheckActivity::class.java, bundle);
    }

    private fun getOrderList() {
        // The query is filtered only by the logged-in user's id.
        val map = mapOf(
            "userId" to MTHomeApplication.getUser()!!.userid
        )
        mPresenter!!.getList(map)
    }
}
