/*
 * Shows the user's points reward applications in a pull-to-refresh list, with delete, add, and
 * open-by-row actions. Every load or delete goes through the presenter with the current token. The
 * presenter answers through getListSuccess, deleteSuccess or showError, and each of these updates
 * the shared list and the empty or content state. Screens started from here report back through
 * one launcher, and any RESULT_OK reloads the whole list. An "orderId" passed in the intent opens
 * the check screen once, after the first successful load.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.PointsRewardApplicationListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationListContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.presenter.PointsRewardApplicationListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class PointsRewardApplicationListActivity :
    BaseMVPActivity<IPointsRewardApplicationListContract.View, PointsRewardApplicationListPresenter>(),
    IPointsRewardApplicationListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: PointsRewardApplicationListAdapter
    /**
     * The adapter gets this same list object, so it is changed in place with clear, addAll and
     * removeAt and never reassigned. The notify calls then redraw the rows.
     */
    private var dataArray: ArrayList<PointsRewardApplicationDTO> = ArrayList()
    /**
     * Index of the row waiting for delete confirmation. itemDelClick sets it, and doDelete and
     * deleteSuccess both read it, so it must not change between the dialog and the server reply.
     */
    private var position: Int = 0
    /**
     * When this is non-empty, getListSuccess opens the check screen for it and then resets it to
     * "", so later reloads do not reopen that screen.
     */
    private var orderId: String? = ""
    /**
     * The launcher is registered as a field so that it exists before the activity starts. Every
     * child screen shares it, and any RESULT_OK result reloads the list.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                getList()
            }
        }

    override fun getViewBinding(): ViewBinding =
        CommandActivityRefreshListBinding.inflate(layoutInflater)

    override fun createPresenter(): PointsRewardApplicationListPresenter {
        return PointsRewardApplicationListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, list and state layout belong to an included layout, which is bound
        // from the root of the main binding.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("积分奖励申请").setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("新增") {
            override fun performAction(view: View) {
                startActivityForResult(
                    activityResultLauncher,
                    PointsRewardApplicationEditActivity::class.java,
                )
            }
        })

        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }
        adapter = PointsRewardApplicationListAdapter(this, dataArray, true)
        adapter.setOnAdapterListener(object :
            PointsRewardApplicationListAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }

            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // This is read before the first getList call, so the first successful load can act on it.
        orderId = intent.getStringExtra("orderId")

        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // getList also runs from initView and from activity results without a pull gesture, so the
        // refresh is only finished when one is actually running.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    private fun getList() {
        val map = mapOf<String, String>(
            "token" to TokenUtils.getToken(),
        )
        mPresenter!!.getList(map)
    }

    /**
     * The list is replaced completely on each load. A null response throws at the `!!` below.
     */
    override fun getListSuccess(response: List<PointsRewardApplicationDTO>?) {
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

        // For example, opened with orderId "12": the list loads, the check screen opens with "12",
        // orderId becomes "", and a RESULT_OK from that screen reloads the list without opening it
        // again.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(
                activityResultLauncher,
                PointsRewardApplicationCheckActivity::class.java,
                bundle
            )
            orderId = ""
        }
    }

    override fun deleteSuccess(response: String?) {
        toastShow(response!!)
        // The row is removed from the shared list on the client side, without loading the list
        // again from the server.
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
     * A row can only be deleted while sectionResult, managerResult and presidentResult are all
     * null or empty. Otherwise the tap is ignored and no dialog appears.
     */
    private fun itemDelClick(position: Int) {
        val dto = dataArray[position]
        if (!dto.sectionResult.isNullOrEmpty()) {
            return
        }
        if (!dto.managerResult.isNullOrEmpty()) {
            return
        }
        if (!dto.presidentResult.isNullOrEmpty()) {
            return
        }
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doDelete()
            }.show()
    }

    private fun doDelete() {
        val dto = dataArray[position]

        val map = mapOf<String, String>(
            "token" to TokenUtils.getToken(),
            "id" to dto.id.toString(),
        )
        mPresenter!!.delete(map)
    }

    /**
     * Both targets receive the row id as "orderId". Rows that already have a sectionResult open
     * the check screen, and all other rows open the edit screen.
     */
    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id.toString())
        if (!dto.sectionResult.isNullOrEmpty()) {
            startActivityForResult(
                activityResultLauncher,
                PointsRewardApplicationCheckActivity::class.java,
                bundle
            )
            return
        }

        startActivityForResult(
            activityResultLauncher,
            PointsRewardApplicationEditActivity::class.java,
            bundle
        )
    }
}
