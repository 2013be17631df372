/*
 * Shows a pull-to-refresh list of PositionStockRatio rows loaded through
 * PositionStockRatioPresenter. initView sets up the bindings, the refresh listener and the
 * RecyclerView, then asks for the first load. The presenter answers with
 * positionStockRatioSuccess, which refills the list, or with showError. Both callbacks close a
 * refresh that is still running, so the spinner stops whichever way the request ends. The adapter
 * shares dataArray by reference, so the list is changed in place and never reassigned.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenex.mt_home.adapter.PositionStockRatioAdapter
import com.drarenex.mt_home.databinding.ActivityPositionStockRatioBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPositionStockRatioContract
import com.drarenex.mt_home.mvp.model.PositionStockRatio
import com.drarenex.mt_home.mvp.presenter.PositionStockRatioPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

//区域库位使用率
class PositionStockRatioActivity :
    BaseMVPActivity<IPositionStockRatioContract.View, PositionStockRatioPresenter>(),
    IPositionStockRatioContract.View {
    private lateinit var binding: ActivityPositionStockRatioBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * The adapter gets this same instance, so updates clear and refill it rather than swapping in
     * a new list.
     */
    private val dataArray = arrayListOf<PositionStockRatio>()
    private lateinit var adapter: PositionStockRatioAdapter

    override fun getViewBinding() = ActivityPositionStockRatioBinding.inflate(layoutInflater)

    override fun createPresenter() = PositionStockRatioPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityPositionStockRatioBinding
        // The included refresh and recycler layout is bound from the same root view, so this has
        // to follow the mBinding cast.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("区域储位使用率")
            .setLeftClickListener {
                finish()
            }
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }
        adapter = PositionStockRatioAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // The first load starts here without a pull gesture, so the refresh layout is not in
        // Refreshing when the result arrives.
        getList()
    }


    override fun positionStockRatioSuccess(response: MutableList<PositionStockRatio>?) {
        dataArray.clear()
        // A null response throws here, before the adapter is notified.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        // finishRefresh runs only when a user pull started a refresh; the load from initView skips
        // it.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty result, for example zero rows, shows the empty placeholder instead of a blank
        // list.
        if (dataArray.isEmpty())
            includeBinding.layoutStateful.showEmpty()
        else
            includeBinding.layoutStateful.showContent()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Previously loaded rows stay on screen; only the spinner is stopped.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    private fun getList() {
        // The presenter receives a fixed argument; this screen passes no user or filter values.
        mPresenter!!.positionStockRatio("Position_Stock_Ratio")
    }

}
