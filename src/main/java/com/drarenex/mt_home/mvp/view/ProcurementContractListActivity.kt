/*
 * Lists ProcurementContractDTO entries for the logged-in user and opens
 * ProcurementContractInfoActivity for a tapped row. It can also open one order automatically after
 * the first load, when one is passed in. initView reads orderId from the intent and then calls
 * getList. getListSuccess refills dataArray and, if orderId is still set, launches the detail
 * screen and clears orderId. Tapped rows and the automatic open both go through
 * activityResultLauncher, whose RESULT_OK callback calls getList again. Because the reload also
 * passes through getListSuccess, clearing orderId is what keeps the same order from opening over
 * and over.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ProcurementContractListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProcurementContractListContract
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO
import com.drarenex.mt_home.mvp.presenter.ProcurementContractListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

//采购合同审批
class ProcurementContractListActivity :
    BaseMVPActivity<IProcurementContractListContract.View, ProcurementContractListPresenter>(),
    IProcurementContractListContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * This is shared with the adapter and changed in place, so itemClick's position indexes the
     * same rows the adapter shows.
     */
    private val dataArray = arrayListOf<ProcurementContractDTO>()
    private lateinit var adapter: ProcurementContractListAdapter
    /**
     * This is null if the intent has no "orderId" extra, and it is set to "" once used; both
     * values skip the automatic open.
     */
    private var orderId: String? = ""
    override fun getViewBinding(): ViewBinding = CommandActivityRefreshListBinding.inflate(layoutInflater)

    override fun createPresenter() = ProcurementContractListPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("采购订单审批")
            .setLeftClickListener {
                finish()
            }
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }
        adapter = ProcurementContractListAdapter(this, dataArray)
        // Row taps arrive as adapter positions and are resolved against dataArray in itemClick.
        adapter.setOnAdapterListener(object : ProcurementContractListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // This is read before getList so that the first success callback already sees it.
        orderId = intent.getStringExtra("orderId")
        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<ProcurementContractDTO>?) {
        dataArray.clear()
        // A null response throws here, before the adapter is notified.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        // This closes a user-started refresh only; the first load and reloads triggered by a
        // result never enter Refreshing.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty())
            includeBinding.layoutStateful.showEmpty()
        else
            includeBinding.layoutStateful.showContent()

        // Open the order passed in by the intent once, after the first load
        if (!orderId.isNullOrEmpty()) {
            // The order is passed under the same "orderId" key that itemClick uses, so the detail
            // screen gets it the same way either way.
            val map = Bundle()
            map.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                ProcurementContractInfoActivity::class.java,
                map
            )
            // Clearing it makes the automatic open one-shot; later refreshes and result reloads
            // skip this block.
            orderId = ""
        }
    }

    // 创建 ActivityResultLauncher
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The list reloads only when the detail screen reports RESULT_OK; leaving with
                // back or a cancel leaves the rows as they are. The launcher is registered in a
                // property initializer, so registration happens while the activity is being
                // constructed.
                getList()
            }
        }

    private fun itemClick(position: Int) {
        // The position must be a valid index; a stale or out-of-range position throws here.
        val data = dataArray[position]
        val map = Bundle()
        map.putString("orderId", data.id)
        startActivityForResult(
            activityResultLauncher,
            ProcurementContractInfoActivity::class.java,
            map
        )
    }

    private fun getList() {
        // The request is filtered by the current user's id; a null MTHomeApplication.user throws
        // before anything is sent.
        val map = mapOf<String, String>(
            "userId" to MTHomeApplication.user!!.userid
        )
        mPresenter!!.getList(map)
    }

}
