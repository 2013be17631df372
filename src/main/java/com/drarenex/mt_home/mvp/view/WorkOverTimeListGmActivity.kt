/*
 * Shows a pull-to-refresh list of overtime records loaded through the presenter, and opens the
 * check screen for a record when it is tapped or automatically for an order id passed in the
 * intent. A load starts on first show, on pull-to-refresh, and when the check screen returns
 * RESULT_OK. Each successful load replaces the whole list, ends any running refresh, and switches
 * the stateful layout between empty and content. The bindings and adapter are lateinit, so
 * initView must run before any callback touches them.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.WorkOvertimeListGmAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeListGmContract
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.mvp.presenter.WorkOverTimeListGmPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

class WorkOverTimeListGmActivity : BaseMVPActivity<IWorkOverTimeListGmContract.View,WorkOverTimeListGmPresenter>(),IWorkOverTimeListGmContract.View{
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place
     * rather than reassigned.
     */
    private var dataArray=ArrayList<WorkOverTimeDTO>()
    private lateinit var adapter: WorkOvertimeListGmAdapter
    /**
     * Holds the intent extra, which may be null, until the first successful load uses it and then
     * resets it.
     */
    private var orderId:String?=""
    /**
     * Registered as a field initializer so it exists before the activity starts; a RESULT_OK
     * return reloads the list.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 处理返回的回调结果
        if (it.resultCode == RESULT_OK) {
            // 处理返回数据的逻辑
            getList()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WorkOverTimeListGmPresenter {
        return WorkOverTimeListGmPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // Looks up the included refresh layout and recycler view from the root view of the
        // activity binding.
        includeBinding= LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("特殊出勤审批").setLeftClickListener({
            finish()
        })
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        adapter= WorkOvertimeListGmAdapter(this,dataArray)
        adapter.setOnAdapterListener(object : WorkOvertimeListGmAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })


        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter=adapter

        // Read before the first getList so that getListSuccess can see it.
        orderId= intent.getStringExtra("orderId")
        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a pull-to-refresh sets the Refreshing state, so other loads skip finishRefresh.
        if(includeBinding.refreshLayout.state==RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<WorkOverTimeDTO>?) {
        dataArray.clear()
        // The !! throws if the presenter delivers a null list.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if(includeBinding.refreshLayout.state==RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        if(dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
        // An order id passed in the intent opens its check page once, after the first load
        if((!orderId.isNullOrEmpty())){
            val bundle = Bundle()
            bundle.putString("orderId",orderId)
            this.startActivityForResult(activityResultLauncher,WorkOverTimeCheckActivity::class.java,bundle)
            // Without this reset, every later load, including the one after returning with
            // RESULT_OK, would open the check page again.
            orderId=""
        }
    }

    private fun itemClick(position: Int) {
        // position comes from the adapter callback and indexes dataArray directly, so it relies on
        // the adapter showing this same list.
        val workOverTimeDto=dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId",workOverTimeDto.id)
        this.startActivityForResult(activityResultLauncher,WorkOverTimeCheckActivity::class.java,bundle)
    }
    /**
     * Sends only the token; the result arrives through getListSuccess or showError.
     */
    private fun getList(){
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )

        mPresenter!!.getList(map)
    }
}
