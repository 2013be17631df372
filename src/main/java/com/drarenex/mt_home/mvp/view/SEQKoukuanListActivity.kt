/*
 * Shows a pull-to-refresh list of supplier deduction records for the current user. Users can open
 * a record, delete an eligible record after confirming, and, for one user type, add a new record.
 * initView wires the title bar, refresh layout and adapter, then requests the list. The presenter
 * answers through getListSuccess, deleteByIdSuccess or showError. dataArray is shared by the
 * activity and the adapter, and the position field carries the chosen row from itemDelClick
 * through doDelete to deleteByIdSuccess.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SEQKoukuanListAdapter
import com.drarenex.mt_home.databinding.ActivitySeqkoukuanlistBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISEQKoukuanListContract
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.presenter.SEQKoukuanListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * SEQ供应商扣款
 */
class SEQKoukuanListActivity :
    BaseMVPActivity<ISEQKoukuanListContract.View, SEQKoukuanListPresenter>(),
    ISEQKoukuanListContract.View {
    private lateinit var binding: ActivitySeqkoukuanlistBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private var dataArray: ArrayList<SEQKoukuanBean> = arrayListOf()
    private lateinit var adapter: SEQKoukuanListAdapter
    override fun getViewBinding(): ViewBinding {
        return ActivitySeqkoukuanlistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SEQKoukuanListPresenter {
        return SEQKoukuanListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding holds the binding inflated by getViewBinding, cast back to its concrete type;
        // it must be set before anything below touches binding.
        binding = mBinding as ActivitySeqkoukuanlistBinding
        // The refresh layout, recycler view and stateful layout come from an included layout, so
        // they are bound against the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("SQE供应商扣款").setLeftClickListener {
            finish()
        }
        // The add action appears only when mtmesKouKuangUserType is 1; user is force-unwrapped, so
        // a null user throws here.
        if (MTHomeApplication.user!!.mtmesKouKuangUserType == 1) {
            binding.topbar.addAction(object : TitleBar.TextAction("新增") {
                override fun performAction(view: View) {
                    startActivityForResult(activityResultLauncher, SEQKoukuanCreateActivity::class.java)
                }
            })
        }
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        // The adapter keeps a reference to dataArray, so later clear, addAll and removeAt calls
        // show up once the adapter is notified.
        adapter = SEQKoukuanListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : SEQKoukuanListAdapter.OnAdapterListener {

            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(this)
        )
        includeBinding.recyclerView.adapter = adapter

        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh runs only if a pull gesture is in progress; the first load from initView
        // never enters the refreshing state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * The whole list is replaced, not appended to; a null response throws at the force-unwrap.
     */
    override fun getListSuccess(response: MutableList<SEQKoukuanBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty result shows the placeholder view instead of a blank list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun deleteByIdSuccess(response: String?) {
        toastShow("删除成功")
        // Uses the index stored by itemDelClick when the dialog was opened, not one passed back by
        // the presenter.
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
     * Index of the row awaiting deletion, written by itemDelClick and read by doDelete and
     * deleteByIdSuccess.
     */
    private var position = 0
    private fun itemDelClick(position: Int) {
        val obj = dataArray[position]
        // Rows whose iOptOrder is above 2 get no dialog; for example, 3 returns here, while 2
        // proceeds to confirmation.
        if (obj.iOptOrder > 2) {
            return
        }
        this.position = position
        MaterialDialog.Builder(this).title("提示").content("确定要删除这条记录吗？").negativeText("取消")
            .positiveText("确定").onPositive { _, _ ->
                doDelete()
            }.show()

    }

    private fun doDelete() {
        val bean = dataArray[position]

        val params = mapOf("ID" to bean.ID.toString(), "iUserId" to MTHomeApplication.user!!.userid)
        mPresenter!!.deleteById(params)
    }

    private fun itemClick(position: Int) {
        val bean = dataArray[position]
        val bundle = Bundle()
        // The check screen receives the record ID as a string under the key "orderId".
        bundle.putString("orderId", bean.ID.toString())
        startActivity(SEQKoukuanCheckActivity::class.java, bundle)
    }

    private fun getList() {
        val params = mapOf("iUserId" to MTHomeApplication.user!!.userid)
        mPresenter!!.getList(params)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts; a
     * RESULT_OK return from the create screen reloads the list.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getList()
            }
        }
}
