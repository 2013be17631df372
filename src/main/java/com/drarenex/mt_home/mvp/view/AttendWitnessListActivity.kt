/*
 * Lists the records for the current token, supports pull-to-refresh, and opens
 * AttendWitnessInfoActivity for a chosen record. initView wires the refresh listener, adapter and
 * item clicks, then loads the list. The presenter answers through getAttendWitnessListSuccess or
 * showError, and both end a pull-to-refresh that is still running. activityResultLauncher reloads
 * the list whenever the detail screen returns RESULT_OK. An "orderId" extra opens that record's
 * detail once, after the first successful load, and is then cleared.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.AttendCheckOrderListGMAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendWitnessListContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.presenter.AttendWitnessListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AttendWitnessListActivity : BaseMVPActivity<IAttendWitnessListContract.View, AttendWitnessListPresenter>(),
    IAttendWitnessListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Shared by reference with the adapter; each load replaces its contents completely.
     */
    private val dataArray: ArrayList<AttendCheckOrderBean> = ArrayList()
    private lateinit var adapter: AttendCheckOrderListGMAdapter
    /**
     * A pending id to open automatically; it is set to "" after one use.
     */
    private var orderId: String?= ""

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK triggers a reload; backing out of the detail screen leaves the
                // list unchanged.
                getAttendCheckOrderList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendWitnessListPresenter {
        return AttendWitnessListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        //顶部
        binding.topbar.setTitle("补卡证明").setLeftClickListener { finish() }
        //监听事件
        includeBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            getAttendCheckOrderList()
        })

        adapter = AttendCheckOrderListGMAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : AttendCheckOrderListGMAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AttendWitnessListActivity)
            itemAnimator = DefaultItemAnimator() //设置item增删动画
            //添加分割线
            addItemDecoration(
                RecyclerViewDividerItemDecoration(
                    this@AttendWitnessListActivity
                )
            )

            adapter = this@AttendWitnessListActivity.adapter
        }

        orderId = intent.getStringExtra("orderId")
        getAttendCheckOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Stops the refresh spinner on failure; for the initial load the layout is not in the
        // Refreshing state and nothing happens.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getAttendWitnessListSuccess(response: List<AttendCheckOrderBean>?) {
        dataArray.clear()
        // A null list throws here, before the spinner is stopped or the empty state is shown.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // The stateful layout switches between its empty view and the list, based on the rows just
        // loaded.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // isNullOrEmpty covers a missing extra (null) too. For example, an extra of "42" opens
        // detail "42" after the first load; orderId then becomes "", so the reload after RESULT_OK
        // does not open it again.
        if(!orderId.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, AttendWitnessInfoActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position: Int) {
        // position is the adapter index, which matches dataArray because the adapter displays this
        // same list.
        val bean = dataArray[position]
        val bundle = Bundle()
        // The id is passed as a string under "orderId", the key AttendWitnessInfoActivity reads.
        bundle.putString("orderId", bean.id.toString())
        startActivityForResult(activityResultLauncher, AttendWitnessInfoActivity::class.java, bundle)
    }

    /**
     * Sends only the token; the list is not filtered by orderId.
     */
    private fun getAttendCheckOrderList() {
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        mPresenter!!.getAttendWitnessList(map)
    }
}
