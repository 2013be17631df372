/*
 * Shows the logged-in user's report change list in a pull-to-refresh recycler view, and loads it
 * through the presenter using the user id. Results arrive in getListSuccess or showError, and both
 * close any refresh in progress. A successful load replaces the whole list and switches the
 * stateful layout between its empty and content views. Tapping a row, or opening with an orderId
 * extra, launches the check screen through one shared result launcher, and an OK result reloads
 * the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ReportChangesListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IReportChangesListContract
import com.drarenex.mt_home.mvp.model.ReportChangesDTO
import com.drarenex.mt_home.mvp.presenter.ReportChangesListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class ReportChangesListActivity  : BaseMVPActivity<IReportChangesListContract.View, ReportChangesListPresenter>(),
    IReportChangesListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ReportChangesListAdapter

    /**
     * The adapter holds this same list instance, so the list is changed in place and never
     * reassigned; a new list would leave the adapter showing old rows.
     */
    private var dataArray = ArrayList<ReportChangesDTO>()
    /**
     * Overwritten from the intent in initView, so it is null when the extra is absent; null and
     * empty both skip the auto-open in getListSuccess.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReportChangesListPresenter = ReportChangesListPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The included views are bound from the activity root, so the refresh layout, recycler
        // view and stateful layout must sit inside this layout.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("报告更改审批").setLeftClickListener {
            finish()
        }
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = ReportChangesListAdapter(this, dataArray).apply {
            setOnAdapterListener(object : ReportChangesListAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(this)
        )
        includeBinding.recyclerView.adapter = adapter

        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh runs only while a pull is active; the first load from initView never
        // enters the refreshing state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()
    }

    override fun getListSuccess(response: MutableList<ReportChangesDTO>?) {
        dataArray.clear()
        // The response is forced non-null, and clearing first makes each load a full replacement
        // rather than an append.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()
        if (dataArray.isEmpty())
            includeBinding.layoutStateful.showEmpty()
        else
            includeBinding.layoutStateful.showContent()

        // An order id passed in the intent opens its check screen once, after the first load
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            // Uses the same launcher as row taps, so an OK result from either path reloads the
            // list.
            startActivityForResult(activityResultLauncher, ReportChangesCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position: Int) {
        // The position comes from the adapter and indexes dataArray directly; an id of 42 is
        // passed as "42".
        val dto = dataArray[position]

        val bundle = Bundle()
        bundle.putString("orderId", dto.id.toString())
        startActivityForResult(activityResultLauncher, ReportChangesCheckActivity::class.java, bundle)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getOrderList()
            }
        }

    private fun getOrderList() {
        // Asserts that a user is logged in and that the presenter exists; userId is the only
        // request parameter.
        val userId = MTHomeApplication.user!!.userid
        val map = mapOf("userId" to userId)
        mPresenter!!.getList(map)
    }
}
