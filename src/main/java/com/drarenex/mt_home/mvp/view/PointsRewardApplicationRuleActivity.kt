/*
 * Shows a read-only list of reward point rules, loaded as data dictionary entries. initView sets
 * up the top bar, pull-to-refresh and the recycler view, then starts the first load. The presenter
 * answers with getListSuccess or showError. Both end any running refresh, and a successful load
 * also refills the list the adapter shares and picks the empty or content state.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.PointsRewardApplicationRuleAdapter
import com.drarenex.mt_home.databinding.ActivityPointsrewardApplicationRuleBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationRuleContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.presenter.PointsRewardApplicationRulePresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 合理化建议奖励积分规则
 */
class PointsRewardApplicationRuleActivity :
    BaseMVPActivity<IPointsRewardApplicationRuleContract.View, PointsRewardApplicationRulePresenter>(),
    IPointsRewardApplicationRuleContract.View {
    /**
     * The adapter holds this same list, so it is refilled in place and then notified.
     */
    private var dataArray = arrayListOf<DataDictionaryDTO>();
    private lateinit var adapter: PointsRewardApplicationRuleAdapter;

    private lateinit var binding: ActivityPointsrewardApplicationRuleBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityPointsrewardApplicationRuleBinding.inflate(layoutInflater);
    }

    override fun createPresenter(): PointsRewardApplicationRulePresenter {
        return PointsRewardApplicationRulePresenter(this);
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState);
        binding = mBinding as ActivityPointsrewardApplicationRuleBinding;
        // The refresh and list views come from the included layout, bound on the activity's root.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("合理化建议奖励积分规则");
        binding.topbar.setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        adapter = PointsRewardApplicationRuleAdapter(this, dataArray);
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this);
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator();
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        );
        includeBinding.recyclerView.adapter = adapter;

        // The first load runs without a pull, so refreshing is not active on its callbacks.
        getList();
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // An error only ends a running pull refresh; the rows already shown stay as they were.
        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }
    }

    override fun getListSuccess(response: List<DataDictionaryDTO>?) {
        dataArray.clear();
        // A null response throws here because of the !!; an empty one shows the empty state.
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
    }

    private fun getList() {
        // Each request sends the token together with the fixed dictionary type "5", which selects
        // these entries.
        val map = mapOf("token" to TokenUtils.getToken(), "dicType" to "5")

        mPresenter!!.getList(map)
    }
}
