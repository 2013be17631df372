/*
 * Shows finished-goods stock for one drawing number, querying the presenter with the name
 * WMS_Get_Stock2 and the code under the key strCalias. Both the search bar and pull-to-refresh go
 * through getList, which opens the input dialog instead of querying while no code is set.
 * getListSuccess rebuilds the list shared with the adapter, adding a subtotal row after each run
 * of rows with the same MAKTS. It then ends any running refresh and switches the stateful layout
 * between its empty and content states.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.adapter.ProductInventory2Adapter
import com.drarenex.mt_home.databinding.ActivityProductinventory2Binding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProductInventory2Contract
import com.drarenex.mt_home.mvp.model.ProductInventory2Bean
import com.drarenex.mt_home.mvp.presenter.ProductInventory2Presenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ProductInventory2Activity: BaseMVPActivity<IProductInventory2Contract.View, ProductInventory2Presenter>(), IProductInventory2Contract.View {
    private lateinit var binding: ActivityProductinventory2Binding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ProductInventory2Adapter
    /**
     * This is the same list instance handed to the adapter in initView, so it is cleared and
     * refilled in place rather than replaced.
     */
    private val dataArray = ArrayList<ProductInventory2Bean>()
    /**
     * Holds the last code confirmed in the dialog; while it is empty, getList prompts for a code
     * instead of querying.
     */
    private var drawCode: String = ""
    override fun getViewBinding(): ViewBinding {
        return ActivityProductinventory2Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductInventory2Presenter {
        return ProductInventory2Presenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityProductinventory2Binding
        // The refresh layout, recycler view and stateful layout are found from this screen's root
        // view through the included layout's binding.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("成品库存(全)").setLeftClickListener { this.finish() }
        adapter = ProductInventory2Adapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        includeBinding.refreshLayout.setOnRefreshListener { getList() }
        binding.layoutSearch.setOnClickListener { inputCode() }
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Stops the spinner only when a pull-to-refresh is running; a search started from the
        // dialog has no spinner to end.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }
    override fun getListSuccess(response: MutableList<ProductInventory2Bean>?) {
        dataArray.clear()
        // maktx holds the MAKTS of the current run and subTotal sums its CLABS; an empty maktx
        // means no run has started yet.
        var maktx: String = ""
        var subTotal: Int = 0
        if (response!!.isNotEmpty()) {
            for (i in response.indices) {
                val bean = response[i]
                // Only consecutive rows are merged, so rows need to arrive ordered by MAKTS. For
                // example, MAKTS A,A,B with CLABS 2,3,4 gives A 2, A 3, subtotal 5, B 4, subtotal
                // 4.
                if (maktx != bean.MAKTS) {
                    // A change after an earlier run closes that run with a subtotal row, then
                    // starts the new sum from this row's CLABS.
                    if (maktx.isNotEmpty()) {
                        val b = ProductInventory2Bean()
                        b.MAKTS = "小计："
                        b.CLABS = subTotal
                        dataArray.add(b)
                        subTotal = 0
                        maktx = bean.MAKTS.toString()
                        subTotal += bean.CLABS
                    } else {
                        maktx = bean.MAKTS.toString()
                        subTotal += bean.CLABS
                    }
                } else {
                    subTotal += bean.CLABS
                }
                dataArray.add(bean)
            }
            // Closes the last run, but a final sum of zero or less adds no trailing subtotal row.
            if (subTotal > 0) {
                val b = ProductInventory2Bean()
                b.MAKTS = "小计："
                b.CLABS = subTotal
                dataArray.add(b)
            }
        }
        adapter.notifyDataSetChanged()

        if(includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty response leaves dataArray empty, so the empty state is shown instead of the
        // list.
        if(dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun inputCode() {
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入图号")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入图号", "", false) { _, input ->
                drawCode = input.toString()
                // Runs on confirm; the false passed to input disallows an empty entry, so drawCode
                // is non-empty before the search starts.
                binding.lblCriteria.text = "图号：$drawCode"
                getList()
            }.negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }
    private fun getList(){
        // With no code, the dialog opens instead, and its confirm calls back into getList once
        // drawCode is set.
        if(drawCode.isEmpty()){
            toastShow("请输入图号")
            inputCode()
            return
        }
        // The results return through getListSuccess, or through showError on failure.
        mPresenter!!.getList("WMS_Get_Stock2", mapOf("strCalias" to drawCode))
    }
}
