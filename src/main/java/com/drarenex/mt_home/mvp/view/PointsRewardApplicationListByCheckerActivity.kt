/*
 * Shows the points-reward applications awaiting a checker and opens the check screen for a chosen
 * one. The presenter loads the list with the user's token and calls back getListSuccess or
 * showError. getListSuccess refills the list the adapter shares, ends any pull-to-refresh and
 * switches between the empty and content states. An item tap, or an orderId extra after the first
 * successful load, opens the check screen through activityResultLauncher. When that screen returns
 * RESULT_OK, the list is reloaded.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.PointsRewardApplicationListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationListByCheckerContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.presenter.PointsRewardApplicationListByCheckerPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 积分奖励审批（审批人）
 */
class PointsRewardApplicationListByCheckerActivity :
    BaseMVPActivity<IPointsRewardApplicationListByCheckerContract.View, PointsRewardApplicationListByCheckerPresenter>(),
    IPointsRewardApplicationListByCheckerContract.View {
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and the adapter sees the new rows.
     */
    private var dataArray = arrayListOf<PointsRewardApplicationDTO>();
    private lateinit var adapter: PointsRewardApplicationListAdapter;

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * Set from the launch intent and cleared after its one automatic jump, so only the first
     * successful load can open that order directly.
     */
    private var orderId: String? = "";

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Any other result code, such as a back press, leaves the list as it was without a
                // reload.
                getList();
            }
        }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater);
    }

    override fun createPresenter(): PointsRewardApplicationListByCheckerPresenter {
        return PointsRewardApplicationListByCheckerPresenter(this);
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState);
        binding = mBinding as CommandActivityRefreshListBinding;
        // The refresh layout, recycler view and stateful layout come from the included layout,
        // bound on the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root);

        binding.topbar.setTitle("积分奖励审批");
        binding.topbar.setLeftClickListener { finish() };

        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        // Swipe is turned off, so the delete callback below is left empty.
        adapter = PointsRewardApplicationListAdapter(this, dataArray,swipeEnable = false);
        adapter.setOnAdapterListener(object : PointsRewardApplicationListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position);
            }

            override fun onDelItemClick(position: Int) {
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this);
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator();
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        );
        includeBinding.recyclerView.adapter = adapter;

        orderId = intent.getStringExtra("orderId");
        // The first load runs at once, without a pull gesture, so its callbacks find the refresh
        // layout not refreshing.
        getList();
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The load may come from initView or an activity result rather than a pull, so refreshing
        // is only finished when a refresh is running.
        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }
    }

    override fun getListSuccess(response: List<PointsRewardApplicationDTO>?) {
        dataArray.clear();
        // The response must be non-null, because the !! throws on null; an empty list is fine and
        // shows the empty state.
        dataArray.addAll(response!!);
        adapter.notifyDataSetChanged();
        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty();
        } else {
            includeBinding.layoutStateful.showContent();
        }

        //传入了orderId时，自动跳转
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle();
            bundle.putString("orderId", orderId);
            startActivityForResult(
                activityResultLauncher,
                PointsRewardApplicationCheckActivity::class.java,
                bundle
            )
            // Without this reset, every later reload (pull or RESULT_OK) would open the same order
            // again.
            orderId = "";
        }
    }

    private fun itemClick(position: Int) {
        // The position comes from the adapter and indexes the same dataArray it displays.
        var dto = dataArray[position];

        val bundle = Bundle();
        bundle.putString("orderId", dto.id.toString());
        startActivityForResult(
            activityResultLauncher,
            PointsRewardApplicationCheckActivity::class.java,
            bundle
        )
    }

    private fun getList() {
        // Every request sends only the current token; the list is not filtered by orderId.
        val map = mapOf("token" to TokenUtils.getToken())

        mPresenter!!.getList(map)
    }
}
