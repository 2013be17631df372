/*
 * Shows the list of points-reward exchange requests a checker must review, fetched through the
 * presenter with the current token. `initView` wires pull-to-refresh and the list, then loads
 * once; `getListSuccess` and `showError` are the presenter's callbacks. Tapping a row, or
 * launching with an `orderId` extra, opens `PointsRewardExchangeCheckActivity`. When that screen
 * returns `RESULT_OK`, the list reloads.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.PointsRewardExchangeListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeListByCheckerContract
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.presenter.PointsRewardExchangeListByCheckerPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/** 积分礼品审批列表 */
class PointsRewardExchangeListByCheckerActivity : BaseMVPActivity<IPointsRewardExchangeListByCheckerContract.View, PointsRewardExchangeListByCheckerPresenter>(), IPointsRewardExchangeListByCheckerContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding

    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * Filled in place rather than reassigned, because this is the instance handed to the adapter
     * at construction.
     */
    private var dataArray = arrayListOf<PointsRewardExchangeDTO>()

    private lateinit var adapter: PointsRewardExchangeListAdapter

    /** 跳转的订单id **/
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = PointsRewardExchangeListByCheckerPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // Binds the shared refresh/recycler layout from the activity root, so both bindings
        // address the same view tree.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("积分礼品兑换审批").setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }


        adapter = PointsRewardExchangeListAdapter(this, dataArray, false)
        adapter.setOnAdapterListener(object : PointsRewardExchangeListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) = itemClick(position)

            override fun onDelItemClick(position: Int) {

            }
        })

        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PointsRewardExchangeListByCheckerActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@PointsRewardExchangeListByCheckerActivity))
            adapter = this@PointsRewardExchangeListByCheckerActivity.adapter
        }

        // Read before the first `getList` so the first successful load can see it; a missing extra
        // gives null, which the later `isNullOrEmpty` check treats as absent.
        orderId = intent.getStringExtra("orderId")

        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The refresh only needs finishing when the request came from a pull; the initial load in
        // `initView` never enters the refreshing state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<PointsRewardExchangeDTO>?) {
        dataArray.clear()
        // Throws if the presenter delivers null rather than an empty list.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // An empty result switches the stateful layout to its empty view instead of a blank list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // Runs only after data arrives, and clearing `orderId` stops later refreshes or
        // post-approval reloads from reopening the same order.
        if (!orderId.isNullOrEmpty()) {
            startActivityForResult(activityResultLauncher, PointsRewardExchangeCheckActivity::class.java, Bundle().apply { putString("orderId",orderId) })
            orderId = ""
        }

    }

    private fun itemClick(position: Int) {
        // Rows are addressed by adapter position, so `dataArray` must still match what the adapter
        // last displayed.
        startActivityForResult(activityResultLauncher, PointsRewardExchangeCheckActivity::class.java, Bundle().apply { putString("orderId", dataArray[position].id.toString()) })
    }

    private fun getList() {
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        // Relies on the presenter already existing by the time `initView` runs.
        mPresenter!!.getList(map)
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires; only an OK result triggers a reload.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) getList()
    }
}
