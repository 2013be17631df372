/*
 * Lets the user pick items from a searched list and hands their codes back to the screen that
 * opened it. On start, a "searchKey" extra from the launching intent is sent to the presenter as
 * "strMAKTX_Like" with "fGetCPSMATNR". The reply arrives in getListSuccess, which fills the list
 * shown by the adapter. Row taps toggle each item's sel flag. The title bar action joins the
 * selected MATNR values with commas and returns them as "selectedMatnr" with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.adapter.MatnrListAdapter
import com.drarenex.mt_home.databinding.ActivityMatnrListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMatnrCPSContract
import com.drarenex.mt_home.mvp.model.MatnrCPS
import com.drarenex.mt_home.mvp.presenter.MatnrCPSPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar

class MatnrCPSListActivity : BaseMVPActivity<IMatnrCPSContract.View, MatnrCPSPresenter>(), IMatnrCPSContract.View {

    private lateinit var adapter: MatnrListAdapter
    private lateinit var binding: ActivityMatnrListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Passed to the adapter once and afterwards only changed in place (cleared, refilled, flags
     * toggled), so every change is followed by notifyDataSetChanged rather than giving the adapter
     * a new list.
     */
    private var dataArray = ArrayList<MatnrCPS>()

    override fun getViewBinding(): ViewBinding {
        return ActivityMatnrListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MatnrCPSPresenter {
        return MatnrCPSPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityMatnrListBinding // 从父类获取binding
        // Binds to the activity root to reach the RecyclerView of the included stateful layout, so
        // binding must be assigned first.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("物料号检索").setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("确定") {
            override fun performAction(view: View) {
                submit()
            }
        })

        adapter = MatnrListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : MatnrListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = RecyclerViewDividerItemDecoration(this)
        includeBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        includeBinding.recyclerView.adapter = adapter

        // Without a "searchKey" extra no request is made, the list stays empty and the title bar
        // action can only show the prompt toast.
        val searchKey = intent.getStringExtra("searchKey")
        if (searchKey != null) {
            val param = mapOf("strMAKTX_Like" to searchKey)
            mPresenter!!.getList("fGetCPSMATNR", param)
        }
    }

    /**
     * Replaces the whole list rather than appending, so selections made before a response arrives
     * are lost.
     */
    override fun getListSuccess(response: List<MatnrCPS>?) {
        dataArray.clear()
        dataArray.addAll(response!!)

        adapter.notifyDataSetChanged()
    }

    private fun itemClick(position: Int) {
        val item = dataArray[position]
        // Toggling lets a second tap undo a selection, and the state is kept on the model item
        // itself rather than in the adapter.
        item.sel = !item.sel
        adapter.notifyDataSetChanged()
    }

    private fun submit() {
        val list = dataArray.filter { it.sel }
        // For example, selected items with MATNR "A" and "B" give "A,B", while no selected items
        // give an empty string, which takes the toast path below.
        val str = list.map{it.MATNR}.joinToString(",")
        if (str.isEmpty()) {
            toastShow("请选择物料号")
            return
        }

        val intent = Intent()
        val bundle = Bundle()
        // The caller reads this result under the same "selectedMatnr" key, so the two must match.
        bundle.putString("selectedMatnr", str)
        intent.putExtras(bundle)

        setResult(RESULT_OK, intent) // 设置返回数据和结果码
        finish() // 结束当前Activity
    }
}
