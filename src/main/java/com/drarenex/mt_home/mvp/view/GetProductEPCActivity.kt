/*
 * Lets the user search EPCModel records by keyword and returns the chosen record's EPC and
 * Specification to the calling screen. initView builds the list and opens the keyword dialog at
 * once. Confirming the dialog sends the key through getList to the presenter, which answers in
 * getListSuccess. The title bar action reopens the dialog, and each search replaces the shown
 * rows. Tapping a row sets RESULT_OK with extras "code" and "spc", then closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.GetProductEPCAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IGetProductEPCContract
import com.drarenex.mt_home.mvp.model.EPCModel
import com.drarenex.mt_home.mvp.presenter.GetProductEPCPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class GetProductEPCActivity :
    BaseMVPActivity<IGetProductEPCContract.View, GetProductEPCPresenter>(),
    IGetProductEPCContract.View {
    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: GetProductEPCAdapter
    /**
     * Shared with the adapter and refilled in place, so the adapter always indexes the current
     * results.
     */
    private val dataArray = arrayListOf<EPCModel>()

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): GetProductEPCPresenter {
        return GetProductEPCPresenter(this)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        binding = mBinding as CommandActivityListBinding
        // Binds the included layout on the same root to reach recyclerView and layoutStateful.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar
            .setTitle("图号查询")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("检索") {
                override fun performAction(view: View) {
                    doQuery()
                }
            })

        adapter = GetProductEPCAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : GetProductEPCAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // The screen starts by asking for a keyword. If the dialog is cancelled, the list stays
        // empty until a search returns.
        doQuery()
    }

    /**
     * Each response replaces the rows rather than appending. For example, a search with 3 hits
     * shows 3 rows, and a later search with 0 hits clears them and shows the empty state.
     */
    override fun getListSuccess(response: List<EPCModel>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * The false allowEmptyInput argument refuses a blank entry, so getList is only called with
     * text the user typed. Cancelling changes nothing.
     */
    private fun doQuery() {
        MaterialDialog.Builder(this)
            .title("编码或名称(拼音首字母)")
            .content("请输入检索关键字")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入检索关键字", "", false) { _, charSequence ->
                getList(charSequence.toString())
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    /**
     * The caller reads the chosen record from the "code" and "spc" extras. setResult must come
     * before finish, or the result would not reach the caller.
     */
    private fun itemClick(position: Int) {
        val model = dataArray[position]
        val bundle = Bundle().also {
            it.putString("code", model.EPC)
            it.putString("spc", model.Specification)
        }
        val intent = Intent().also {
            it.putExtras(bundle)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun getList(key: String) {
        // The keyword goes under "strEPC", and "fQueryProductEPC" is passed unchanged to the
        // presenter beside it.
        val map = mapOf("strEPC" to key)
        mPresenter!!.getList("fQueryProductEPC", map)
    }
}
