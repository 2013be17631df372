/*
 * Shows the signed-in user's repair reports in a pull-to-refresh list, and sends adding, opening
 * and deleting entries through the presenter and an edit screen. initView sets up the toolbar,
 * refresh listener and adapter, then asks for the first load. The presenter answers through
 * getListSuccess, deleteByIdSuccess or showError. dataArray is the same list object the adapter
 * holds, so it is cleared and refilled in place. A delete first stores the tapped index in
 * position, so that doDelete and deleteByIdSuccess work on the same row. Returning from the edit
 * screen with RESULT_OK reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.RepairReportListAdapter
import com.drarenex.mt_home.databinding.ActivityRepairreportListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IRepairReportListContract
import com.drarenex.mt_home.mvp.model.RepairReportData
import com.drarenex.mt_home.mvp.presenter.RepairReportListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class RepairReportListActivity : BaseMVPActivity<IRepairReportListContract.View, RepairReportListPresenter>(),
    IRepairReportListContract.View {
    private lateinit var binding : ActivityRepairreportListBinding
    private lateinit var includeBinding : LayoutSmartRefreshRecyclerviewBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityRepairreportListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RepairReportListPresenter {
        return RepairReportListPresenter(this)
    }

    private lateinit var adapter : RepairReportListAdapter
    private val dataArray = ArrayList<RepairReportData>()
    private var position : Int = 0
    private var orderId : String? = ""

    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityRepairreportListBinding
        // The included refresh and list views are looked up from the activity's root view, so both
        // bindings point at the same view tree.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar
            .setTitle("设备报修")
            .setLeftClickListener { _ -> finish() }

        // The add action appears only when the user type is 1 or 3; MTHomeApplication.user must
        // already be set, or the !! throws here.
        if (MTHomeApplication.user!!.mtmesRepairReportUserType == 1 || MTHomeApplication.user!!.mtmesRepairReportUserType == 3){
            binding.topbar.addAction(object : TitleBar.TextAction("新增") {
                override fun performAction(view: View) {
                    // A new report gets no bundle, so the edit screen opens without an orderId.
                    startActivityForResult(activityResultLauncher, RepairReportEditActivity::class.java)
                }
            })
        }

        includeBinding.refreshLayout?.setOnRefreshListener {
            getList()
        }

        // The adapter keeps this exact dataArray instance, so rows change only when dataArray is
        // edited and a notify call follows.
        adapter = RepairReportListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : RepairReportListAdapter.OnAdapterListener{
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }

            override fun onItemClick(position: Int) {
                itemClick(position)
            }

        })
        includeBinding.recyclerView?.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView?.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView?.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView?.adapter = adapter

        // This may be null when the extra is absent; getListSuccess uses it once to open that
        // record.
        orderId = intent.getStringExtra("orderId")

        getList()
    }

    /**
     * Stops a running refresh so a failed request does not leave the spinner turning.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout?.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout?.finishRefresh()
        }
    }


    /**
     * A null response throws at addAll; an empty list shows the empty state.
     */
    override fun getListSuccess(response: List<RepairReportData>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout?.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout?.finishRefresh()
        }

        if (dataArray.isNullOrEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }

        // After a successful load, a non-empty orderId opens its edit screen once and is then
        // cleared. Example: launched with "17", the first load opens record "17" and sets orderId
        // to "". A later pull or a RESULT_OK reload only refreshes the list.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, RepairReportEditActivity::class.java, bundle)
            orderId = ""
        }
    }

    /**
     * Removes the row at the index stored by itemDelClick instead of reloading, so position must
     * still match the row the user confirmed.
     */
    override fun deleteByIdSuccess(response: String?) {
        toastShow("删除成功")

        adapter.notifyItemRemoved(position!!)

        dataArray.removeAt(position!!)
        adapter.notifyDataSetChanged()

        if(dataArray.isNullOrEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemDelClick(position:Int) {
        val item = dataArray[position]
        // Rows with iOptOrder above 2 return here with no dialog, and position stays unchanged.
        if (item.iOptOrder > 2) return

        // Stored so that the dialog callback and the later success callback both act on this row.
        this.position = position

        MaterialDialog.Builder(this).title("提示").content("确定要删除这条记录吗").negativeText("取消").positiveText("确定")
            .onPositive { _, _ ->
                doDelete()
            }
            .show()
    }

    /**
     * Sends the row's ID together with the current user's id.
     */
    private fun doDelete(){
        val viewItem = dataArray.get(position!!)
        val user = MTHomeApplication.user!!

        val mParams = mapOf(
            "ID" to viewItem.ID.toString(),
            "iAttUserId" to user.userid,
        )
        mPresenter!!.deleteById(mParams)
    }

    private fun itemClick(position:Int) {
        val viewItem = dataArray.get(position)

        val bundle = Bundle()
        // An existing row is opened under the same "orderId" key that the launch intent uses.
        bundle.putString("orderId", viewItem.ID.toString())
        startActivityForResult(activityResultLauncher, RepairReportEditActivity::class.java, bundle)
    }


    /**
     * The list request is filtered only by the current user's id.
     */
    private fun getList() {
        val user = MTHomeApplication.user!!
        val mParams = mapOf(
            "iAttUserId" to user.userid
        )
        mPresenter!!.getList(mParams)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            getList()
        }
    }
}
