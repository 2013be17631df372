/*
 * Shows the current user's list of express orders awaiting confirmation and opens
 * InstructionFinishCheckActivity for one of them. initView sets up the top bar, pull-to-refresh
 * and adapter, reads an optional orderId from the intent, then requests the list with the
 * logged-in user's id. Results come back through getOrderListSuccess or showError, which refill
 * the shared dataArray and close the refresh spinner. Returning from the check screen with
 * RESULT_OK reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.InstructionFinishListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInstructionFinishListContract
import com.drarenex.mt_home.mvp.model.InstructionFinishBean
import com.drarenex.mt_home.mvp.presenter.InstructionFinishListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/*
* 快件单确认列表页面
* */
class InstructionFinishListActivity : BaseMVPActivity<IInstructionFinishListContract.View, InstructionFinishListPresenter>(), IInstructionFinishListContract.View {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and the adapter is
     * never recreated.
     */
    private val dataArray = ArrayList<InstructionFinishBean>()
    private lateinit var adapter: InstructionFinishListAdapter
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    // 传递过来订单号
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InstructionFinishListPresenter {
        return InstructionFinishListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, list and stateful view sit in an included layout, so they are
        // reached by binding that layout against the activity root.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("快件单确认").setLeftClickListener {
            finish()
        }

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = InstructionFinishListAdapter(this,dataArray)
        adapter.setOnAdapterListener(object : InstructionFinishListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // getStringExtra gives null when the extra is missing, and the later isNullOrEmpty check
        // treats that like a cleared value.
        orderId = intent.getStringExtra("orderId")

        // The first load runs after orderId is read, so getOrderListSuccess can see it and open
        // that order once the list arrives.
        getOrderList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getOrderListSuccess(response: MutableList<InstructionFinishBean>?) {
        // Each load replaces the whole list instead of appending, because every request fetches
        // the user's full list.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        // The spinner only needs closing when a pull started this load; the first load and reloads
        // after a result run without that state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
        // 有传入订单号时，加载完成后直接打开该单详情
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, InstructionFinishCheckActivity::class.java, bundle)
            // Clearing orderId means the auto-open happens only once; later reloads, such as after
            // a RESULT_OK return, just refresh the list.
            orderId = ""
        }
    }

    // 出错时结束刷新
    override fun showError(errCode: Int, errMsg: String) {
        // The base class handles the error first; stopping the spinner afterwards keeps a failed
        // pull from leaving it running.
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    private fun itemClick(position: Int) {
        // The position from the adapter click indexes dataArray directly, which holds because the
        // adapter shows this same list.
        val bean = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", bean.id)
        startActivityForResult(activityResultLauncher, InstructionFinishCheckActivity::class.java, bundle)
    }

    private fun getOrderList() {
        // This needs a logged-in MTHomeApplication.user and a presenter from createPresenter; both
        // are force-unwrapped and throw if missing.
        val user = MTHomeApplication.user
        val paramsMap = mapOf(
            "userId" to user!!.userid
        )
        mPresenter!!.getOrderList(paramsMap)
    }

    /**
     * Kept as a property so registration runs while the activity is being constructed, before it
     * starts; only RESULT_OK reloads, so backing out of the check screen leaves the list as it is.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            getOrderList()
        }
    }

}
