/*
 * Shows a pull-to-refresh list of the current user's rework risk assessment orders and opens
 * ReworkRiskCheckActivity for the chosen one. initView sets up the views, reads an optional
 * orderId extra and then asks the presenter for the list, which comes back through
 * getOrderListSuccess or showError. Both callbacks end a running refresh. dataArray is handed to
 * the adapter and refilled in place. A RESULT_OK from the check screen loads the list again.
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
import com.drarenex.mt_home.adapter.ReworkRiskListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IReworkRiskListContract
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO
import com.drarenex.mt_home.mvp.presenter.ReworkRiskListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 返工风险评估列表
 */
class ReworkRiskListActivity : BaseMVPActivity<IReworkRiskListContract.View, ReworkRiskListPresenter>(),
    IReworkRiskListContract.View {

    /**
     * Given to the adapter in initView and refilled in place by getOrderListSuccess; itemClick
     * indexes into it by adapter position.
     */
    private var dataArray = arrayListOf<ReworkRiskMainDTO>()
    private lateinit var adapter: ReworkRiskListAdapter
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Order id from the caller, opened automatically after the first successful load and then
     * reset to empty.
     */
    private var orderId = ""

    /**
     * Created as a property initializer so it is registered before the activity starts. Any
     * RESULT_OK from an opened check screen reloads the list, and other results leave it as it is.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                getOrderList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReworkRiskListPresenter {
        return ReworkRiskListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is the binding returned by getViewBinding, so this cast matches that method's
        // type.
        binding = mBinding as CommandActivityRefreshListBinding
        // Binds the included refresh layout from the same root view, giving access to
        // refreshLayout, recyclerView and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("返工风险评估单")
            .setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = ReworkRiskListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ReworkRiskListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Read before the first load so getOrderListSuccess can open it; a missing extra becomes
        // empty, which turns auto-open off.
        orderId = intent.getStringExtra("orderId") ?: ""

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The refresh is finished only while one is running, so failures of the first load or of a
        // reload after a result leave the header alone.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getOrderListSuccess(response: List<ReworkRiskMainDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // An empty response switches the stateful layout to its empty view; otherwise it shows the
        // list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // 带入的单号只自动打开一次
        if (orderId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                ReworkRiskCheckActivity::class.java,
                bundle
            )
            // Reset after launching, so later pull-to-refresh or result reloads do not open the
            // same order again.
            orderId = ""
        }
    }

    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher, ReworkRiskCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        val map = mapOf(
            "userId" to MTHomeApplication.user!!.userid
        )
        // The answer arrives later through getOrderListSuccess or showError, with the current
        // user's id as the only parameter.
        mPresenter!!.getOrderList(map)

    }
}
