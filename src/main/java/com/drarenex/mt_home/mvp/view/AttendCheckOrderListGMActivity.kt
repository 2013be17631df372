/*
 * Shows a refreshable list of attendance check orders and opens a detail screen for a chosen
 * order. initView builds the title bar, refresh layout and RecyclerView around the shared
 * dataArray, then asks the presenter for the list. getAttendCheckListSuccess refills dataArray and
 * switches between the empty and content states. The filter screen can return userId, result and
 * checkTime, which are added as extra query parameters. A RESULT_OK returned from the detail
 * screen reloads the default list.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.AttendCheckOrderListGMAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderListGMContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.presenter.AttendCheckOrderListGMPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * Acts as the MVP view that the presenter calls back into, and it hosts the two result launchers.
 */
class AttendCheckOrderListGMActivity :
    BaseMVPActivity<IAttendCheckOrderListGMContract.View, AttendCheckOrderListGMPresenter>(),
    IAttendCheckOrderListGMContract.View {
    private var binding: CommandActivityRefreshListBinding? = null
    private var includeBinding: LayoutSmartRefreshRecyclerviewBinding? = null
    /**
     * Handed to the adapter in initView and after that only changed in place, followed by
     * notifyDataSetChanged, so the adapter and this activity read the same list.
     */
    private val dataArray = ArrayList<AttendCheckOrderBean>()

    /**
     * Holds the intent extra, which may be null. While it is non-empty, the next successful load
     * opens that order's detail screen.
     */
    private var orderId: String? = ""
    private lateinit var adapter: AttendCheckOrderListGMAdapter

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendCheckOrderListGMPresenter {
        return AttendCheckOrderListGMPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // topbar
        binding =   mBinding as CommandActivityRefreshListBinding
        // Binds to the same root view as binding, so the refresh layout, the recycler and the
        // stateful layout are found inside the activity's own layout.
        includeBinding  = LayoutSmartRefreshRecyclerviewBinding.bind(binding!!.root)



        binding!!.topbar.setTitle("补卡审批").setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("筛选") {
                override fun performAction(view: View) {
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    val intent = Intent(
                        this@AttendCheckOrderListGMActivity,
                        QueryActivity::class.java
                    )
                    intent.putExtras(bundle)
                    // Goes through the query launcher, so the filter screen's reply is handled by
                    // activityResultLauncherQuery and not by the detail-screen launcher.
                    activityResultLauncherQuery.launch(intent)
                }
            })
        // refreshLayout
            includeBinding!!.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh always reloads with the default parameters, so any filter applied
            // earlier is dropped.
            getAttendCheckOrderList()
        }
        adapter = AttendCheckOrderListGMAdapter(
            this,
            dataArray
        )
        adapter.setOnAdapterListener(object : AttendCheckOrderListGMAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@AttendCheckOrderListGMActivity.itemClick(position)
            }
        })

        val mLayoutManager = LinearLayoutManager(this)
        includeBinding!!.recyclerView.layoutManager = mLayoutManager
        includeBinding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding!!.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding!!.recyclerView.adapter = adapter
        // Read before the first load so that getAttendCheckListSuccess can see it when the
        // response arrives.
        orderId = intent.getStringExtra("orderId")
        getAttendCheckOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a load started by pull-to-refresh leaves the layout in Refreshing. Initial and
        // filtered loads skip this step.
        if (includeBinding!!.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding!!.refreshLayout.finishRefresh()
        }
    }

    override fun getAttendCheckListSuccess(response: List<AttendCheckOrderBean>?) {
        // Replaces the whole list instead of appending to it, because filtered and unfiltered
        // loads share this same callback.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding!!.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding!!.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding!!.layoutStateful.showEmpty()
        } else {
            includeBinding!!.layoutStateful.showContent()
        }
        // Example: if the screen is launched with orderId "42", the first successful load opens
        // the detail screen for "42" and resets orderId to "". A reload after returning from that
        // screen then shows only the list.
        if (orderId?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                AttendCheckOrderGMActivity::class.java,
                bundle
            )
            orderId = ""
        }
    }

    // -------- logic
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                getAttendCheckOrderList()
            }
        }
    private val activityResultLauncherQuery: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A filtered query runs only when the reply is RESULT_OK with non-null data. A
                // cancelled filter screen leaves the list unchanged.
                val data = result.data
                if (data != null) {
                    val userId = data.getStringExtra("userId")
                    val result = data.getStringExtra("result")
                    val checkTime = data.getStringExtra("checkTime")

                    // Unlike the default load, "result" is sent here only if the filter screen
                    // returned a value, so an empty filter requests orders of every result.
                    val params: MutableMap<String, String> = HashMap()
                    params["token"] = TokenUtils.getToken()
                    params["checkerId"] = "1"
                    if (!userId.isNullOrEmpty()) {
                        params["userId"] = userId
                    }
                    if (!checkTime.isNullOrEmpty()) {
                        params["checkTime"] = checkTime
                    }
                    if (!result.isNullOrEmpty()) {
                        params["result"] = result
                    }

                    // Uses the same presenter call as the default load, so the filtered rows
                    // replace dataArray through getAttendCheckListSuccess.
                    mPresenter!!.getAttendCheckList(params)
                }
            }
        }

    private fun itemClick(position: Int) {
        // The position comes from the adapter, which is built on dataArray, so it indexes the list
        // that is currently shown.
        val data: AttendCheckOrderBean = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", data.id.toString())
        startActivityForResult(
            activityResultLauncher,
            AttendCheckOrderGMActivity::class.java,
            bundle
        )
    }

    //--------网络数据
    private fun getAttendCheckOrderList() {
        // Fixed default query, used for the initial load, for pull-to-refresh and after a detail
        // screen returns RESULT_OK.
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "checkerId" to "1",
            "result" to "0"
        )
        mPresenter!!.getAttendCheckList(params)
    }
}
