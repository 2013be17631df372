/*
 * Shows the current user's list of orders and opens a chosen one in InitialObjectCheckActivity.
 * initView wires up the pull-to-refresh, the adapter and the list, then loads once. The presenter
 * answers through getOrderListSuccess or showError, which refill the shared dataArray or end a
 * running refresh. An orderId passed in the intent is opened once, right after the first
 * successful load, and a RESULT_OK back from the opened screen reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.InitialObjectListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInitialObjectListContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.mvp.presenter.InitialObjectListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class InitialObjectListActivity : BaseMVPActivity<IInitialObjectListContract.View, InitialObjectListPresenter>(), IInitialObjectListContract.View{
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: InitialObjectListAdapter
    /**
     * The adapter is given this same list instance, so it must be cleared and refilled in place,
     * never reassigned, for the adapter to keep showing current data.
     */
    private var dataArray: ArrayList<InitialObjectMainDTO> = arrayListOf()
    /**
     * Order to open automatically after the next successful load; null or empty means none.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InitialObjectListPresenter {
        return InitialObjectListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast holds because getViewBinding inflates this exact binding type into mBinding.
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, recycler view and stateful layout come from an included layout,
        // bound here from the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("初物联络单").setLeftClickListener { finish() }

        //刷新
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = InitialObjectListAdapter(this, dataArray)
        //设置点击事件
        adapter.setOnAdapterListener(object : InitialObjectListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        //获取可能传入的orderId，加载列表后直接打开该单据
        orderId = intent.getStringExtra("orderId")
        // This first load is not started by a pull, so the refresh layout is not in the Refreshing
        // state; that is why the callbacks only finish a refresh when one is running.
        getOrderList()
    }

    //获取列表失败
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    //获取列表数据成功
    override fun getOrderListSuccess(response: List<InitialObjectMainDTO>?) {
        dataArray.clear()
        // The response must be non-null here, because the !! throws on null.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // A load that returns zero items shows the empty state instead of the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        if (!(orderId.isNullOrEmpty())) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                InitialObjectCheckActivity::class.java,
                bundle
            )
            // Cleared after one launch so that a later pull-refresh, or the reload after returning
            // with RESULT_OK, does not reopen the same order.
            orderId = ""
        }

    }

    /**
     * This is registered as a property initializer, which runs during construction, before the
     * activity starts, as registerForActivityResult requires. It is shared by the automatic launch
     * and by item clicks.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //刷新数据
                getOrderList()
            }
        }

    //MARK:点击事件
    private fun itemClick(position: Int) {
        // The position comes from the adapter over this same list, so it indexes dataArray
        // directly.
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(
            activityResultLauncher,
            InitialObjectCheckActivity::class.java,
            bundle
        )
    }

    //MARK:请求接口
    private fun getOrderList() {
        // This throws if getUser() returns null. userId is the only parameter sent.
        val param = mapOf("userId" to MTHomeApplication.getUser()!!.userid)
        mPresenter!!.getOrderList(param)
    }
}
