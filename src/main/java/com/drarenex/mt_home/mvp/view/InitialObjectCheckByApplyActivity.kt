/*
 * Shows one document's details for review and lets the user submit a status correction with an
 * opinion. On setup it reads the "orderId" extra and asks the presenter to load the document, and
 * the presenter's success callback rebuilds the shared dataArray list that the adapter renders.
 * Choosing a status from the bottom sheet fills lblResult, which submitDialog requires before
 * confirming. doCheck then sends id, result and opinion through the presenter, and
 * updateStateSuccess reports RESULT_OK and closes, while the back button reports RESULT_CANCELED.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.InitialObjectInfoAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInitialObjectCheckByApplyContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.InitialObjectCheckByApplyPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 单据审批
 *
 */
class InitialObjectCheckByApplyActivity :
    BaseMVPActivity<IInitialObjectCheckByApplyContract.View, InitialObjectCheckByApplyPresenter>(),
    IInitialObjectCheckByApplyContract.View {

    /**
     * Mixed rows for the adapter: a String entry is added before each group as its title, and
     * SetItemBean entries carry label/value pairs. The adapter is given this same list, so edits
     * show only after notifyDataSetChanged.
     */
    private val dataArray: ArrayList<Any> = ArrayList()

    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter: InitialObjectInfoAdapter

    /**
     * Read from the launching intent in initView and reused as the "id" for both the load request
     * and the update request.
     */
    private var orderId: String? = ""
    /**
     * Holds the most recent response passed to getOrderByIdSuccess.
     */
    private var item: InitialObjectMainDTO? = null

    /**
     * initView casts mBinding to CommandActivityCheckBinding, so the type inflated here must stay
     * the same.
     */
    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InitialObjectCheckByApplyPresenter {
        return InitialObjectCheckByApplyPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        // Binds the included stateful list layout against the same root view, giving access to its
        // recyclerView.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("初物联络单")
            .setLeftClickListener {
                // A cancelled result tells the caller that no status was submitted from this
                // screen.
                setResult(Activity.RESULT_CANCELED)
                this@InitialObjectCheckByApplyActivity.finish()
            }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        binding.lblOpinionTitle.text = "修正描述："
        binding.txtOpinion.hint = "请输入审核意见"

        binding.lblResultTitle.text = "状态修正："

        adapter = InitialObjectInfoAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("状态修正")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    // The index follows the addItem order below: 0 is the first item ("暂停") and 1
                    // is the second ("终止"), so reordering the items changes the mapping.
                    when (index) {
                        0 -> {
                            binding.lblResult.text = "暂停"
                        }
                        1 -> {
                            binding.lblResult.text = "终止"
                        }
                    }
                }
                .addItem("暂停")
                .addItem("终止")
                .build()
                .show()
        }

        // Loading starts only after the adapter is assigned, because the success callback calls
        // adapter.notifyDataSetChanged on the lateinit field.
        orderId = intent.getStringExtra("orderId")
        mPresenter!!.getOrderById(mapOf("id" to orderId!!))
    }

    /**
     * Builds the fixed document rows first, then appends one review group per department only when
     * that department's result is non-empty. For example, if only massResult is non-empty, the
     * list gets the base title and rows plus five more entries: the quality heading and its four
     * rows.
     */
    override fun getOrderByIdSuccess(response: InitialObjectMainDTO?) {
        item = response

        // Clearing first keeps rows from being duplicated if the load callback runs more than
        // once.
        dataArray.clear()

        dataArray.add("单据信息")
        dataArray.add(SetItemBean("编号：", response!!.code))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        dataArray.add(
            SetItemBean(
                "申请日期：",
                DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")
            )
        )
        dataArray.add(SetItemBean("初物数量：", response.query))
        dataArray.add(SetItemBean("主机厂：", response.factory))
        dataArray.add(SetItemBean("零件号：", response.partCode))
        dataArray.add(SetItemBean("规格：", response.specs))
        dataArray.add(SetItemBean("表面：", response.surface))
        dataArray.add(SetItemBean("计划数：", response.query))
        dataArray.add(SetItemBean("备注：", response.remark))
        dataArray.add(SetItemBean("成本是否增加评估：", response.costIncrease))
        dataArray.add(SetItemBean("增加成本涉及的工序：", response.costProcesses))
        dataArray.add(SetItemBean("初物验证批次数：", response.checkBatchNo))
        dataArray.add(SetItemBean("初物验证审批工序：", response.checkProcess))
        dataArray.add(SetItemBean("初物验证项目及方法：", response.checkItem))
        dataArray.add(SetItemBean("变化点原因：", response.reason))
        dataArray.add(SetItemBean("变化点：", response.point))
        dataArray.add(SetItemBean("详细描述：", response.detailDescribe))
        dataArray.add(SetItemBean("初物类型：", response.outInSideType))
        dataArray.add(SetItemBean("状态修正：", response.state))
        dataArray.add(
            SetItemBean(
                "状态修正时间：",
                DateTimeUtil.format(response.stateDatetime, "yyyy-MM-dd HH:mm")
            )
        )
        dataArray.add(SetItemBean("状态修正描述：", response.stateDes))
        // Each department block (production, supply, quality, technology) follows the same
        // pattern: a heading and four rows, added only when that department has a result.
        if (response.produceResult.isNotEmpty()) {
            dataArray.add("生产部评审")
            dataArray.add(SetItemBean("生产部意见：", response.produceResult))
            dataArray.add(SetItemBean("生产部描述：", response.produceOpinion))
            dataArray.add(SetItemBean("生产评审人：", response.produceName))
            dataArray.add(
                SetItemBean(
                    "生产评审时间：",
                    DateTimeUtil.format(response.produceDate, "yyyy-MM-dd HH:mm")
                )
            )
        }
        if (response.supplyResult.isNotEmpty()) {
            dataArray.add("供应部评审")
            dataArray.add(SetItemBean("供应部意见：", response.supplyResult))
            dataArray.add(SetItemBean("供应部描述：", response.supplyOpinion))
            dataArray.add(SetItemBean("供应评审人：", response.supplyName))
            dataArray.add(
                SetItemBean(
                    "供应评审时间：",
                    DateTimeUtil.format(response.supplyDate, "yyyy-MM-dd HH:mm")
                )
            )
        }
        if (response.massResult.isNotEmpty()) {
            dataArray.add("质量部评审")
            dataArray.add(SetItemBean("质量部意见：", response.massResult))
            dataArray.add(SetItemBean("质量部描述：", response.massOpinion))
            dataArray.add(SetItemBean("质量评审人：", response.massName))
            dataArray.add(
                SetItemBean(
                    "质量评审时间：",
                    DateTimeUtil.format(response.massDate, "yyyy-MM-dd HH:mm")
                )
            )
        }
        if (response.technologyResult.isNotEmpty()) {
            dataArray.add("技术部评审")
            dataArray.add(SetItemBean("技术部意见：", response.technologyResult))
            dataArray.add(SetItemBean("技术部描述：", response.technologyOpinion))
            dataArray.add(SetItemBean("技术评审人：", response.technologyName))
            dataArray.add(
                SetItemBean(
                    "技术评审时间：",
                    DateTimeUtil.format(response.technologyDate, "yyyy-MM-dd HH:mm")
                )
            )
        }

        // A full refresh is used because the whole list was replaced, not individual rows.
        adapter.notifyDataSetChanged()
    }

    override fun updateStateSuccess(response: String?) {
        // The server's response text is shown as the toast, and RESULT_OK lets the caller know the
        // state was updated.
        toastShow(response!!)
        setResult(Activity.RESULT_OK)

        this@InitialObjectCheckByApplyActivity.finish()
    }

    private fun submitDialog() {
        // lblResult stays empty until an item is chosen in the bottom sheet, so this blocks
        // submitting without a status.
        if (binding.lblResult.text.length == 0) {
            toastShow("请选择修正状态")
            return
        }

        // The request is sent only from the positive button, so cancelling the dialog leaves
        // everything unchanged.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doCheck() }
            .show()
    }

    /**
     * Sends the displayed status text as "result" and the typed text as "opinion", which may be an
     * empty string, together with the same orderId used for loading.
     */
    private fun doCheck() {
        val map: MutableMap<String, String> = HashMap<String, String>()
        map["id"] = orderId!!
        map["result"] = binding.lblResult.text.toString()
        map["opinion"] = binding.txtOpinion.text.toString()

        mPresenter!!.updateState(map)
    }
}
