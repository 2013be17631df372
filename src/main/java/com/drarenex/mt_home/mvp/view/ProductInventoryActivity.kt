/*
 * Shows finished-goods stock filtered by a drawing number, using the presenter query WMS_Get_Stock
 * with the code passed as strCalias. A tap on the search bar or a pull-to-refresh reaches getList,
 * which prompts for a code until one has been entered. On success, the shared list is refilled
 * with the returned rows, and a subtotal row of summed qty is placed after each consecutive run of
 * equal calias. Finally, any active refresh is finished and the stateful layout shows either the
 * empty view or the content.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.adapter.ProductInventoryAdapter
import com.drarenex.mt_home.databinding.ActivityProductinventoryBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProductInventoryContract
import com.drarenex.mt_home.mvp.model.ProductInventoryBean
import com.drarenex.mt_home.mvp.presenter.ProductInventoryPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ProductInventoryActivity: BaseMVPActivity<IProductInventoryContract.View, ProductInventoryPresenter>(), IProductInventoryContract.View {
    private lateinit var binding: ActivityProductinventoryBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: ProductInventoryAdapter
    /**
     * The adapter keeps a reference to this list, which is why getListSuccess mutates it in place
     * and then calls notifyDataSetChanged.
     */
    private val dataArray = ArrayList<ProductInventoryBean>()
    /**
     * Stays empty until the dialog is confirmed, and each later refresh reuses it.
     */
    private var drawCode: String = ""
    override fun getViewBinding(): ViewBinding {
        return ActivityProductinventoryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductInventoryPresenter {
        return ProductInventoryPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityProductinventoryBinding
        // The included layout's views are bound from the root, which gives access to the refresh
        // layout, recycler view and stateful layout.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("成品库存查询")
        binding.topbar.setLeftClickListener { this.finish() }
        adapter = ProductInventoryAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        includeBinding.refreshLayout.setOnRefreshListener { getList() }
        binding.layoutSearch.setOnClickListener { inputCode() }
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Checks the refresh state first, because a failure can also follow a dialog search where
        // no pull-to-refresh is running.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }
    override fun getListSuccess(response: MutableList<ProductInventoryBean>?) {
        dataArray.clear()
        // maktx tracks the calias of the run being summed and subTotal the qty collected so far,
        // with the empty string marking the start.
        var maktx: String = ""
        var subTotal: Int = 0
        if (response!!.isNotEmpty()) {
            for (i in response.indices) {
                val bean = response[i]
                // For example, calias X,Y,Y with qty 1,2,5 gives X 1, subtotal 1, Y 2, Y 5,
                // subtotal 7.
                if (maktx != bean.calias) {
                    // A run that was already open ends here with a subtotal row, and the sum
                    // restarts from this row's qty.
                    if (maktx.isNotEmpty()) {
                        val b = ProductInventoryBean()
                        b.calias = "小计："
                        b.qty = subTotal
                        dataArray.add(b)
                        subTotal = 0
                        maktx = bean.calias.toString()
                        subTotal += bean.qty
                    } else {
                        maktx = bean.calias.toString()
                        subTotal += bean.qty
                    }
                } else {
                    subTotal += bean.qty
                }
                dataArray.add(bean)
            }
            // Adds the trailing subtotal only when the last run's sum is positive, so a run
            // totalling zero gets none.
            if (subTotal > 0) {
                val b = ProductInventoryBean()
                b.calias = "小计："
                b.qty = subTotal
                dataArray.add(b)
            }
        }
        adapter.notifyDataSetChanged()

        if(includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        // A response with no rows leaves dataArray empty and shows the empty state.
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
                // The dialog does not accept an empty entry, so the criteria label and the query
                // always use a non-empty code.
                binding.lblCriteria.text = "图号：$drawCode"
                getList()
            }.negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }
    private fun getList(){
        // This guard also catches a pull-to-refresh made before any search and turns it into the
        // input prompt.
        if(drawCode.isEmpty()){
            toastShow("请输入图号")
            inputCode()
            return
        }
        // This differs from the full-stock screen only in the query name; the results arrive in
        // getListSuccess or showError.
        mPresenter!!.getList("WMS_Get_Stock", mapOf("strCalias" to drawCode))
    }
}
