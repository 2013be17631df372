/*
 * Shows the signed-in user's special attendance (overtime) applications in a pull-to-refresh list,
 * with options to open, delete or add entries. initView sets up the title bar, refresh layout and
 * adapter, reads an optional orderId from the intent, then calls getList. The presenter answers
 * through getListSuccess or showError. Deleting runs in order: itemDelClick checks the row and
 * stores its index in position, the dialog calls doDelete, and deleteByIdSuccess removes that same
 * index. When the apply screen returns RESULT_OK, the list reloads.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.WorkOvertimeListUserAdapter
import com.drarenex.mt_home.databinding.ActivityWorkovertimeListUserBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeListUserContract
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.mvp.presenter.WorkOverTimeListUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class WorkOverTimeListUserActivity : BaseMVPActivity<IWorkOverTimeListUserContract.View, WorkOverTimeListUserPresenter>(),IWorkOverTimeListUserContract.View {
    private lateinit var binding: ActivityWorkovertimeListUserBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Index of the row waiting for delete confirmation. itemDelClick writes it; doDelete and
     * deleteByIdSuccess read it after the dialog and the network round trip.
     */
    private var position: Int = 0
    private lateinit var userAdapter: WorkOvertimeListUserAdapter
    /**
     * This same list instance is handed to the adapter, so it is only ever cleared and refilled,
     * never reassigned.
     */
    private var dataArray = arrayListOf<WorkOverTimeDTO>()
    /**
     * A non-empty value means the detail screen for this order opens after the first successful
     * load. It is then blanked, so later refreshes do not open it again.
     */
    private var orderId:String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityWorkovertimeListUserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WorkOverTimeListUserPresenter {
        return WorkOverTimeListUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityWorkovertimeListUserBinding
        // The refresh layout, recycler view and stateful container come from the included layout,
        // bound against the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root);
        //头部导航栏
        binding.topbar.setTitle("特殊出勤申请").setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("申请") {
                override fun performAction(view: View) {
                    // Launching through activityResultLauncher lets a RESULT_OK return from the
                    // apply screen trigger a reload.
                    startActivityForResult(activityResultLauncher, WorkOverTimeUserActivity::class.java)
                }
            })
        includeBinding.refreshLayout.setOnRefreshListener{
            getList()
        }
        userAdapter = WorkOvertimeListUserAdapter(this, dataArray)
        userAdapter.setOnAdapterListener(object : WorkOvertimeListUserAdapter.OnAdapterListener {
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
        includeBinding.recyclerView.adapter = userAdapter
        // Read before the first getList, so the first getListSuccess can see it.
        orderId = intent.getStringExtra("orderId")
        getList()
    }

    private fun getList() {
        val params = mapOf(
            "token" to TokenUtils.getToken()
        )
        // Only the token is sent, so the server picks whose records to return. The result comes
        // back through getListSuccess or showError.
        mPresenter!!.getList(params)
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg);
        // Only a pull-to-refresh leaves the layout in Refreshing state. The initial load from
        // initView has nothing to finish here.
        if (includeBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }
    }

    override fun getListSuccess(response: List<WorkOverTimeDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        userAdapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
        // Runs after the list is filled, so going back from the detail screen lands on a loaded
        // list.
        if (!orderId.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivity(WorkOverTimeInfoActivity::class.java, bundle)
            orderId = ""
        }
    }

    override fun deleteByIdSuccess(response: String?) {
        toastShow(response!!)
        // position is the index stored in itemDelClick before the confirmation dialog opened.
        userAdapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        userAdapter.notifyDataSetChanged()
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemDelClick(position: Int) {
        val dto = dataArray[position]
        // A row can be deleted only when every review result string is empty. For example, a
        // non-empty workshopResult returns early and no dialog appears.
        if (dto.sectionResult.length > 0){ // 部门已审核
            return
        }
        if (dto.workshopResult.length > 0){ // 车间已审核
            return
        }
        if (dto.sectionResult.length > 0){
            return
        }
        if (dto.presidentResult.length > 0){ // 经理已审核
            return
        }
        // Stored because the dialog's positive callback runs later and doDelete reads the index
        // from here.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条加班记录吗")
            .negativeText("取消").positiveText("确定")
            .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                doDelete()
            })
            .show()
    }

    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivity(WorkOverTimeInfoActivity::class.java, bundle)
    }

    private fun doDelete() {
        // Uses the index saved in itemDelClick, because doDelete itself takes no argument.
        val dto = dataArray[position]
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to dto.id
        )
        mPresenter!!.deleteById(params)
    }

    /**
     * Registered as a property initializer, so it exists during construction. The Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 刷新列表
                getList()
            }
        }
}
