/*
 * Shows a pull-to-refresh list of engineering design change review records for the current user
 * and opens a detail screen for a tapped record. initView wires the refresh layout and adapter
 * over the shared dataArray, then starts the first load through the presenter. getListSuccess and
 * showError end a running refresh. A RESULT_OK return from the detail screen reloads the list. An
 * order id passed in the launching intent is opened once, after the first successful load.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.adapter.EngineeringDesignChangeReviewListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEngineeringDesignChangeReviewListContract
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO
import com.drarenex.mt_home.mvp.presenter.EngineeringDesignChangeReviewListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class EngineeringDesignChangeReviewListActivity : BaseMVPActivity<IEngineeringDesignChangeReviewListContract.View,
        EngineeringDesignChangeReviewListPresenter>(), IEngineeringDesignChangeReviewListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * The adapter gets this same list instance, so it is cleared and refilled in place; assigning
     * a new list here would leave the adapter showing the old data.
     */
    private var dataArray = ArrayList<EngineeringDesignChangeReviewDTO>()
    private lateinit var adapter: EngineeringDesignChangeReviewListAdapter

    /**
     * Order id still waiting to be opened automatically; null or empty means none is pending.
     */
    private var orderId: String? = ""

    /**
     * Any result other than RESULT_OK, such as leaving with back, leaves the list unchanged.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            getOrderList()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EngineeringDesignChangeReviewListPresenter {
        return EngineeringDesignChangeReviewListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, list and stateful views come from an included layout, bound from the
        // same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("工程(设计)变更评审").setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter =
            EngineeringDesignChangeReviewListAdapter(this@EngineeringDesignChangeReviewListActivity, dataArray)
        adapter.setOnAdapterListener(object : EngineeringDesignChangeReviewListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@EngineeringDesignChangeReviewListActivity))
        includeBinding.recyclerView.adapter = adapter

        // Read before the first getOrderList call so the first getListSuccess can act on it.
        orderId = intent.getStringExtra("orderId")

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The spinner is stopped only if the layout is in Refreshing state, as after a pull; other
        // loads skip this.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<EngineeringDesignChangeReviewDTO>?) {
        dataArray.clear()
        // A null response throws here.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // With no records the stateful layout shows its empty view instead of the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // Open the order passed in with the intent once, after the first load
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                putString("orderId", orderId)
            }
            startActivityForResult(
                activityResultLauncher,
                EngineeringDesignChangeReviewChechActivity::class.java,
                bundle
            )
            // Clearing the id stops later reloads, from a pull or a RESULT_OK return, from opening
            // the same order again.
            orderId = ""
        }
    }

    private fun itemClick(position: Int) {
        // position indexes dataArray directly, which matches the adapter rows because both use the
        // same list.
        val model = dataArray[position]
        val bundle = Bundle().apply {
            putString("orderId", model.id)
        }
        startActivityForResult(
            activityResultLauncher,
            EngineeringDesignChangeReviewChechActivity::class.java,
            bundle
        )
    }

    private fun getOrderList() {
        // Only userId is sent, so the list is the same for every reload. A null presenter or a
        // null MTHomeApplication.user throws here.
        mPresenter!!.getList(
            mapOf(
                "userId" to MTHomeApplication.user!!.userid
            )
        )
    }

}
