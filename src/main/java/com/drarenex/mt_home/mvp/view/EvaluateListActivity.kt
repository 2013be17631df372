/*
 * Shows the user's scoring records in a pull-to-refresh list and lets them open a record, start a
 * new one from a chosen form, or delete one. initView wires the title action, refresh listener and
 * adapter, then asks the presenter for the list. The presenter answers through the View callbacks,
 * each of which updates the shared dataArray and the empty/content state. Returning from
 * EvaluateRecordActivity with RESULT_OK reloads the list. The position field carries a row index
 * from the delete tap, through the confirmation, to the success callback.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.EvaluateListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEvaluateListContract
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO
import com.drarenex.mt_home.mvp.presenter.EvaluateListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class EvaluateListActivity: BaseMVPActivity<IEvaluateListContract.View, EvaluateListPresenter>(), IEvaluateListContract.View {

    /**
     * The adapter is given this same list object, and every update mutates it in place before
     * notifying the adapter.
     */
    private var dataArray = ArrayList<EvaluateRecordMainDTO>()
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var adapter: EvaluateListAdapter
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Index of the row last chosen for deletion. It is set by itemDelClick and read by doDelete
     * and deleteEvaluateRecordSuccess, so only one pending delete is tracked at a time.
     */
    private var position:Int = 0

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. A cancelled or non-OK return leaves the list as it is.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.activity.result.ActivityResultCallback {
        if (it.resultCode == RESULT_OK){
            getOrderList()
        }
    })

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EvaluateListPresenter {
        return EvaluateListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding holds what getViewBinding inflated, so this cast matches that method.
        binding = mBinding as CommandActivityRefreshListBinding
        // The refresh layout, recycler view and stateful layout are looked up from the same root
        // view, not from a separate inflation.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("评分表单打分").setLeftClickListener { finish() }
                .addAction(object : TitleBar.TextAction("评分") {
                    override fun performAction(view: View) {
                        getDocList()
                    }
                })

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = EvaluateListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : EvaluateListAdapter.OnAdapterListener {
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

        // This is the first load. Later loads come from a pull-to-refresh or from a RESULT_OK
        // return.
        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Errors can also come from the form-list or delete requests. The refresh indicator is
        // closed only when a pull is actually in progress.
        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Expects a non-null list. It replaces the whole contents rather than appending.
     */
    override fun getListSuccess(response: List<EvaluateRecordMainDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state === RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // For example, a reply with zero records shows the empty view, and one or more records
        // show the list.
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun getEvaluateDocListSuccess(response: List<EvaluateDocMainDTO>?) {
        // Items are added in the same order as response, so the sheet's click position indexes
        // directly into response. An empty reply shows a toast instead of the sheet.
        if (response!!.isNotEmpty()){
            val bottomListSheetBuilder = BottomSheet.BottomListSheetBuilder(this)
            bottomListSheetBuilder.setTitle("选择评分表单")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        val dto = response[position]
                        val map = Bundle()
                        map.putString("docId", dto.id)
                        map.putString("orderId", "")
                        // Picking a form opens a new record (docId, empty orderId), while itemClick also
                        // passes orderId to open an existing record.
                        startActivityForResult(activityResultLauncher, EvaluateRecordActivity::class.java, map)
                    }
            for (dto in response) {
                bottomListSheetBuilder.addItem(dto.title)
            }
            bottomListSheetBuilder.build().show()
        }else{
            toastShow("管理员还没有设置评分表单")
        }
    }

    override fun deleteEvaluateRecordSuccess(response: String?) {
        // Uses the index saved by itemDelClick. The row is removed from both the adapter and
        // dataArray before the empty/content state is rechecked.
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
        // The server's reply string is shown as the toast text.
        toastShow(response!!)
    }

    private fun getDocList(){
        val map = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getEvaluateDocList(map)
    }

    private fun itemDelClick(position: Int) {
        this.position = position
        val dto = dataArray[position]
        // A record whose closed value is "1" cannot be deleted, and no dialog is shown. Any other
        // value goes to the confirmation dialog.
        if (dto.closed == "1"){
            toastShow("该表单已经关闭，不允许删除")
            return
        }
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要删除这条评分记录吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> doDelete() }
                .show()
    }

    /**
     * Opens an existing record by passing its own id as orderId together with its form's docId.
     */
    private fun itemClick(position: Int){
        val dto = dataArray[position]
        val map = Bundle()
        map.putString("orderId", dto.id)
        map.putString("docId", dto.docId)
        startActivityForResult(activityResultLauncher, EvaluateRecordActivity::class.java, map)
    }

    private fun doDelete(){
        // Reads the row through the stored position, because the dialog callback receives no
        // index.
        val dto = dataArray[position]

        val map = mapOf("token" to TokenUtils.getToken(), "id" to dto.id)
        mPresenter!!.deleteEvaluateRecord(map)
    }

    private fun getOrderList(){
        // Only the token is sent, so the presenter returns the full list for that user each time.
        val map = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getList(map)
    }
}
