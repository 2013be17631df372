/*
 * Shows a pull-to-refresh list of change points fetched through the presenter and opens a detail
 * screen for a tapped item. initView sets up the refresh layout, adapter and RecyclerView, reads
 * an optional orderId extra, then requests the list. getListSuccess refills the shared dataArray,
 * stops the refresh spinner and switches between the empty and content views. If an orderId
 * arrived with the intent, the first successful load opens its detail screen once and then clears
 * orderId. Returning from a detail screen with RESULT_OK reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ChangePointCheckListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IChangePointCheckListContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.presenter.ChangePointCheckListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 车间变化点列表
 */
class ChangePointCheckListActivity :
    BaseMVPActivity<IChangePointCheckListContract.View, ChangePointCheckListPresenter>(),
    IChangePointCheckListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ChangePointCheckListAdapter

    /**
     * The adapter holds this same list instance, so the list is only ever cleared and refilled,
     * never reassigned.
     */
    private val dataArray = arrayListOf<ChangePointDTO>()

    /**
     * Starts empty; after initView it may be null when the intent has no "orderId" extra, which
     * isNullOrEmpty below treats the same as empty.
     */
    private var orderId: String? = ""

    /**
     * 详情页返回成功时刷新列表
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reloads only on RESULT_OK, so backing out of the detail screen without a result
                // leaves the list unchanged.
                getOrderList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ChangePointCheckListPresenter {
        return ChangePointCheckListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, RecyclerView and stateful layout come from the included layout, so
        // they are bound from the activity's root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("\u8f66\u95f4\u53d8\u5316\u70b9\u7ba1\u7406").setLeftClickListener { finish() }
        /**
         * 下拉刷新
         */
        includeBinding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh makes the same request as the first load; the spinner stops in
            // getListSuccess or showError.
            getOrderList()
        }
        adapter = ChangePointCheckListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ChangePointCheckListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        val layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.layoutManager = layoutManager
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Read before the first load so that getListSuccess can open this order's detail screen
        // right after the list appears.
        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // Only a pull-to-refresh leaves the layout in the Refreshing state, so a failed first load
        // has no spinner to stop.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ChangePointDTO>?) {
        dataArray.clear()
        // Refilled in place so that notifyDataSetChanged makes the adapter show the new items it
        // already references.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                ChangePointCheckActivity::class.java,
                bundle
            )
            // Cleared so that later reloads, from pull-to-refresh or a RESULT_OK return, do not
            // open the same detail screen again.
            orderId = ""
        }
    }

    /**
     * 订单点击
     */
    private fun itemClick(position: Int) {
        // The position indexes dataArray directly, because the adapter was built on this same
        // list.
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher, ChangePointCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        // The request carries only the token; the result comes back through getListSuccess or
        // showError.
        mPresenter!!.getList(mapOf("token" to TokenUtils.getToken()))
    }
}
