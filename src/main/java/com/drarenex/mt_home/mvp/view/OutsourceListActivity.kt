/*
 * Lists the logged-in user's outsource approval orders in a pull-to-refresh RecyclerView and opens
 * OutsourceCheckActivity for the order the user taps. initView wires the views and starts the
 * first load. getOrderList asks OutsourceListPresenter for the list, and the presenter answers
 * through getListSuccess or showError; both of them stop a running refresh. When the activity was
 * started with an orderId extra, the first successful load opens that order directly. A RESULT_OK
 * from the check screen reloads the list through the shared launcher.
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
import com.drarenex.mt_home.adapter.OutsourceListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOutsourceListContract
import com.drarenex.mt_home.mvp.model.OutsourceDTO
import com.drarenex.mt_home.mvp.presenter.OutsourceListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class OutsourceListActivity : BaseMVPActivity<IOutsourceListContract.View, OutsourceListPresenter>(), IOutsourceListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: OutsourceListAdapter
    private val dataArray: ArrayList<OutsourceDTO> = arrayListOf()
    /**
     * Holds the order to open right after the first successful load. It is null when the intent
     * has no orderId extra and is reset to "" once used.
     */
    private var orderId: String? = ""

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity starts. It reloads only on RESULT_OK, so backing out of the check screen leaves
     * the list as it is.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            getOrderList()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OutsourceListPresenter {
        return OutsourceListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, recycler view and stateful layout belong to an included layout, so
        // they are bound from the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("冷镦外购审批").setLeftClickListener {
            finish()
        }

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        // dataArray is handed to the adapter here and later refilled in place rather than
        // replaced, which is why notifyDataSetChanged is enough to show new rows.
        adapter = OutsourceListAdapter(this, dataArray).apply {
            setOnAdapterListener(object : OutsourceListAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@OutsourceListActivity))
        includeBinding.recyclerView.adapter = adapter

        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // Ends the spinner only while a pull-to-refresh is running; the first load from initView
        // starts none.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<OutsourceDTO>?) {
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

        // Opens the requested order only once. Clearing orderId keeps later refreshes, and reloads
        // after RESULT_OK, from opening it again.
        if (!orderId.isNullOrEmpty()) {
            startActivityForResult(activityResultLauncher, OutsourceCheckActivity::class.java, Bundle().apply {
                putString("orderId", orderId)
            })
            orderId = ""
        }
    }

    // 继续审批
    private fun itemClick(position: Int) {
        // position comes from the adapter and indexes dataArray directly, so both must hold the
        // orders in the same order.
        startActivityForResult(activityResultLauncher, OutsourceCheckActivity::class.java, Bundle().apply {
            putString("orderId", dataArray[position].id)
        })
    }

    private fun getOrderList() {
        val map = mapOf(
            "userId" to MTHomeApplication.user!!.userid
        )
        // Sends only the logged-in user's userid; the reply arrives in getListSuccess or
        // showError.
        mPresenter!!.getList(map)
    }

}
