/*
 * Lists the current user's express instruction orders and opens InstructionCheckActivity for a
 * chosen or passed-in order. After the views are wired in initView, the list is fetched with the
 * logged-in user's id. The answer arrives at getOrderListSuccess, which fills dataArray, or at
 * showError, and both end a running refresh. A RESULT_OK return from the check screen fetches the
 * list again.
 */
package com.drarenex.mt_home.mvp.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.InstructionListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInstructionListContract
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.mvp.presenter.InstructionListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/*
* 快件指令单列表页面
* */
class InstructionListActivity : BaseMVPActivity<IInstructionListContract.View, InstructionListPresenter>(), IInstructionListContract.View {

    /**
     * This is shared by reference with InstructionListAdapter; a refill followed by
     * notifyDataSetChanged is how new data reaches the rows.
     */
    private val dataArray = ArrayList<InstructionMainBean>()
    private lateinit var adapter: InstructionListAdapter
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    // 传递过来订单号
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InstructionListPresenter {
        return InstructionListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The views used below belong to the included refresh layout, so that layout is bound
        // against the root of the main binding.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("快件指令单").setLeftClickListener {
            finish()
        }

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = InstructionListAdapter(this,dataArray)
        adapter.setOnAdapterListener(object : InstructionListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // This is null when no orderId extra was sent, and then no order is opened automatically.
        orderId = intent.getStringExtra("orderId")

        // The list is loaded only after orderId has been read, so the auto-open check sees the
        // passed-in value on the first result.
        getOrderList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getOrderListSuccess(response: MutableList<InstructionMainBean>?) {
        // The old rows are dropped before adding, so a repeated load never duplicates entries.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        // finishRefresh is called only while a pull is in progress, because loads started from
        // initView or a result callback never enter that state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // With zero orders the stateful layout shows its empty view; otherwise it shows the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
        // 有传入订单号时，加载完成后直接打开该单详情
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, InstructionCheckActivity::class.java, bundle)
            // Resetting orderId stops later reloads from opening the same order again.
            orderId = ""
        }
    }

    // 出错时结束刷新
    override fun showError(errCode: Int, errMsg: String) {
        // The base handling runs first; ending the refresh afterwards keeps the pull indicator
        // from staying on after a failed request.
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    private fun itemClick(position: Int) {
        // dataArray and the adapter share one list, so the clicked position maps straight to its
        // bean and that bean's id is passed on.
        val bean = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", bean.id)
        startActivityForResult(activityResultLauncher, InstructionCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        // This assumes a signed-in user and an existing mPresenter; both use !!, so a missing one
        // throws.
        val user = MTHomeApplication.user
        val paramsMap = mapOf(
            "userId" to user!!.userid
        )
        mPresenter!!.getOrderList(paramsMap)
    }

    /**
     * Registering in a property initializer means this happens before the activity starts, which
     * the Activity Result API needs; the list reloads only on RESULT_OK.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            getOrderList()
        }
    }

}
