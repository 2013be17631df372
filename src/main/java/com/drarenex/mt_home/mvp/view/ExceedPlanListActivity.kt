/*
 * Shows the ExceedPlanMain records that the presenter fetches for the logged-in user, supports
 * pull-to-refresh, and opens ExceedPlanCheckActivity for a tapped row. initView wires the views,
 * reads an optional orderId from the intent and starts the first load. The presenter answers
 * through getOrderListSuccess or showError. A success replaces the list, ends any pull refresh and
 * switches between the empty and content states. When an orderId arrived with the intent, the
 * first success also opens that order once. A RESULT_OK return from the opened screen triggers
 * another load.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ExceedPlanAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IExceedPlanListContract
import com.drarenex.mt_home.mvp.model.ExceedPlanMain
import com.drarenex.mt_home.mvp.presenter.ExceedPlanListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class ExceedPlanListActivity :
    BaseMVPActivity<IExceedPlanListContract.View, ExceedPlanListPresenter>(),
    IExceedPlanListContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    /**
     * Binds the same root a second time to reach the included layout's refreshLayout, recyclerView
     * and layoutStateful.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ExceedPlanAdapter
    /**
     * The adapter holds this same list instance. It is only ever cleared and refilled in place,
     * never reassigned, so notifyDataSetChanged shows the new rows.
     */
    private val dataArray = arrayListOf<ExceedPlanMain>()
    /**
     * Pending order to open automatically. An empty string means there is none.
     */
    private var orderId = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ExceedPlanListPresenter {
        return ExceedPlanListPresenter(this)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The cast holds because getViewBinding inflates exactly this binding type.
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("超计划审批单").setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener { getOrderList() }
        adapter = ExceedPlanAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ExceedPlanAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // A missing extra becomes an empty string, which turns off the automatic open in
        // getOrderListSuccess.
        orderId = intent.getStringExtra("orderId") ?: ""

        // Runs after orderId is read, so the first successful response can see it.
        getOrderList()
    }

    /**
     * Registered in a property initializer, which runs at construction and so comes before the
     * STARTED state that registerForActivityResult requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                getOrderList()
            }
        }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a pull gesture puts the layout into Refreshing. Errors during the initial load or a
        // result-triggered reload leave the layout as it is.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getOrderListSuccess(response: List<ExceedPlanMain>?) {
        dataArray.clear()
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

        // Suppose the screen opened with orderId "A1". The first success opens the check screen
        // for A1 and clears orderId. When that screen returns RESULT_OK and the list reloads,
        // orderId is empty, so only the list updates.
        if (orderId.isNotEmpty()) {
            val bundle = Bundle().also {
                it.putString("orderId", orderId)
            }
            startActivityForResult(activityResultLauncher, ExceedPlanCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position: Int) {
        // The position is valid here because dataArray is the adapter's own backing list.
        val data = dataArray[position]
        val bundle = Bundle().also {
            it.putString("orderId", data.id)
        }
        startActivityForResult(activityResultLauncher, ExceedPlanCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        val map = mapOf("userId" to MTHomeApplication.user!!.userid)
        mPresenter!!.getOrderList(map)
    }
}
