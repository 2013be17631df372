/*
 * Shows a pull-to-refresh list of resignation records for approval and opens one record in
 * ResignationCheckActivity. initView wires the views and adapter and then calls getData, which
 * asks the presenter for the list; the presenter answers through getListSuccess or showError, and
 * both stop the refresh animation. A row tap, or an "orderId" intent extra on the first successful
 * load, opens the detail screen through one shared launcher. A RESULT_OK result from that screen
 * reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ResignationListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IResignationCheckListContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.presenter.ResignationCheckListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 离职申请审批列表
 *
 */
class ResignationCheckListActivity :
    BaseMVPActivity<IResignationCheckListContract.View, ResignationCheckListPresenter>(),
    IResignationCheckListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Given to the adapter at creation, so it is cleared and refilled in place rather than
     * reassigned, and itemClick indexes it by adapter position.
     */
    private var dataArray = arrayListOf<ResignationDTO>()
    private lateinit var adapter: ResignationListAdapter

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ResignationCheckListPresenter {
        return ResignationCheckListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // Binds the included refresh and recycler layout from the same root view, so both bindings
        // refer to one view tree.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("离职审批")
        binding.topbar.setLeftClickListener { finish() }
        //不显示底部加载
        includeBinding.refreshLayout.setEnableLoadMore(false)
        // A pull-down only starts getData; the spinner is stopped later by getListSuccess or
        // showError.
        includeBinding.refreshLayout.setOnRefreshListener { this.getData() }
        //适配器
        adapter = ResignationListAdapter(this, dataArray, false)
        adapter.setOnAdapterListener(object : ResignationListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                //点击删除
            }

        })
        var layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.layoutManager = layoutManager
        //这个是设置默认的动画
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        //添加分割线
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(this)
        )
        includeBinding.recyclerView.adapter = adapter
        // The first load runs without a pull-down, which is why the finish calls check for the
        // Refreshing state first.
        getData()
    }

    /**
     * Without finishing here, a failed pull-to-refresh would leave the spinner running.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        //关闭刷新动画
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ResignationDTO>?) {
        //获取列表成功 回调
        dataArray.clear()
        // A null response throws a NullPointerException at this line, while an empty list leads to
        // the empty state below.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        //关闭刷新动画
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // For example, zero returned records call showEmpty, and three records call showContent.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
        // The "orderId" extra is removed once used, so only the first successful load opens
        // ResignationCheckActivity for that order; later reloads leave the list in place.
        val orderId = intent.getStringExtra("orderId")
        if (!orderId.isNullOrEmpty()) {
            intent.removeExtra("orderId")
            val bundle = Bundle().apply {
                putString("orderId", orderId)
            }
            startActivityForResult(
                activityResultLauncher,
                ResignationCheckActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Registered while the property is initialised, before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK, such as a back press, leaves the list
     * unchanged.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //审批完成刷新数据
                getData()
            }
        }


    /**
     * The position is used directly as an index, so it must match the current order of dataArray.
     */
    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        //跳转到查看页面
        val bundle = Bundle().apply {
            putString("orderId", dto.id)
        }
        startActivityForResult(
            activityResultLauncher,
            ResignationCheckActivity::class.java,
            bundle
        )
    }

    private fun getData() {
        // Every request sends the current token with isApply fixed to "0"; mPresenter!! throws if
        // no presenter exists yet.
        val param = mapOf("token" to TokenUtils.token, "isApply" to "0")
        mPresenter!!.getList(param)
    }

}
