/*
 * Shows a list of production-change records, with a filter between all and pending records,
 * pull-to-refresh, opening a record for checking, adding a record and deleting one. initView wires
 * the views and sends the first getList. The presenter then calls back into getListSuccess,
 * deleteByIdSuccess or showError, which update dataArray, the adapter and the stateful layout.
 * Every request reads MTHomeApplication.user with !!, so a user must be set before this screen
 * opens. The edit and check screens return through activityResultLauncher, which reloads the list
 * on RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ProductionChangeListAdapter
import com.drarenex.mt_home.databinding.ActivitySeqkoukuanlistBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProductionChangeListContract
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.presenter.ProductionChangeListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ProductionChangeListActivity : BaseMVPActivity<IProductionChangeListContract.View, ProductionChangeListPresenter>(), IProductionChangeListContract.View {
    private lateinit var binding: ActivitySeqkoukuanlistBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ProductionChangeListAdapter
    private val dataArray = ArrayList<ProductionChangeData>()
    /**
     * Holds the bottom-sheet index: 0 for "所有" and 1 for "待审". It starts at 1 to match the label
     * set in initView, and getList sends it as a string.
     */
    private var isPending = 1
    /**
     * Index of the row waiting for delete confirmation. itemDelClick sets it, and doDelete and
     * deleteByIdSuccess read it, so it must point at the same row from confirmation until the
     * response arrives.
     */
    private var position = 0

    override fun getViewBinding(): ViewBinding {
        return ActivitySeqkoukuanlistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductionChangeListPresenter {
        return ProductionChangeListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivitySeqkoukuanlistBinding
        // Binds the included refresh layout from the same root view, which gives access to
        // refreshLayout, recyclerView and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.layoutQuery.visibility = View.VISIBLE
        binding.viewQuery.visibility = View.VISIBLE

        binding.topbar.setTitle("风险评估").setLeftClickListener {
            finish()
        }
        // The "新增" action is added only when the user's production-change type is 1. Other users
        // see no add button.
        if (MTHomeApplication.user!!.mtmesProductionChangeUserType == 1) {
            binding.topbar.addAction(object : TitleBar.TextAction("新增") {
                override fun performAction(view: View) {
                    startActivityForResult(activityResultLauncher, ProductionChangeEditActivity::class.java)
                }
            })
        }
        //select Tab Bottom
        binding.layoutSearch.setOnClickListener {
            val tabBottomSheetBuilder = BottomSheet.BottomListSheetBuilder(this@ProductionChangeListActivity)
            tabBottomSheetBuilder
                .setTitle("条件选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblQuery.text = tag
                    // The sheet index follows the order of the addItem calls. Picking "待审"
                    // therefore sets isPending to 1, and the list is fetched again right away.
                    isPending = position
                    this@ProductionChangeListActivity.getList()
                }
            tabBottomSheetBuilder.addItem("所有")
            tabBottomSheetBuilder.addItem("待审")
            val tabBottomSheet = tabBottomSheetBuilder.build()
            tabBottomSheet.show()
        }
        //refresh
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }
        // The adapter is given dataArray itself, so later clear, addAll or removeAt calls appear
        // after the notify calls.
        adapter = ProductionChangeListAdapter(this@ProductionChangeListActivity, dataArray)
        adapter.setOnAdapterListener(object : ProductionChangeListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@ProductionChangeListActivity.itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                this@ProductionChangeListActivity.itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this@ProductionChangeListActivity)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@ProductionChangeListActivity))
        includeBinding.recyclerView.adapter = adapter

        binding.lblQuery.text = "待审"

        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The spinner is stopped only when a pull-to-refresh is running. Errors from loads the
        // user did not pull leave the layout as it is.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ProductionChangeData>?) {
        // Replaces the whole list with the response instead of appending, so each fetch gives the
        // complete filtered result.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        //刷新动画没了
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // An empty result switches the stateful layout to its empty view. Otherwise the recycler
        // content is shown.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun deleteByIdSuccess(response: String?) {
        toastShow("删除成功")
        adapter.notifyItemRemoved(position)
        // Removes the row at the stored position locally instead of refetching the list from the
        // presenter.
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()

        if (dataArray.isEmpty()) {
            // Deleting the last remaining row switches the screen to its empty view.
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    //点击删除
    private fun itemDelClick(position: Int) {
        val data = dataArray[position]
        val lstView = data.LstView
        // A row whose LstView has entries cannot be deleted. The click returns silently, and no
        // dialog or message is shown.
        if (lstView != null && lstView.isNotEmpty()) {
            //操作锁定
            return
        }
        // Stored before the dialog opens, because the positive callback and the later success
        // callback have no position argument.
        this.position = position
        MaterialDialog.Builder(this@ProductionChangeListActivity)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doDelete()
            }
            .show()
    }

    private fun doDelete() {
        val data = dataArray[position]
        // The delete request sends the record ID as a string together with the current user's id.
        val map = mapOf(
            "ID" to data.ID.toString(),
            "iAttUserId" to MTHomeApplication.user!!.userid
        )
        mPresenter!!.deleteById(map)
    }

    //点击审核
    private fun itemClick(position: Int) {
        val data = dataArray[position]
        val bundle = Bundle()
        // The check screen receives the record ID under the key "orderId".
        bundle.putString("orderId", data.ID.toString())
        startActivityForResult(activityResultLauncher, ProductionChangeCheckActivity::class.java, bundle)
    }

    private fun getList() {
        // iAttUserId:用用户编号
        // isPending：是否包括待审核，"1"表示是
        val map = mapOf(
            "iAttUserId" to MTHomeApplication.user!!.userid,
            "isPending" to isPending.toString()
        )
        mPresenter!!.getList(map)
    }

    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK from the edit or check screen triggers a reload. A cancelled screen
        // leaves the current list unchanged.
        if (it.resultCode == RESULT_OK) {
            getList()
        }
    }
}
