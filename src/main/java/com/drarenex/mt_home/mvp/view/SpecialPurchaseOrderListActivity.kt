/*
 * Shows a pull-to-refresh list of SpecialPurchaseMain records loaded through the presenter for the
 * logged-in user, and opens SpecialPurchaseOrderCheckActivity for a tapped row. initView sets up
 * the views and starts the first load, and the presenter answers through getOrderListSuccess or
 * showError, both of which stop a running refresh animation. An "orderId" extra in the launching
 * intent makes the check screen open by itself after the first successful load. When the check
 * screen returns RESULT_OK, the list is fetched again.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SpecialPurchaseListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISpecialPurchaseOrderListContract
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain
import com.drarenex.mt_home.mvp.presenter.SpecialPurchaseOrderListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 特采审批单列表
 */
class SpecialPurchaseOrderListActivity: BaseMVPActivity<ISpecialPurchaseOrderListContract.View, SpecialPurchaseOrderListPresenter>(), ISpecialPurchaseOrderListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * The adapter holds this same list, so it is changed in place and then notified; reassigning
     * the field would leave the adapter showing the old list.
     */
    private val dataArray: ArrayList<SpecialPurchaseMain> = ArrayList()
    private lateinit var adapter: SpecialPurchaseListAdapter
    /**
     * Holds an order still waiting to be opened. It is cleared after it is used once, so later
     * refreshes do not open it again.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SpecialPurchaseOrderListPresenter {
        return SpecialPurchaseOrderListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, state layout and recycler view are included in the activity layout,
        // so they are bound from the same root.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("特采审批单").setLeftClickListener { finish() }
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = SpecialPurchaseListAdapter(this, dataArray).apply { setOnAdapterListener(object : SpecialPurchaseListAdapter.OnAdapterListener {
            override fun onItemClick(pos: Int) {
                itemClick(pos)
            }
        }) }
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // A refresh is only running after a pull, because the first load and reloads after a
        // result are started in code.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) { includeBinding.refreshLayout.finishRefresh() }
    }

    override fun getOrderListSuccess(response: List<SpecialPurchaseMain>?) {
        dataArray.clear()
        // Throws if the presenter passes null instead of a list.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) { includeBinding.refreshLayout.finishRefresh() }

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        }
        else {
            includeBinding.layoutStateful.showContent()
        }

        // With an intent extra orderId="A1", the first success opens order A1 and sets the field
        // to "", so a later pull-to-refresh opens nothing.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle().apply { putString("orderId", orderId) }
            startActivityForResult(activityResultLauncher, SpecialPurchaseOrderCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(pos: Int) {
        // pos indexes dataArray directly, so it relies on adapter positions matching this list.
        val item = dataArray[pos]
        val bundle = Bundle().apply { putString("orderId", item.id) }
        startActivityForResult(activityResultLauncher, SpecialPurchaseOrderCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        // Throws if MTHomeApplication.user is null.
        val params = mapOf("userId" to MTHomeApplication.user!!.userid)
        mPresenter!!.getOrderList(params)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getOrderList()
        }
    }

}
