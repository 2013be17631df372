/*
 * Shows stock rows for items the user picks through a keyword search. The title bar action, or
 * getList when nothing is chosen yet, opens a dialog whose keyword is passed as "searchKey" to
 * MatnrCPSListActivity through activityResultLauncher. A RESULT_OK reply with a non-empty
 * "selectedMatnr" is stored and triggers getList, which calls the presenter with "fGetStockCPS"
 * and that value under "strMATNR". getListSuccess replaces the rows, ends a running
 * pull-to-refresh and switches the stateful layout between empty and content; showError also ends
 * the refresh. Because selectedMatnr is kept, a later pull-to-refresh repeats the same query.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.adapter.MatnrStockListAdapter
import com.drarenex.mt_home.databinding.ActivityMatnrstockcpsListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMatnrStockListContract
import com.drarenex.mt_home.mvp.model.MatnrStockCPS
import com.drarenex.mt_home.mvp.presenter.MatnrStockListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class MatnrStockCPSListActivity : BaseMVPActivity<IMatnrStockListContract.View, MatnrStockListPresenter>(), IMatnrStockListContract.View {

    private lateinit var adapter: MatnrStockListAdapter
    private lateinit var binding: ActivityMatnrstockcpsListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private var dataArray = ArrayList<MatnrStockCPS>()
    /**
     * Holds the comma-joined codes returned by the selection screen; getList treats the empty
     * starting value as "ask for a keyword" instead of querying.
     */
    private var selectedMatnr: String = ""

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                // 处理返回的数据
                val strData = data.getStringExtra("selectedMatnr")
                // A cancelled or empty reply leaves the previous selectedMatnr and the rows on
                // screen unchanged.
                if (!strData.isNullOrEmpty()) {
                    selectedMatnr = strData
                    getList()
                }
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityMatnrstockcpsListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MatnrStockListPresenter {
        return MatnrStockListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityMatnrstockcpsListBinding // 从父类获取binding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("成品丝库存查询").setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("查询") {
            override fun performAction(view: View) {
                inputCode()
            }
        })
        // A refresh reruns the last stored query, or opens the keyword dialog when nothing has
        // been selected yet.
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        adapter = MatnrStockListAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = RecyclerViewDividerItemDecoration(this)
        includeBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        includeBinding.recyclerView.adapter = adapter
        // Starts in the empty state, since no query can run until a selection comes back.
        includeBinding.layoutStateful.showEmpty()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only finishes a refresh that is actually running, because requests also start from the
        // launcher callback with no refresh in progress.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<MatnrStockCPS>?) {
        dataArray.clear()
        dataArray.addAll(response!!)

        adapter.notifyDataSetChanged()

        // Same guard as in showError, because this response may come from either a pull-to-refresh
        // or a new selection.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // For example, zero rows show the empty view, and one or more rows show the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun inputCode() {
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入检索关键字")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入检索关键字", "", false) { _, input ->
                val key = input.toString()
                // The keyword goes on unchanged as the "searchKey" extra, which
                // MatnrCPSListActivity reads to run its search.
                val bundle = Bundle()
                bundle.putString("searchKey", key)
                // The selection comes back through activityResultLauncher, which stores it and
                // reloads the list.
                startActivityForResult(
                    activityResultLauncher,
                    MatnrCPSListActivity::class.java,
                    bundle
                )
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    private fun getList() {
        // With no selected codes there is nothing to query, so the user is sent back to the
        // keyword dialog.
        if (selectedMatnr.isEmpty()) {
            inputCode()
            return
        }
        // For example, selections "A" and "B" arrive as "A,B" and are sent as one strMATNR value,
        // not as separate requests.
        val param = mapOf("strMATNR" to selectedMatnr)
        mPresenter!!.getList("fGetStockCPS", param)
    }

}
