/*
 * Shows a pull-to-refresh list of schedule entries that the presenter loads and hands back through
 * getScheduleListSuccess or showError. The default query sends the token, checkerId "1" and result
 * "0". The filter action opens QueryActivity, and its returned extras build a different query.
 * Tapping a row, or starting with an orderId extra, opens ScheduleGmActivity, and an OK result
 * from it reloads the default list. The adapter and the callbacks share dataArray, and orderId is
 * used once, after the first successful load.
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
import com.drarenex.mt_home.adapter.ScheduleListGMAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleListGmContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.mvp.presenter.ScheduleListGmPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import java.util.ArrayList
import java.util.HashMap

class ScheduleListGmActivity : BaseMVPActivity<IScheduleListGmContract.View, ScheduleListGmPresenter>(),
    IScheduleListGmContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ScheduleListGMAdapter
    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing stale rows.
     */
    private var dataArray = ArrayList<ScheduleMainBean>()
    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleListGmPresenter {
        return ScheduleListGmPresenter(this)
    }

    /**
     * Comes from the launching intent; once a load succeeds it opens that entry's detail screen
     * and is reset to "", so later reloads don't reopen it.
     */
    private var orderId: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, stateful layout and recycler view are reached through this second
        // binding over the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("排班审批")
            .setLeftClickListener {
                finish()
            }
            .addAction(object : TitleBar.TextAction("筛选") {
                override fun performAction(view: View) {
                    val bundle = Bundle()
                    bundle.putInt("type",1)
                    // The bundle carries type 1 to the query screen; its reply is handled by
                    // activityResultLauncherQuery.
                    startActivityForResult(activityResultLauncherQuery,QueryActivity::class.java,bundle)
                }
            })
        // Load-more is off, so each load replaces the whole list; pull-to-refresh always runs the
        // default query and drops any active filter.
        includeBinding.refreshLayout.setEnableLoadMore(false)
        includeBinding.refreshLayout.setOnRefreshListener { getScheduleList() }
        adapter = ScheduleListGMAdapter(this, dataArray)
        adapter
            .setOnAdapterListener(object : ScheduleListGMAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter;
        // Read before the first load so that getScheduleListSuccess can see it.
        orderId = intent.getStringExtra("orderId")
        getScheduleList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Loads also start without the refresh gesture (on open, after a screen returns), so the
        // spinner is only stopped when a refresh is actually running.
        if (includeBinding.refreshLayout.state== RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getScheduleListSuccess(response: MutableList<ScheduleMainBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state== RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }

        // An empty response shows the empty state instead of a blank list.
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
        // E.g. started with orderId "15": the first successful load opens ScheduleGmActivity with
        // "15", then orderId becomes "" and later loads just show the list.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, ScheduleGmActivity::class.java, bundle)
            orderId = ""
        }
    }

    /**
     * The launchers are created as property initializers, during construction, which
     * registerForActivityResult requires before the activity starts.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getScheduleList()
        }
    }

    /**
     * Only non-empty extras are added, and result is omitted unless chosen; e.g. userId "7" with
     * the others empty sends just token, checkerId "1" and userId "7".
     */
    private val activityResultLauncherQuery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val userId = data.getStringExtra("userId")
                val createDatetime = data.getStringExtra("createDatetime")
                // This local result hides the lambda's result parameter for the rest of the block.
                val result = data.getStringExtra("result")
                val parameters: MutableMap<String, String> = HashMap()
                parameters["token"] = TokenUtils.getToken()
                parameters["checkerId"] = "1"

                if (!userId.isNullOrEmpty()) {
                    parameters["userId"] = userId
                }

                if (!createDatetime.isNullOrEmpty()) {
                    parameters["createDatetime"] = createDatetime
                }

                if (!result.isNullOrEmpty()) {
                    parameters["result"] = result
                }
                mPresenter!!.getScheduleList(parameters)
            }
        }
    }


    private fun itemClick(position: Int) {
        // The position is used directly as an index into dataArray, the adapter's backing list.
        val item = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", item.id.toString())
        startActivityForResult(activityResultLauncher, ScheduleGmActivity::class.java, bundle)
    }

    /**
     * The default query, used on open, on pull-to-refresh and after ScheduleGmActivity returns OK.
     */
    private fun getScheduleList() {
        val parameters = mapOf(
            "token" to TokenUtils.getToken(),
            "checkerId" to "1",
            "result" to "0"
        )
        mPresenter!!.getScheduleList(parameters)
    }
}
