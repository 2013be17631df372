/*
 * Shows the current user's work contact list in a pull-to-refresh recycler view and opens a check
 * screen for a tapped item. initView wires the binding, refresh listener and adapter, reads an
 * optional orderId from the intent, then asks the presenter for the list keyed by userId. The
 * presenter answers through getListSuccess or showError, both of which end an active refresh.
 * dataArray is handed to the adapter and refilled in place before notifyDataSetChanged. The check
 * screen is started through activityResultLauncher, and a RESULT_OK return reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.WorkContactListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkContactListContract
import com.drarenex.mt_home.mvp.model.WorkContactBean
import com.drarenex.mt_home.mvp.presenter.WorkContactListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class WorkContactListActivity :
    BaseMVPActivity<IWorkContactListContract.View, WorkContactListPresenter>(),
    IWorkContactListContract.View {
    /**
     * Declared as val and only cleared and refilled, so the list object given to the adapter is
     * never replaced.
     */
    private val dataArray = arrayListOf<WorkContactBean>()
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: WorkContactListAdapter
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WorkContactListPresenter {
        return WorkContactListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, recycler view and stateful layout are reached by binding the
        // included layout against the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("工作联络单").setLeftClickListener {
            finish()
        }

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        this.adapter = WorkContactListAdapter(this, dataArray).apply {
            setOnAdapterListener(object :
                WorkContactListAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Read before the first getOrderList call, so the first successful load can see it; it may
        // be null if the extra is absent.
        orderId = this.intent.getStringExtra("orderId")

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a user pull leaves the layout in Refreshing; the initial load from initView has no
        // spinner to stop.
        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<WorkContactBean>?) {
        dataArray.clear()
        // The !! throws if the presenter delivers a null list.
        dataArray.addAll(response!!)

        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // An empty response shows the empty state, while any non-empty one shows the content.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // An order id passed in the intent opens its check page once, after the first load
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                WorkContactCheckActivity::class.java,
                bundle
            )
            // Clearing it stops later reloads, such as a pull-to-refresh or a RESULT_OK return,
            // from reopening the same check page.
            orderId = ""
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; any result other than RESULT_OK leaves the list unchanged.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getOrderList()
            }
        }

    private fun itemClick(position: Int) {
        // The click position indexes dataArray directly, so it must match the list the adapter is
        // currently showing.
        val bean = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", bean.id)
        startActivityForResult(
            activityResultLauncher,
            WorkContactCheckActivity::class.java,
            bundle
        )
    }

    /**
     * The request carries only the user id; getUser()!! throws if no user is stored, and
     * mPresenter!! throws if the presenter is null.
     */
    private fun getOrderList() {
        val user = MTHomeApplication.getUser()
        val map = mapOf("userId" to user!!.userid)
        mPresenter!!.getList(map)
    }
}
