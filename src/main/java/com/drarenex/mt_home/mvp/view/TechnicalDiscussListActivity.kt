/*
 * Shows a pull-to-refresh list of technical discussion letters for the current user and opens a
 * detail screen when an item is tapped. initView binds the views, attaches the adapter to the
 * shared dataArray, reads an optional orderId from the intent and requests the list. The presenter
 * replies through getListSuccess or showError, and each of them ends a pull-to-refresh that is in
 * progress. Detail screens open through activityResultLauncher, and an OK result from one reloads
 * the list.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.TechnicalDiscussListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ITechnicalDiscussListContract
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.TechnicalDiscussListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 功能描述: 技术商议函列表
 */
class TechnicalDiscussListActivity : BaseMVPActivity<ITechnicalDiscussListContract.View, TechnicalDiscussListPresenter>(), ITechnicalDiscussListContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: TechnicalDiscussListAdapter
    /**
     * This list is refilled in place rather than replaced, because the adapter was built with this
     * exact instance.
     */
    private val dataArray = ArrayList<TechnicalDiscussDTO>()
    /**
     * Holds the id to open after the first load, and is then set back to empty so later reloads do
     * not open it again.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TechnicalDiscussListPresenter {
        return TechnicalDiscussListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast depends on getViewBinding inflating a CommandActivityRefreshListBinding.
        binding = mBinding as CommandActivityRefreshListBinding

        // The included refresh and recycler layout is bound from the same root view as the page.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("技术商议函").setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener { getOrderList() }

        adapter = TechnicalDiscussListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : TechnicalDiscussListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // This is read before the first request, so getListSuccess can see it. A missing extra
        // gives null, which the isNullOrEmpty check also skips.
        orderId = intent.getStringExtra("orderId")

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // The refresh is finished only while a pull is active, so a failed load always leaves the
        // header in a settled state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<TechnicalDiscussDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // An empty result shows the stateful layout's empty view instead of an empty list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // An order id passed in via the intent opens its detail page once, after the first load
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, TechnicalDiscussCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    /**
     * The launcher is registered as a property initializer so that it exists before the activity
     * starts, which registerForActivityResult requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            getOrderList()
        }
    }

    private fun itemClick(position: Int) {
        // The position indexes dataArray directly, so it relies on the adapter displaying this
        // same list in the same order.
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher, TechnicalDiscussCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        val user: UserBean? = MTHomeApplication.getUser()
        // The request sends only the logged-in user's id.
        val map = mapOf("userId" to user!!.userid)
        mPresenter!!.getList(map)
    }
}
