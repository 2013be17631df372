/*
 * Loads one order by the `orderId` extra, shows it as a sectioned list, and lets the current user
 * record or revoke their department's review of it. `initView` wires the toolbar, three
 * bottom-sheet pickers and the list, then asks the presenter for the order. `getOrderByIdSuccess`
 * fills `dataArray`, sets `cancelCheck` and decides which optional input sections are visible.
 * Submitting validates the visible sections, asks for confirmation, and `doCheck` picks one
 * presenter call by matching the user id against the order's department ids. `item`, `cancelCheck`
 * and those section visibilities are shared state that the pickers, validation and `doCheck` all
 * read.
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
import com.drarenex.mt_home.databinding.ActivityInitialobjectCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInitialObjectCheckContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.InitialObjectCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * Implements the contract's view callbacks: the presenter reports back through
 * `getOrderByIdSuccess`, `doCheckSuccess`, `doUnCheckSuccess` and `sendNoticeSuccess`.
 */
class InitialObjectCheckActivity :
    BaseMVPActivity<IInitialObjectCheckContract.View, InitialObjectCheckPresenter>(), IInitialObjectCheckContract.View {

    override fun createPresenter(): InitialObjectCheckPresenter {
        return InitialObjectCheckPresenter(this)
    }

    private lateinit var binding: ActivityInitialobjectCheckBinding
    /**
     * Returns a newly inflated binding. `initView` reads it back through `mBinding` and casts it,
     * so the type inflated here must match that cast.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityInitialobjectCheckBinding.inflate(layoutInflater)
    }

    /**
     * Bound to the same root view as `binding`, so the stateful list layout's views, including
     * `recyclerView`, must be reachable from that root.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: InitialObjectInfoAdapter
    /**
     * Holds two kinds of entries: plain `String` entries act as section headers and `SetItemBean`
     * entries are label/value rows. The adapter gets this same list, so it is cleared and refilled
     * in place and then followed by `notifyDataSetChanged`.
     */
    private val dataArray = arrayListOf<Any>()
    private var orderId = ""
    /**
     * Stays null until `getOrderByIdSuccess` runs. The mold picker and `doCheck` dereference it
     * with `!!`, so both require the order to have loaded first.
     */
    private var item: InitialObjectMainDTO? = null

    // Set when the current user has already reviewed this order, so submitting revokes the review
    private var cancelCheck = false
    /**
     * Options for the mold picker, cleared and rebuilt on every tap. The sheet's click position
     * indexes straight into this list, so items must be added in the same order as the list.
     */
    private val itemCheckArray = arrayListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityInitialobjectCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        // The back arrow returns `RESULT_CANCELED`. The "提交" action only opens validation; nothing
        // is sent until the confirmation dialog is accepted.
        binding.topbar.setTitle("初物联络单").setLeftClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })

        adapter = InitialObjectInfoAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Conclusion picker. Its items depend on `cancelCheck`: a single "取消审核" item when
        // revoking, otherwise "同意" then "不同意". Position 0 therefore means whichever item came
        // first, and position 1 exists only in the non-revoke case.
        binding.layoutResult.setOnClickListener {
            val dialog = BottomSheet.BottomListSheetBuilder(this)
            dialog.setTitle("评审意见").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                when (position) {
                    0 -> {
                        if (cancelCheck) {
                            binding.lblResult.text = "取消审核"
                            // The opinion is prefilled only while empty, so text the user already
                            // typed is kept.
                            if (binding.txtOpinion.text.toString().isEmpty()) binding.txtOpinion.setText("取消审核")
                        } else {
                            binding.lblResult.text = "同意"
                            if (binding.txtOpinion.text.toString().isEmpty()) binding.txtOpinion.setText("同意")
                        }
                    }
                    1 -> {
                        binding.lblResult.text = "不同意"
                        if (binding.txtOpinion.text.toString().isEmpty()) binding.txtOpinion.setText("不同意")
                    }
                }
            }
            // Items are added after the listener is set but before `build()`. The order of the
            // `addItem` calls defines the positions the `when` above switches on.
            if (cancelCheck) {
                dialog.addItem("取消审核")
            } else {
                dialog.addItem("同意").addItem("不同意")
            }
            dialog.build().show()
        }

        binding.layoutOutInSide.setOnClickListener {
            val dialog = BottomSheet.BottomListSheetBuilder(this)
            // Positions 0 and 1 correspond to the two `addItem` calls below, in the same order.
            dialog.setTitle("初物类型").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                when (position) {
                    0 -> {
                        binding.lblOutInSide.text = "外部初物"
                    }
                    1 -> {
                        binding.lblOutInSide.text = "内部初物"
                    }
                }
            }.addItem("外部初物").addItem("内部初物").build().show()
        }

        // The title and options depend on which role ids equal the user id, and the three checks
        // are not exclusive. For example, a user matching both `supplyId` and `moldId` gets four
        // items ("是", "否", "是", "否") under the mold title, because the last matching check sets
        // the title.
        binding.layoutMold.setOnClickListener {
            var title = ""
            itemCheckArray.clear()
            if (item!!.supplyId == MTHomeApplication.user!!.userid) {
                title = "变更是否涉及原、辅料变化(包括模具、药水等)"
                itemCheckArray.add("是")
                itemCheckArray.add("否")
            }
            if (item!!.technologyId == MTHomeApplication.user!!.userid) {
                title = "是否需统计以下数据"
                itemCheckArray.add("CMK：是")
                itemCheckArray.add("CMK：否")
                itemCheckArray.add("CPK：是")
                itemCheckArray.add("CPK：否")
                itemCheckArray.add("PPK：是")
                itemCheckArray.add("PPK：否")
            }
            if (item!!.moldId == MTHomeApplication.user!!.userid) {
                title = "变更是否涉及模具图纸变化"
                itemCheckArray.add("是")
                itemCheckArray.add("否")
            }

            val dialog = BottomSheet.BottomListSheetBuilder(this)
            dialog.setTitle(title).setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // Stores the title and the chosen option together. For example, the technology
                // title with position 2 gives "是否需统计以下数据：CPK：是". `doCheck` later sends this text
                // in `option2`.
                binding.lblMold.text = "$title：${itemCheckArray[position]}"
            }
            itemCheckArray.forEach {
                dialog.addItem(it)
            }
            dialog.build().show()
        }

        // The `!!` requires the launching intent to carry an `orderId` string.
        orderId = intent.getStringExtra("orderId")!!
        val params = mapOf("id" to orderId)
        // The request is asynchronous; the order arrives later in `getOrderByIdSuccess`.
        mPresenter!!.getOrderById(params)
    }

    /**
     * Rebuilds the list from scratch and stores the response in `item`. It requires a non-null
     * response, because the first dereference uses `!!`.
     */
    override fun getOrderByIdSuccess(response: InitialObjectMainDTO?) {
        item = response
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("编号：", response!!.code))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        dataArray.add(SetItemBean("申请日期：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("初物数量：", response.query))
        dataArray.add(SetItemBean("主机厂：", response.factory))
        dataArray.add(SetItemBean("零件号：", response.partCode))
        dataArray.add(SetItemBean("规格：", response.specs))
        dataArray.add(SetItemBean("表面：", response.surface))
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
        dataArray.add(SetItemBean("状态修正时间：", DateTimeUtil.format(response.stateDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("状态修正描述：", response.stateDes))

        // Each review block is appended only when that department's result is non-empty, in this
        // order: owning department, production, supply, quality, R&D, mold. The owning-department
        // block never sets `cancelCheck`.
        if (response.owerResult.isNotEmpty()) {
            dataArray.add("归口部门评审")
            dataArray.add(SetItemBean("归口部门意见：", response.owerResult))
            dataArray.add(SetItemBean("归口部门审人：", response.owerName))
            dataArray.add(SetItemBean("归口部门时间：", DateTimeUtil.format(response.owerDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (response.produceResult.isNotEmpty()) {
            dataArray.add("生产部评审")
            dataArray.add(SetItemBean("生产部意见：", response.produceResult))
            dataArray.add(SetItemBean("生产部描述：", response.produceOpinion))
            dataArray.add(SetItemBean("生产评审人：", response.produceName))
            dataArray.add(SetItemBean("生产评审时间：", DateTimeUtil.format(response.produceDate, "yyyy-MM-dd HH:mm")))
            if (response.produceCheck.isNotEmpty()) dataArray.add(
                SetItemBean(
                    "生产确认项目：",
                    response.produceCheck
                )
            )
            // In the shown code, `cancelCheck` is only ever assigned `true`. Once the user matches
            // any department that already has a result, the screen switches to revoke mode.
            if (response.produceId == MTHomeApplication.user!!.userid) cancelCheck = true
        }

        if (response.supplyResult.isNotEmpty()) {
            dataArray.add("供应部评审")
            dataArray.add(SetItemBean("供应部意见：", response.supplyResult))
            dataArray.add(SetItemBean("供应部描述：", response.supplyOpinion))
            dataArray.add(SetItemBean("供应评审人：", response.supplyName))
            dataArray.add(SetItemBean("供应评审时间：", DateTimeUtil.format(response.supplyDate, "yyyy-MM-dd HH:mm")))
            if (response.supplyCheck.isNotEmpty()) dataArray.add(
                SetItemBean(
                    "供应确认项目：",
                    response.supplyCheck
                )
            )
            if (response.supplyId == MTHomeApplication.user!!.userid) cancelCheck = true
        }

        if (response.massResult.isNotEmpty()) {
            dataArray.add("质量部评审")
            dataArray.add(SetItemBean("质量部意见：", response.massResult))
            dataArray.add(SetItemBean("质量部描述：", response.massOpinion))
            dataArray.add(SetItemBean("质量评审人：", response.massName))
            dataArray.add(SetItemBean("质量评审时间：", DateTimeUtil.format(response.massDate, "yyyy-MM-dd HH:mm")))
            if (response.massCheck.isNotEmpty()) dataArray.add(SetItemBean("质量确认项目：", response.massCheck))
            if (response.massId == MTHomeApplication.user!!.userid) cancelCheck = true
        }

        if (response.technologyResult.isNotEmpty()) {
            dataArray.add("研发部评审")
            dataArray.add(SetItemBean("研发部意见：", response.technologyResult))
            dataArray.add(SetItemBean("研发部描述：", response.technologyOpinion))
            dataArray.add(SetItemBean("研发评审人：", response.technologyName))
            dataArray.add(SetItemBean("研发评审时间：", DateTimeUtil.format(response.technologyDate, "yyyy-MM-dd HH:mm")))
            if (response.technologyCheck.isNotEmpty()) dataArray.add(
                SetItemBean(
                    "研发确认项目：",
                    response.technologyCheck
                )
            )
            if (response.technologyId == MTHomeApplication.user!!.userid) cancelCheck = true
        }

        if (response.moldResult.isNotEmpty()) {
            dataArray.add("模具设计评审")
            dataArray.add(SetItemBean("模具设计意见：", response.moldResult))
            dataArray.add(SetItemBean("模具设计描述：", response.moldOpinion))
            dataArray.add(SetItemBean("模具设计评审人：", response.moldName))
            dataArray.add(SetItemBean("模具设计时间：", DateTimeUtil.format(response.moldDate, "yyyy-MM-dd HH:mm")))
            if (response.moldCheck.isNotEmpty()) dataArray.add(SetItemBean("模具设计确认项目：", response.moldCheck))
            if (response.moldId == MTHomeApplication.user!!.userid) cancelCheck = true
        }

        adapter.notifyDataSetChanged()

        // All three optional sections are hidden first and then revealed by role. A user in revoke
        // mode therefore sees none of them, and `submitDialog` and `doCheck` skip them.
        binding.layoutOutInSide.visibility = View.GONE
        binding.layoutMold.visibility = View.GONE
        binding.layoutCheck.visibility = View.GONE

        if (!cancelCheck) {
            // The type section is shown only to the R&D reviewer.
            if (MTHomeApplication.user!!.userid == response.technologyId) {
                binding.layoutOutInSide.visibility = View.VISIBLE
            }
            if (item!!.supplyId == MTHomeApplication.user!!.userid || item!!.technologyId == MTHomeApplication.user!!.userid || item!!.moldId == MTHomeApplication.user!!.userid) {
                binding.layoutMold.visibility = View.VISIBLE
            }
            // The check section prefills all four fields with "无". The `txtQuery` emptiness check
            // therefore passes unless the user clears that field.
            if (item!!.supplyId == MTHomeApplication.user!!.userid || item!!.technologyId == MTHomeApplication.user!!.userid || item!!.massId == MTHomeApplication.user!!.userid || item!!.produceId == MTHomeApplication.user!!.userid) {
                binding.layoutCheck.visibility = View.VISIBLE
                binding.txtQuery.setText("无")
                binding.txtBatchNo.setText("无")
                binding.txtProcess.setText("无")
                binding.txtMethod.setText("无")
            }
        }
    }

    /**
     * Sends a notice only when the conclusion was "同意", the production reviewer is also the
     * owning-department person, the user is that reviewer, and the loaded `item` had no production
     * result yet. In that case the screen closes only after `sendNoticeSuccess`; every other case
     * finishes here with `RESULT_OK`.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        // After an approval by the owning department, notify the other reviewers
        if (binding.lblResult.text == "同意" && item!!.produceId == item!!.owerId &&
            MTHomeApplication.user!!.userid == item!!.produceId && item!!.produceResult.isEmpty()
        ) {
            val params = mapOf(
                "title" to "初物联络单",
                "content" to "有一条初物联络单需要你评审，请立即前往。",
                "url" to "mthome://initialObject?orderId=${orderId}",
                "userIds" to "${item!!.supplyId},${item!!.massId},${item!!.technologyId},${item!!.moldId}",
            )
            mPresenter!!.sendNotice(params)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Revocation completed: shows the server message and closes with `RESULT_OK`.
     */
    override fun doUnCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Closes only after the notice is sent, so the caller sees `RESULT_OK` once both requests have
     * succeeded.
     */
    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Checks run in a fixed order: conclusion first, then each visible section. The first failure
     * shows a toast and stops; hidden sections are never checked.
     */
    private fun submitDialog() {
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }
        if (binding.layoutOutInSide.visibility == View.VISIBLE && binding.lblOutInSide.text.isEmpty()) {
            toastShow("请选择初物类型")
            return
        }
        if (binding.layoutMold.visibility == View.VISIBLE && binding.lblMold.text.isEmpty()) {
            toastShow("请选择项目确认")
            return
        }
        // In the check section only `txtQuery` is required; the batch, process and method fields
        // may be left empty.
        if (binding.layoutCheck.visibility == View.VISIBLE && binding.txtQuery.text.isEmpty()) {
            toastShow("请输入初物数量")
            return
        }

        // `doCheck` runs only from the positive button; cancelling sends nothing.
        MaterialDialog.Builder(this).title("提示").content("确定要提交吗？")
            .negativeText("取消").positiveText("确定").onPositive { _, _ ->
                doCheck()
            }.show()
    }

    /**
     * Sends the order id, conclusion, opinion and reviewer name. `option1` is added only when the
     * type section is visible, and `option2` only when the mold or check section contributed text.
     */
    private fun doCheck() {
        val params = hashMapOf<String, String>()
        params["id"] = orderId
        params["result"] = binding.lblResult.text.toString()
        params["opinion"] = binding.txtOpinion.text.toString()
        params["checkMan"] = MTHomeApplication.user!!.name

        if (binding.layoutOutInSide.visibility == View.VISIBLE) {
            params["option1"] = "${binding.lblOutInSide.text}"
        }

        var s = ""
        if (binding.layoutMold.visibility == View.VISIBLE) {
            s = "${binding.lblMold.text}"
        }
        if (binding.layoutCheck.visibility == View.VISIBLE) {
            // Joins the two sections with a newline. For example, a mold label plus the check
            // section gives the label, a newline, then four lines separated by `\n` with no
            // trailing newline.
            if (s.isNotEmpty()) s += "\n"
            s += "初物数量：${binding.txtQuery.text}\n"
            s += "初物验证批次数：${binding.txtBatchNo.text}\n"
            s += "初物验证审批工序：${binding.txtProcess.text}\n"
            s += "初物验证项目及方法：${binding.txtMethod.text}"
        }

        if (s.isNotEmpty()) {
            params["option2"] = s
        }

        // Revoke mode tries production, supply, quality, R&D and mold in that order and calls only
        // the first department where the user id matches and a result exists. If none qualifies,
        // no request is made and the screen stays open.
        if (cancelCheck) {
            if (MTHomeApplication.user!!.userid == item!!.produceId) {
                if (item!!.produceResult.isNotEmpty()) {
                    mPresenter!!.doProduceUnCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.supplyId) {
                if (item!!.supplyResult.isNotEmpty()) {
                    mPresenter!!.doSupplyUnCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.massId) {
                if (item!!.massResult.isNotEmpty()) {
                    mPresenter!!.doMassUnCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.technologyId) {
                if (item!!.technologyResult.isNotEmpty()) {
                    mPresenter!!.doTechnologyUnCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.moldId) {
                if (item!!.moldResult.isNotEmpty()) {
                    mPresenter!!.doMoldUnCheck(params)
                    return
                }
            }
        } else {
            // Review mode uses the same order but needs the department's result to be empty. The
            // first match is the only call made.
            if (MTHomeApplication.user!!.userid == item!!.produceId) {
                if (item!!.produceResult.isEmpty()) {
                    mPresenter!!.doProduceCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.supplyId) {
                if (item!!.supplyResult.isEmpty()) {
                    mPresenter!!.doSupplyCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.massId) {
                if (item!!.massResult.isEmpty()) {
                    mPresenter!!.doMassCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.technologyId) {
                if (item!!.technologyResult.isEmpty()) {
                    mPresenter!!.doTechnologyCheck(params)
                    return
                }
            }
            if (MTHomeApplication.user!!.userid == item!!.moldId) {
                if (item!!.moldResult.isEmpty()) {
                    mPresenter!!.doMoldCheck(params)
                    return
                }
            }
        }
    }
}
