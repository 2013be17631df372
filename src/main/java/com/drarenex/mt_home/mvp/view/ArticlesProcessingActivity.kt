/*
 * Shows a work-in-progress list for one drawing number, held in `code`. The number comes from a
 * text-input dialog or from the result of GetProductEPCActivity, and both are offered through the
 * title-bar search sheet. getList then asks the presenter for the route and the WIP rows. The
 * presenter answers through the contract callbacks, which fill the labels and the list and switch
 * the stateful layout between content, empty and error.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.ArticlesProcessingAdapter
import com.drarenex.mt_home.databinding.ActivityArticlesprocessingBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IArticlesProcessingContract
import com.drarenex.mt_home.mvp.model.ArticlesProcessingBean
import com.drarenex.mt_home.mvp.model.ArticlesProcessingRoute
import com.drarenex.mt_home.mvp.presenter.ArticlesProcessingPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 在制品查询 窗口
 */
class ArticlesProcessingActivity  : BaseMVPActivity<IArticlesProcessingContract.View,ArticlesProcessingPresenter>(), IArticlesProcessingContract.View {

    private lateinit var binding : ActivityArticlesprocessingBinding
    /**
     * Bound to the activity's root, so the included refresh/recycler views are found inside the
     * main layout.
     */
    private lateinit var includeBinding : LayoutSmartRefreshRecyclerviewBinding   // recyclerview 自定义类 就是把这个复合控件以 include 方式导入的

    private lateinit var adapter: ArticlesProcessingAdapter
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then the
     * adapter is notified; replacing it would leave the adapter on the old list.
     */
    private var dataArray = ArrayList<ArticlesProcessingBean>()

    /**
     * The current drawing number, empty until the user picks or types one; getList refuses to
     * query while it is empty.
     */
    private var code = ""

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. An OK
     * result carries "code" and "spc" extras, which fill both labels before reloading.
     */
    private val activityResultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                code = it.getStringExtra("code")!!
                val spc = it.getStringExtra("spc")!!
                binding.lblEpcCode.text = code
                binding.lblSpeci.text = spc
                getList()
            }
        }
    }


    override fun getViewBinding(): ViewBinding {
        return ActivityArticlesprocessingBinding.inflate(layoutInflater);
    }

    override fun createPresenter(): ArticlesProcessingPresenter {
        return ArticlesProcessingPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityArticlesprocessingBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar
            .setTitle("在制品查询")
            .setLeftClickListener(View.OnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            })
            .addAction(object : TitleBar.ImageAction(R.drawable.svg_search) {
                override fun performAction(view: View) {
                    searchKeySel()
                }
            })

        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }


        adapter = ArticlesProcessingAdapter(this,dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter


    }

    /**
     * Stops the pull-to-refresh animation only if one is running, then shows the error state,
     * whose retry reruns getList.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()

        includeBinding.layoutStateful.showError {
            getList()
        }
    }


    override fun getRouteByEpcSuccess(response: ArticlesProcessingRoute?) {
        binding.lblRoute.text = response!!.cRoute

    }

    /**
     * Copies the rows and sums iNumberA and iNumberF, skipping empty strings. For example, "3" and
     * "2.5" give 5.5.
     */
    override fun getListSuccess(response: MutableList<ArticlesProcessingBean>?) {
        dataArray.clear()

        var fSum = 0.0
        var fSumF = 0.0
        for (item in response!!) {
            if (item.iNumberA.isNotEmpty())
                fSum += item.iNumberA.toDouble()

            if (item.iNumberF.isNotEmpty())
                fSumF += item.iNumberF.toDouble()

            dataArray.add(item)
        }

        // A "合计：" total row is appended only when a sum is positive. If every value is empty or
        // zero, no total row appears and an empty response still shows the empty state.
        if (fSum > 0 || fSumF > 0){
            val item = ArticlesProcessingBean()
            item.cProcess = "合计："
            item.iNumberA = fSum.toString()
            item.iNumberF = fSumF.toString()
            dataArray.add(item)
        }

        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()

        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }
        else{
            includeBinding.layoutStateful.showContent()
        }
    }





    /**
     * Position 0 opens manual entry and position 1 opens product lookup, matching the order of
     * addItem below.
     */
    private fun searchKeySel(){
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                if (position == 0){  // 输入图号
                    doQuery()
                }
                else  if (position == 1){  // 检索图号
                    startActivityForResult(activityResultLauncher,GetProductEPCActivity::class.java)
                }
            }
        builder.addItem("输入图号")
        builder.addItem("检索图号")
        builder.build().show()
    }

    /**
     * Input is not allowed to be empty. Manual entry has no specification, so the spec label is
     * cleared.
     */
    private fun doQuery(){
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入图号")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(
                "请输入图号",
                "",
                false
            ) { dialog, input ->
                code = input.toString()
                binding.lblEpcCode.text = code
                binding.lblSpeci.text = ""
                getList()
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    /**
     * With no code, this prompts for one instead of querying, so every path into the list ends in
     * a request with a non-empty code. The route and list requests are sent separately, and each
     * fills its own part of the screen when its callback returns.
     */
    private fun getList(){

        if (code.isEmpty()){
            doQuery()
            return
        }
        mPresenter!!
            .getRouteByEpc("fQueryProductRoute", mapOf("strEPC" to  code ))
        mPresenter!!
            .getList("fWIP", mapOf("strProductEPC" to code))
    }




}
