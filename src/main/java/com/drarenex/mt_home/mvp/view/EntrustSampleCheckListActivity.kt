/*
 * Lists entrust orders for review for the logged-in user and opens one for checking. getOrderList
 * sends the user's id to the presenter. getListSuccess replaces dataArray, stops any running
 * pull-to-refresh and switches between the empty view and the content view. showError also stops
 * the refresh. Tapping an item starts EntrustSampleCheckActivity with that order's id through
 * activityResultLauncher, and only a RESULT_OK return reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenex.mt_home.adapter.EntrustSampleCheckListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEntrustSampleCheckListContract
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO
import com.drarenex.mt_home.mvp.presenter.EntrustSampleCheckListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class EntrustSampleCheckListActivity :
    BaseMVPActivity<IEntrustSampleCheckListContract.View, EntrustSampleCheckListPresenter>(),
    IEntrustSampleCheckListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    override fun getViewBinding() : CommandActivityRefreshListBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EntrustSampleCheckListPresenter {
        return EntrustSampleCheckListPresenter(this)
    }


    /**
     * The adapter shares this list, and click positions index straight into it.
     */
    private val dataArray: ArrayList<EntrustSampleCheckMainDTO> = ArrayList()
    private lateinit var adapter: EntrustSampleCheckListAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding

        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("委托三方检测审核")
            .setLeftClickListener { finish() }

        // A pull gesture reuses the normal loader. The spinner is stopped in getListSuccess or in
        // showError.
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = EntrustSampleCheckListAdapter(this, dataArray)
        adapter.setOnAdapterListener( object : EntrustSampleCheckListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Initial load when the screen opens.
        getOrderList()
    }

    // Reload the list when the check screen reports a submitted result
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // Any other result, including RESULT_CANCELED from the check screen's back arrow, leaves
        // the list unchanged.
        if (it.resultCode == Activity.RESULT_OK)
        {
            getOrderList()
        }
    }
    private fun itemClick(position : Int)
    {
        val data = dataArray[position]
        val bundle = Bundle()
        // The "orderId" key must match the key EntrustSampleCheckActivity reads from its intent.
        bundle.putString("orderId", data.id)
        startActivityForResult(activityResultLauncher, EntrustSampleCheckActivity::class.java, bundle)
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The refresh is finished only if it is running, so an error on the initial load, which is
        // not a pull, leaves the layout alone.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()
    }

    override fun getListSuccess(response: List<EntrustSampleCheckMainDTO>?) {
        dataArray.clear()
        // The list is replaced, not appended to. The !! throws if the presenter passes null.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty result shows the stateful layout's empty view instead of a blank list.
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun getOrderList()
    {
        // Throws if no user is stored. Only the user id is sent as the filter.
        val user = MTHomeApplication.getUser()!!
        val map = mapOf("userId" to user.userid)
        mPresenter!!.getList(map)
    }


}
