/*
 * Shows the current user's produce contact records in a pull-to-refresh list and opens
 * ProduceContactCheckActivity for a tapped row. initView wires the adapter over dataArray, reads
 * an optional "orderId" extra and asks the presenter for the list. getListSuccess then refills
 * dataArray, stops the refresh animation and switches between the empty and content states. If an
 * orderId was passed in, the first successful load opens that record's check screen and then
 * clears orderId. A RESULT_OK from the check screen reloads the list through
 * activityResultLauncher.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ProduceContactListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProduceContactListContract
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean
import com.drarenex.mt_home.mvp.presenter.ProduceContactListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 生产联络单列表
 */
class ProduceContactListActivity :
    BaseMVPActivity<IProduceContactListContract.View, ProduceContactListPresenter>(),
    IProduceContactListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private var dataArray = ArrayList<ProduceContactMainBean>()
    private lateinit var adapter: ProduceContactListAdapter
    /**
     * Set from the "orderId" extra in initView and reset to "" after one use, so the check screen
     * opens on its own only once.
     */
    private var orderId: String? = "" //订单ID

    // 注册回调事件
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK triggers a reload; backing out of the check screen leaves the list as
            // it is.
            if (it.resultCode == Activity.RESULT_OK)
                getOrderList()
        }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProduceContactListPresenter {
        return ProduceContactListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, recycler view and stateful layout are bound from the activity's root
        // view, which they are part of.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("生产联络单").setLeftClickListener { finish() }
        includeBinding.refreshLayout.setOnRefreshListener { _ ->
            getOrderList()
        }
        adapter =
            ProduceContactListAdapter(
                this@ProduceContactListActivity,
                dataArray
            )
        adapter.setOnAdapterListener(object : ProduceContactListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@ProduceContactListActivity.itemClick(position)
            }

        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(this)
        )
        includeBinding.recyclerView.adapter = adapter
        // Read before the first load so that getListSuccess can see it; a missing extra gives
        // null, which isNullOrEmpty treats as no order.
        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    /**
     * 列表点击事件
     */
    private fun itemClick(position: Int) {
        // position comes from the adapter and indexes dataArray directly, since the adapter shows
        // the same list.
        val mainBean: ProduceContactMainBean = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", mainBean.id)
        startActivityForResult(
            activityResultLauncher,
            ProduceContactCheckActivity::class.java,
            bundle
        )
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        //关闭刷新动画
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**查询列表*/
    private fun getOrderList() {
        // Throws if no user is logged in; the request is filtered only by user id, not by orderId.
        val params = mapOf("userId" to MTHomeApplication.user!!.userid)
        mPresenter!!.getList(params)
    }

    //查询列表 - 成功
    override fun getListSuccess(response: List<ProduceContactMainBean>?) {
        dataArray.clear()
        // Throws if the presenter passes null; an empty list is fine and leads to the empty state
        // below.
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
        // Example: opened with orderId "A1", the first success opens the check screen for "A1" and
        // sets orderId to ""; the reload after RESULT_OK then skips this block.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                ProduceContactCheckActivity::class.java, bundle
            )
            orderId = ""
        }
    }
}
