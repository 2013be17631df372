/*
 * Shows storage-position usage per production line as a refreshable list. `initView` sets up the
 * shared refresh/recycler layout and loads once, and pull-to-refresh calls the same loader. The
 * presenter answers through `positionStockLineSuccess` or `showError`. Either path ends an active
 * pull-to-refresh.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenex.mt_home.adapter.PositionStockLineAdapter
import com.drarenex.mt_home.databinding.ActivityPositionStockLineBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPositionStockLineContract
import com.drarenex.mt_home.mvp.model.PositionStockLine
import com.drarenex.mt_home.mvp.presenter.PositionStockLinePresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/** 线别库位使用率 */
class PositionStockLineActivity : BaseMVPActivity<IPositionStockLineContract.View, PositionStockLinePresenter>(), IPositionStockLineContract.View {
    private lateinit var binding: ActivityPositionStockLineBinding

    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * The adapter is built with this list, so results are copied into it rather than replacing it.
     */
    private var dataArray: ArrayList<PositionStockLine> = arrayListOf()
    private lateinit var adapter: PositionStockLineAdapter

    override fun getViewBinding(): ActivityPositionStockLineBinding {
        return ActivityPositionStockLineBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PositionStockLinePresenter {
        return PositionStockLinePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityPositionStockLineBinding
        // Binds the included refresh/recycler layout from the activity root, giving access to the
        // refresh, list and stateful views.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("线别库位使用率").setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        adapter = PositionStockLineAdapter(this, dataArray)

        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PositionStockLineActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@PositionStockLineActivity))
            adapter = this@PositionStockLineActivity.adapter
        }
        // First load happens here without a pull gesture, so the refresh layout is not in the
        // refreshing state for it.
        getList()
    }

    override fun positionStockLineSuccess(response: List<PositionStockLine>?) {
        dataArray.clear()
        // A null response throws here rather than showing the empty state.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        // Only a pull-triggered load leaves the layout refreshing, so the initial load skips this.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // Zero rows shows the empty view; any rows restore the content view.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Ends a pending pull-to-refresh so the spinner does not stay up after a failed request.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    private fun getList(){
        // The fixed string is the only argument the presenter receives for this query.
        mPresenter!!.positionStockLine("Position_Stock_Line")
    }
}
