/*
 * Shows a pull-to-refresh list of reservations, which the presenter fetches and which is redrawn
 * each time the presenter reports success. A load starts in initView, on pull-to-refresh, and
 * whenever a check screen opened from this list returns RESULT_OK. Tapping a row, or arriving with
 * an "orderId" extra, opens ReservationCheckActivity for that order through the one shared
 * launcher. The adapter and this activity share one ArrayList, so each load replaces its contents
 * in place.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ReservationListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IReservationListContract
import com.drarenex.mt_home.mvp.model.ReservationDTO
import com.drarenex.mt_home.mvp.presenter.ReservationListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ReservationListActivity : BaseMVPActivity<IReservationListContract.View, ReservationListPresenter>(),
    IReservationListContract.View {

    private lateinit var binding:CommandActivityRefreshListBinding
    private lateinit var includeBinding:LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ReservationListAdapter
    /**
     * The adapter holds this same list object, so only its contents may change; assigning a new
     * list would leave the adapter drawing the old one.
     */
    private var dataArray = ArrayList<ReservationDTO>()
    /**
     * getStringExtra returns null when the extra is absent, so this can be null as well as empty.
     */
    private var orderId: String? = ""

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; any result other than RESULT_OK leaves the list as it is.
     */
    private val activityResultLauncher:ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            getList()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReservationListPresenter {
        return ReservationListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast only succeeds if mBinding is the binding that getViewBinding inflated.
        binding = mBinding as CommandActivityRefreshListBinding
        // The included refresh layout is bound from the activity's root view, so its view ids must
        // exist inside that layout.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("装卸货预约")
            .setLeftClickListener { finish() }

        includeBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            getList()
        })

        adapter = ReservationListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ReservationListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Read before the first getList so that getListSuccess can open this order once the list
        // arrives.
        orderId = intent.getStringExtra("orderId")

        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a pull-to-refresh leaves the layout in the Refreshing state; loads started by
        // initView or the launcher have no spinner to stop.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ReservationDTO>?) {
        dataArray.clear()
        // A null response throws here.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if(includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if(dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // Open the order passed in by the caller once, after the first load
        if(!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, ReservationCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position:Int) {
        // position indexes the same list the adapter draws, so it matches the tapped row.
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher,ReservationCheckActivity::class.java,bundle)
    }

    private fun getList() {
        // The presenter comes from createPresenter; this throws if it is still null when a load is
        // requested.
        mPresenter!!.getList()
    }

}
