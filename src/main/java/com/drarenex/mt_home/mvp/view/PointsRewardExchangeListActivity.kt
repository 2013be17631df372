/*
 * Shows the points-reward exchange records in a pull-to-refresh list. The list is fetched through
 * the presenter with the stored token and copied into the shared array that backs the adapter, and
 * the stateful layout switches between its empty and content views. Tapping a row opens the edit
 * screen, or the check screen if the row has a section result. Deleting asks for confirmation,
 * remembers the row index, then calls the presenter. Every launched screen reports back through
 * one launcher, and a RESULT_OK from any of them reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.PointsRewardExchangeListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeListContract
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.presenter.PointsRewardExchangeListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class PointsRewardExchangeListActivity :
    BaseMVPActivity<IPointsRewardExchangeListContract.View, PointsRewardExchangeListPresenter>(),
    IPointsRewardExchangeListContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: PointsRewardExchangeListAdapter

    /**
     * Index of the row picked for deletion. Only itemDelClick sets it, and doDelete and
     * deleteSuccess both read it later.
     */
    private var position = 0
    /**
     * The adapter receives this same list instance, so it is changed in place with clear and
     * addAll rather than reassigned; replacing it would leave the adapter showing the old list.
     */
    private var dataArray = arrayListOf<PointsRewardExchangeDTO>()
    /**
     * Taken from the launching intent and set to an empty string once used, so it acts at most
     * once.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointsRewardExchangeListPresenter {
        return PointsRewardExchangeListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, stateful layout and recycler view are found by binding the include
        // layout to the activity binding's root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("积分礼品兑换").setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("新增") {
            override fun performAction(view: View) {
                startActivityForResult(
                    activityResultLauncher,
                    PointsRewardExchangeEditActivity::class.java
                )
            }
        })

        //列表刷新
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        adapter = PointsRewardExchangeListAdapter(this, dataArray, true)
        adapter.setOnAdapterListener(object : PointsRewardExchangeListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@PointsRewardExchangeListActivity.itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                this@PointsRewardExchangeListActivity.itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        //分格线样式
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // Read before the first getList so that getListSuccess can act on it when the first load
        // returns.
        orderId = intent.getStringExtra("orderId")
        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh is only needed when a pull-to-refresh is running. Loads started by
        // initView or by the result launcher do not enter the Refreshing state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<PointsRewardExchangeDTO>?) {
        dataArray.clear()
        // A null response throws here before the adapter is notified.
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

        // For example, with an orderId of "42" the check screen opens with that id. The value is
        // then cleared, so later reloads, such as one after returning with RESULT_OK, do not open
        // it again.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                PointsRewardExchangeCheckActivity::class.java,
                bundle
            )
            orderId = ""
        }
    }

    override fun deleteSuccess(response: String?) {
        toastShow(response!!)
        // Takes out the row at the index stored by itemDelClick, then redraws the whole list.
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemDelClick(position: Int) {
        val dto = dataArray[position]
        // A row with a non-empty section result returns here with no dialog and no message.
        if (dto.sectionResult.isNotEmpty()) {//已审核的不能删除
            return
        }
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

    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id.toString())
        // Both screens get the row id under "orderId"; only the section result decides which
        // screen opens.
        if (dto.sectionResult.isNotEmpty()) {//已审核
            startActivityForResult(
                activityResultLauncher,
                PointsRewardExchangeCheckActivity::class.java,
                bundle
            )
            return
        }

        startActivityForResult(
            activityResultLauncher,
            PointsRewardExchangeEditActivity::class.java,
            bundle
        )
    }

    private fun doDelete() {
        val dto = dataArray[position]
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to dto.id.toString()
        )
        // The map holds the token and the row id as a string. A null presenter throws here.
        mPresenter!!.delete(map)
    }

    private fun getList() {
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        // The result arrives later in getListSuccess or showError.
        mPresenter!!.getList(map)
    }

    /**
     * This is registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Results other than RESULT_OK leave the list as it is.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getList()
            }
        }
}
