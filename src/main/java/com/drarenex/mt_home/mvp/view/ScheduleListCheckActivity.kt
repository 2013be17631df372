/*
 * Shows a pull-to-refresh list of schedule items that the presenter loads with the current token,
 * and opens ScheduleCheckActivity for a tapped item. An "orderId" passed in the intent is opened
 * automatically after the first successful load. Every load, whether initial, pulled, or after the
 * detail screen returns RESULT_OK, goes through getOrderList, and results come back through
 * getListSuccess or showError.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ScheduleListCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleCheckListContract
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO
import com.drarenex.mt_home.mvp.presenter.ScheduleCheckListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ScheduleListCheckActivity : BaseMVPActivity<IScheduleCheckListContract.View, ScheduleCheckListPresenter>(),
    IScheduleCheckListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    /**
     * Bound to the same root as binding, so the refresh layout, stateful layout and RecyclerView
     * are looked up inside the activity's own inflated view.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    private lateinit var adapter: ScheduleListCheckAdapter
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place; assigning a
     * new list would leave the adapter showing stale data.
     */
    private var dataArray = ArrayList<ScheduleYWClassMainDTO>()

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleCheckListPresenter {
        return ScheduleCheckListPresenter(this)
    }

    /**
     * Set from the intent before the first fetch, so the first getListSuccess can see it.
     */
    private var orderId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding comes from getViewBinding, which inflates this binding type, so the cast
        // matches.
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("考勤打卡班次审批").setLeftClickListener {
            finish()
        }

        includeBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            getOrderList()
        })

        adapter = ScheduleListCheckAdapter(dataArray)
        adapter.setOnAdapterListener(object : ScheduleListCheckAdapter.OnAdapterListener{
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

        orderId = intent.getStringExtra("orderId")

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The first load does not start from a pull, so finishRefresh is only called when a pull
        // is actually in progress.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing ) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ScheduleYWClassMainDTO>?) {
        dataArray.clear()
        // A null response throws here before the list or the view state is updated.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing ) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // For example, an empty response shows the empty view instead of an empty list.
        if(dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // Open the order passed in with the intent once, then clear it
        if(!orderId.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                this.putString("orderId", orderId)
            }
            startActivityForResult(
                activityResultLauncher,
                ScheduleCheckActivity::class.java, bundle)
            // Setting it to an empty string makes isNullOrEmpty true, so the reload after
            // RESULT_OK does not open the same item again.
            orderId = ""
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Any result other than RESULT_OK leaves the list as it
     * is.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getOrderList()
        }
    }

    private fun itemClick(position: Int) {
        // The adapter position is used directly as an index into dataArray, because the adapter
        // shows this same list.
        val dto = dataArray[position]
        val bundle = Bundle().apply {
            this.putString("orderId", dto.id.toString())
        }
        startActivityForResult(
            activityResultLauncher,
            ScheduleCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        // Throws if the presenter is null.
        mPresenter!!.getList(map)
    }

}
