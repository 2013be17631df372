/*
 * Shows the list of ApplyPurchaseMainDTO entries for the current user and opens an entry's detail
 * screen. The presenter's getOrderList runs in four cases: on start, on pull-to-refresh, on retry
 * after an error, and when the detail screen returns RESULT_OK. Its result replaces dataArray,
 * which the adapter shares, and switches the stateful layout between content, empty and error.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ApplyPurchaseListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IApplyPurchaseListContract
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO
import com.drarenex.mt_home.mvp.presenter.ApplyPurchaseListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class ApplyPurchaseListActivity :
    BaseMVPActivity<IApplyPurchaseListContract.View, ApplyPurchaseListPresenter>(),
    IApplyPurchaseListContract.View {
    /**
     * Bound to the same root view as binding, giving typed access to the included refresh layout,
     * stateful layout and recycler view.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var adapter: ApplyPurchaseListAdapter
    /**
     * The activity owns this list and hands it to the adapter by reference, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private var dataArray: ArrayList<ApplyPurchaseMainDTO> = ArrayList()
    /**
     * Starts empty, then holds the intent extra, which is null if absent, until
     * getOrderListSuccess uses it up.
     */
    private var orderId: String? = ""
    override fun getViewBinding(): ViewBinding {
        val binding = CommandActivityRefreshListBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): ApplyPurchaseListPresenter {
        return ApplyPurchaseListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is the view returned by getViewBinding, so this cast only holds while both use
        // CommandActivityRefreshListBinding.
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        // The top bar's back action reports RESULT_CANCELED to the caller before finishing.
        binding.topbar.setTitle("请购单审批").setLeftClickListener { view: View? ->
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = ApplyPurchaseListAdapter(this@ApplyPurchaseListActivity, dataArray)
        adapter.setOnAdapterListener(object : ApplyPurchaseListAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this@ApplyPurchaseListActivity)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@ApplyPurchaseListActivity))
        includeBinding.recyclerView.adapter = adapter
        // Read before the first load so that getOrderListSuccess can open that order.
        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh is only called while a pull-to-refresh is active, so an error during the
        // initial load leaves the refresh layout alone.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // The retry action on the error view reloads the same list.
        includeBinding.layoutStateful.showError {
            getOrderList()
        }
    }

    override fun getOrderListSuccess(response: List<ApplyPurchaseMainDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty response shows the empty view instead of a blank list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
        // An order id passed in the intent opens its detail page once
        if(!orderId.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            // Goes through the same launcher as item clicks, so a RESULT_OK from the detail screen
            // reloads this list.
            startActivityForResult(activityResultLauncher, ApplyPurchaseInfoActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position: Int){
        // The position indexes dataArray directly, which matches the adapter's rows because both
        // share one list.
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher, ApplyPurchaseInfoActivity::class.java, bundle)
    }

    private fun getOrderList(){
        val user = MTHomeApplication.user
        // The request is keyed only by the current user's id.
        val map = mapOf("userId" to user!!.userid)
        mPresenter!!.getOrderList(map)
    }

    /**
     * Registered as a property initializer, during construction and so before the activity starts.
     * Any result other than RESULT_OK, such as a cancel, leaves the list unchanged.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getOrderList()
        }
    }

}
