/*
 * Shows a pull-to-refresh list of change point records fetched through the presenter, and lets the
 * user add, edit or delete entries. initView wires the title bar, refresh layout and adapter, then
 * starts the first load with getOrderList. The presenter answers through getListSuccess,
 * deleteItemSuccess or showError. The adapter holds dataArray itself, so the list is changed in
 * place. The position field carries the row picked for deletion from itemDelClick through doDelete
 * to deleteItemSuccess.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ChangePointApplyListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IChangePointApplyListContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.presenter.ChangePointApplyListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 车间变化点管理
 */
class ChangePointApplyListActivity : BaseMVPActivity<IChangePointApplyListContract.View, ChangePointApplyListPresenter>(),
    IChangePointApplyListContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ChangePointApplyListAdapter

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old rows.
     */
    private var dataArray = arrayListOf<ChangePointDTO>()
    /**
     * Index of the row awaiting deletion; it is set only in itemDelClick, after a row passes the
     * lock checks, and read by doDelete and deleteItemSuccess.
     */
    private var position = 0

    /**
     * Shared by the add action and by row clicks; any return with RESULT_OK reloads the whole list
     * instead of updating a single row.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getOrderList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ChangePointApplyListPresenter {
        return ChangePointApplyListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast holds because mBinding is expected to be the binding created in getViewBinding.
        binding = mBinding as CommandActivityRefreshListBinding
        // Binding the included layout against the root gives access to refreshLayout, recyclerView
        // and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("车间变化点管理")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("新增") {
                override fun performAction(view: View) {
                    startActivityForResult(activityResultLauncher, ChangePointApplyActivity::class.java)
                }
            })
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = ChangePointApplyListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ChangePointApplyListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The refresh is finished only when a pull-to-refresh is running, because the first load
        // and reloads after editing are not started by the refresh layout.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ChangePointDTO>?) {
        dataArray.clear()
        // A null response throws here, before the refresh indicator is stopped.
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
    }

    override fun deleteItemSuccess(response: String?) {
        toastShow(response!!)
        // Example: deleting row 2 of 5 signals a removal at index 2, then drops that item so 4
        // rows remain, and then the full redraw follows.
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * A row that already has an inspector or director result is ignored without any dialog or
     * message.
     */
    private fun itemDelClick(position: Int) {
        val bean = dataArray[position]
        if (bean.inspectorResult.isNotEmpty()) {
            return
        }
        if (bean.directorResult.isNotEmpty()) {
            return
        }
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                doDelete()
            }
            .show()
    }

    /**
     * This uses the row index stored when the dialog opened, not an index passed in.
     */
    private fun doDelete() {
        val bean = dataArray[position]

        val params = mutableMapOf<String, String>()
        params["token"] = TokenUtils.getToken()
        params["id"] = bean.id
        mPresenter!!.deleteItem(params)
    }

    private fun itemClick(position: Int) {
        val bean = dataArray[position]
        // This is the same lock as for deletion, but here the user is told by toast that a
        // confirmed record cannot be changed.
        if (bean.inspectorResult.isNotEmpty() || bean.directorResult.isNotEmpty()) {
            toastShow("已确认，不能修改")
            return
        }
        val bundle = Bundle()
        // The editor gets the row id under "orderId", while the add action passes no bundle, which
        // lets the two cases be told apart.
        bundle.putString("orderId", bean.id)
        startActivityForResult(activityResultLauncher, ChangePointApplyActivity::class.java, bundle)
    }

    /**
     * Every load sends only the token, with no paging or filter parameter, so the whole list is
     * replaced each time.
     */
    private fun getOrderList() {
        val param = mutableMapOf<String, String>()
        param["token"] = TokenUtils.getToken()
        mPresenter!!.getList(param)
    }

}
