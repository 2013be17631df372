/*
 * Shows the user's resignation applications in a pull-to-refresh list and lets them add, open or
 * delete an entry. Every load goes through getData to the presenter, and its reply comes back in
 * getListSuccess, which replaces the list and may open one detail screen. Deletion is split across
 * calls: a row index is stored, a confirmation dialog runs, doDelete sends the request, and
 * deleteByIdSuccess removes that same index. Screens opened through the result launcher trigger a
 * reload when they return RESULT_OK.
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
import com.drarenex.mt_home.adapter.ResignationListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IResignationApplyListContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.presenter.ResignationApplyListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ResignationApplyListActivity :
    BaseMVPActivity<IResignationApplyListContract.View, ResignationApplyListPresenter>(),
    IResignationApplyListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ResignationListAdapter
    /**
     * The adapter is built with this same list instance, so every change to it here is followed by
     * a notify call.
     */
    private var dataArray: ArrayList<ResignationDTO> = arrayListOf()

    /**
     * Row index chosen for deletion; it must stay valid from the dialog until deleteByIdSuccess,
     * since nothing else passes the index along.
     */
    private var position = 0

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = ResignationApplyListPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding holds what getViewBinding inflated, so this cast always matches.
        binding = mBinding as CommandActivityRefreshListBinding
        // Binding against the activity root finds the views of the included refresh/recycler
        // layout.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("离职申请")
        binding.topbar.setLeftClickListener { finish() }.addAction(object :
            TitleBar.TextAction("新增") {
            override fun performAction(view: View) {
                startActivityForResult(activityResultLauncher, ResignationApplyActivity::class.java)
            }
        })

        // 关闭刷新组件加载更多功能
        includeBinding.refreshLayout.setEnableLoadMore(false)
        // With load-more disabled, a pull always reloads the full list.
        includeBinding.refreshLayout.setOnRefreshListener {
            getData()
        }

        adapter = ResignationListAdapter(this, dataArray, true)
        adapter.setOnAdapterListener(object : ResignationListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        //设置分隔线
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        //设置适配器
        includeBinding.recyclerView.adapter = adapter
        getData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh is called only when a pull started the load; the initial load from
        // initView never puts the layout into Refreshing.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ResignationDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // 数据加载完成再执行跳转到详情逻辑
        val orderId = intent.getStringExtra("orderId")
        // The extra is removed before launching, so later reloads (pull or RESULT_OK) do not
        // reopen the detail. Example: started with orderId "A", the first load opens A's detail;
        // returning with RESULT_OK reloads but no second jump occurs.
        if (orderId?.isNotEmpty() == true) {
            intent.removeExtra("orderId")
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, ResignationInfoActivity::class.java, bundle)
        }
    }

    override fun deleteByIdSuccess(response: String?) {
        toastShow(response!!)
        // The index saved in itemDelClick identifies the removed row.
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemClick(position: Int) {
        val entity = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", entity.id)
        startActivityForResult(activityResultLauncher, ResignationInfoActivity::class.java, bundle)
    }

    private fun itemDelClick(position: Int) {
        val entity = dataArray[position]
        // Rows with a non-empty sectionResult cannot be deleted; the tap is ignored with no dialog
        // or message.
        if (entity.sectionResult.isNotEmpty()) {
            return
        }
        // Saved before the dialog, because confirmation and the server reply arrive later.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doDelete()
            }.show()
    }

    private fun doDelete() {
        // The row is read at confirmation time, so it is whatever currently sits at the saved
        // index.
        val entity = dataArray[this.position]
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to entity.id
        )
        mPresenter!!.deleteById(map)
    }

    private fun getData() {
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "isApply" to "1"
        )
        // Each request carries the current token and the fixed isApply flag; the result arrives in
        // getListSuccess or showError.
        mPresenter!!.getList(map)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as AndroidX requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reloads; any other result leaves the list as it was.
                getData()
            }
        }
}
