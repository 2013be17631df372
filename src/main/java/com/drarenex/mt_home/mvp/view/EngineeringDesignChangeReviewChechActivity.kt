/*
 * Shows one engineering design change review record and lets the signed-in user either submit a
 * review for one of their roles or, as the applicant, confirm the finished review. On creation it
 * reads `orderId` from the intent and asks the presenter for the record. `getByIdSuccess` then
 * rebuilds the list rows and decides, from the user id and the empty result fields, whether the
 * opinion panel and a title-bar action appear. Submitting goes through a confirmation dialog into
 * `doCheck`, which sends one presenter request. Each success callback either asks the presenter to
 * notify the next people in the flow, finishing in `sendNoticeSuccess`, or finishes at once with
 * `RESULT_OK`. The `item` field set by the load is read by the result picker and by every later
 * step, so those steps assume the load has already succeeded.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEngineeringDesignChangeReviewCheckContract
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.EngineeringDesignChangeReviewCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.util.HashMap

class EngineeringDesignChangeReviewChechActivity : BaseMVPActivity<IEngineeringDesignChangeReviewCheckContract.View, EngineeringDesignChangeReviewCheckPresenter>(), IEngineeringDesignChangeReviewCheckContract.View {
    /**
     * `binding` is `mBinding` from the base class cast back to this screen's type.
     * `includeBinding` binds the stateful list layout found inside the same root.
     */
    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Row source for `SettingAdapter`: plain Strings are section headers and `SetItemBean` objects
     * are label/value rows. The adapter is given this same list, so it is changed in place and
     * then the adapter is notified.
     */
    private val dataArray = ArrayList<Any>()
    private lateinit var adapter: SettingAdapter
    /**
     * Read from the intent in `initView`. It is sent as "id" with the load and with every submit,
     * and it is placed in the deep link of each notice.
     */
    private var orderId: String? = ""
    /**
     * The last record loaded; it is null until `getByIdSuccess` runs and is replaced on each load.
     */
    private var item: EngineeringDesignChangeReviewDTO? = null
    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EngineeringDesignChangeReviewCheckPresenter {
        return EngineeringDesignChangeReviewCheckPresenter(this)
    }

    /**
     * The title bar, list, result picker and load request are all set up here; the load is started
     * last, after the adapter is attached, so the response has a list to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        // The included layout's views are looked up from the activity's root view rather than from
        // a separate inflated view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("工程(设计)变更评审").setLeftClickListener {
            // Leaving through the title bar's left button returns `RESULT_CANCELED`, so the caller
            // can tell that nothing was submitted.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            // The chosen option's tag becomes the conclusion label. It is copied into the opinion
            // field only when that field is empty, so text the user has already typed is kept.
            builder.setTitle("评审意见").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                binding.lblResult.text = tag
                if (binding.txtOpinion.text.toString().isEmpty()) {
                    binding.txtOpinion.setText(tag)
                }
            }
            // The department-head reviewer and the final reviewer choose between agree and
            // disagree, while every other role gets three options. The later success callbacks
            // compare the label with "同意", so these option strings decide whether notices are
            // sent.
            if (item!!.reviewerId == MTHomeApplication.user!!.userid || item!!.finalId == MTHomeApplication.user!!.userid) {
                builder.addItem("同意")
                builder.addItem("不同意")
            } else {
                builder.addItem("不涉及")
                builder.addItem("可行")
                builder.addItem("不可行")
            }
            builder.build().show()
        }

        // The "id" parameter uses `!!`, so the activity must be started with an "orderId" string
        // extra.
        orderId = intent.getStringExtra("orderId")
        val params = mapOf(
                "id" to orderId!!
        )
        mPresenter!!.getById(params)
    }

    override fun getByIdSuccess(response: EngineeringDesignChangeReviewDTO?) {
        item = response

        // Clearing first lets a repeated load replace the rows instead of adding duplicates.
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("评审编号：", response!!.code))
        dataArray.add(SetItemBean("更改来源：", response.changeFrom))
        dataArray.add(SetItemBean("申请部门科室：", response.applyDept))
        dataArray.add(SetItemBean("更改时限：", response.changeLimit))
        dataArray.add(SetItemBean("更改类型：", response.changeType))
        dataArray.add(SetItemBean("客户名称：", response.clientName))
        dataArray.add(SetItemBean("产品图号：", response.drawCode))
        dataArray.add(SetItemBean("零件规格：", response.partSpecify))
        dataArray.add(SetItemBean("更改原因描述：", response.changeDescribe))
        dataArray.add(SetItemBean("风险分析：", response.riskAnalysis))
        // `applyDate` is shown twice: here as a date only, and again at the applicant rows with
        // hours and minutes.
        dataArray.add(SetItemBean("申请日期：", DateTimeUtil.format(response.applyDate, "yyyy-MM-dd")))
        dataArray.add(SetItemBean("变更完成目标日期：", DateTimeUtil.format(response.changeTargetDate, "yyyy-MM-dd")))
        dataArray.add(SetItemBean("变更实际完成日期：", DateTimeUtil.format(response.changeFinishDate, "yyyy-MM-dd")))
        dataArray.add(SetItemBean("更改前状态描述：", response.changeDescribeBefore))
        dataArray.add(SetItemBean("更改后状态描述：", response.changeDescribeAfter))
        dataArray.add(SetItemBean("成本变化：", response.costChange))
        dataArray.add(SetItemBean("更改起始日期：", DateTimeUtil.format(response.changeBeginDate, "yyyy-MM-dd")))
        dataArray.add(SetItemBean("更改截止日期：", DateTimeUtil.format(response.changeEndDate, "yyyy-MM-dd")))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        dataArray.add(SetItemBean("申请人日期：", DateTimeUtil.format(response.applyDate, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("申请人确认：", response.applyCheck))
        dataArray.add(SetItemBean("申请人确认日期：", DateTimeUtil.format(response.applyCheckDate, "yyyy-MM-dd HH:mm")))

        // The detail section is added only when `subList` has entries. Each entry adds one header
        // with its `pIndex` and four rows, so two entries plus the section header add 1 + 2×5 = 11
        // rows.
        if (response.subList.isNotEmpty()) {
            dataArray.add("变更明细")
            for (item in response.subList) {
                dataArray.add("序号${item.pIndex}")
                dataArray.add(SetItemBean("零件号：", item.partNum))
                dataArray.add(SetItemBean("变更前：", item.changeBefor))
                dataArray.add(SetItemBean("变更后：", item.changeAfter))
                dataArray.add(SetItemBean("备注：", item.remark))
            }
        }

        // Each review-stage section appears only when that stage's result string is non-empty, so
        // stages not yet reviewed are hidden. The sections always appear in this fixed order.
        if (response.reviewResult.isNotEmpty()) {
            dataArray.add("科室批准意见")
            dataArray.add(SetItemBean("科室批准结论：", response.reviewResult))
            dataArray.add(SetItemBean("科室批准人：", response.reviewerName))
            dataArray.add(SetItemBean("科室批准时间：", DateTimeUtil.format(response.reviewDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.technologyResult.isNotEmpty()) {
            dataArray.add("工艺科评审")
            dataArray.add(SetItemBean("工艺科评审意见：", response.technologyResult))
            dataArray.add(SetItemBean("工艺科评审描述：", response.technologyDescribe))
            dataArray.add(SetItemBean("工艺科评审人：", response.technologyName))
            dataArray.add(SetItemBean("工艺科评审时间：", DateTimeUtil.format(response.technologyDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.moldResult.isNotEmpty()) {
            dataArray.add("模具设计评审")
            dataArray.add(SetItemBean("模具设计评审意见：", response.moldResult))
            dataArray.add(SetItemBean("模具设计评审描述：", response.moldDescribe))
            dataArray.add(SetItemBean("模具设计评审人：", response.moldName))
            dataArray.add(SetItemBean("模具设计评审时间：", DateTimeUtil.format(response.moldDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.produceResult.isNotEmpty()) {
            dataArray.add("生产部评审")
            dataArray.add(SetItemBean("生产部评审意见：", response.produceResult))
            dataArray.add(SetItemBean("生产部评审描述：", response.produceDescribe))
            dataArray.add(SetItemBean("生产部评审人：", response.produceName))
            dataArray.add(SetItemBean("生产部评审时间：", DateTimeUtil.format(response.produceDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.supplyResult.isNotEmpty()) {
            dataArray.add("供应部评审")
            dataArray.add(SetItemBean("供应部评审意见：", response.supplyResult))
            dataArray.add(SetItemBean("供应部评审描述：", response.supplyDescribe))
            dataArray.add(SetItemBean("供应部评审人：", response.supplyName))
            dataArray.add(SetItemBean("供应部评审时间：", DateTimeUtil.format(response.supplyDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.developResult.isNotEmpty()) {
            dataArray.add("开发科评审")
            dataArray.add(SetItemBean("开发科评审意见：", response.developResult))
            dataArray.add(SetItemBean("开发科评审描述：", response.developDescribe))
            dataArray.add(SetItemBean("开发科评审人：", response.developName))
            dataArray.add(SetItemBean("开发科评审时间：", DateTimeUtil.format(response.developDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.qualityResult.isNotEmpty()) {
            dataArray.add("质量部评审")
            dataArray.add(SetItemBean("质量部评审意见：", response.qualityResult))
            dataArray.add(SetItemBean("质量部评审描述：", response.qualityDescribe))
            dataArray.add(SetItemBean("质量部评审人：", response.qualityName))
            dataArray.add(SetItemBean("质量部评审时间：", DateTimeUtil.format(response.qualityDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.saleResult.isNotEmpty()) {
            dataArray.add("销售部评审")
            dataArray.add(SetItemBean("销售部评审意见：", response.saleResult))
            dataArray.add(SetItemBean("销售部评审描述：", response.saleDescribe))
            dataArray.add(SetItemBean("销售部评审人：", response.saleName))
            dataArray.add(SetItemBean("销售部评审时间：", DateTimeUtil.format(response.saleDate, "yyyy-MM-dd HH:mm")))
        }
        if (response.finalResult.isNotEmpty()) {
            dataArray.add("终审")
            dataArray.add(SetItemBean("终审意见：", response.finalResult))
            dataArray.add(SetItemBean("终审描述：", response.finalDescribe))
            dataArray.add(SetItemBean("终审人：", response.finalName))
            dataArray.add(SetItemBean("终审时间：", DateTimeUtil.format(response.finalDate, "yyyy-MM-dd HH:mm")))
        }
        // A single full refresh runs after all rows are added, because the whole list was rebuilt.
        adapter.notifyDataSetChanged()

        //评审人和流程人有权限评审
        var canEdit = false
        // `canEdit` becomes true if the user holds at least one role whose result is still empty.
        // A user holding several such roles is matched here, but `doCheck` submits only the first
        // one in this same order. For example, a user who is both `technologyId` and `moldId` with
        // both results empty gets the panel, and the submit goes to the technology check.
        if (MTHomeApplication.user!!.userid == item!!.reviewerId && item!!.reviewResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.technologyId && item!!.technologyResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.moldId && item!!.moldResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.produceId && item!!.produceResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.supplyId && item!!.supplyResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.developId && item!!.developResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.qualityId && item!!.qualityResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.saleId && item!!.saleResult.isEmpty()) {
            canEdit = true
        }
        if (MTHomeApplication.user!!.userid == item!!.finalId && item!!.finalResult.isEmpty()) {
            canEdit = true
        }

        //显示评审意见和操作按钮
        binding.layoutOpinion.visibility = View.GONE
        // Actions are removed before any are added, so a repeated load does not stack duplicate
        // buttons.
        binding.topbar.removeAllActions()
        // The opinion panel's visibility is the flag that `submitDialog`, `doCheck` and
        // `doCheckSuccess` later read to tell a review apart from the applicant's confirmation.
        // The applicant gets a confirm action only when `applyCheck` is empty and the final result
        // is "同意".
        if (canEdit) {
            binding.layoutOpinion.visibility = View.VISIBLE
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        } else if (MTHomeApplication.user!!.userid == item!!.applyId) {
            if (item!!.applyCheck == "") {
                if (item!!.finalResult == "同意") {
                    binding.topbar.addAction(object : TitleBar.TextAction("确认") {
                        override fun performAction(view: View) {
                            submitDialog()
                        }
                    })
                }
            }
        }
    }

    /**
     * After the department head's review, an agree result notifies the seven department reviewers
     * as one comma-joined id string. Any other result closes the screen with `RESULT_OK`.
     */
    override fun doReviewerCheckSuccess(response: String?) {
        toastShow(response!!)
        //发消息给工艺科、模具设计、生产部、供应部、开发科、质量部、销售部
        if (binding.lblResult.text == "同意") {
            val sendNoticeParams = mapOf(
                    "title" to "工程(设计)变更评审",
                    "content" to "有一条工程(设计)变更需要你评审，请立即前往。",
                    "url" to "mthome://engineeringDesignChangeReview?orderId=$orderId",
                    "userIds" to "${item!!.technologyId},${item!!.moldId},${item!!.produceId},${item!!.supplyId},${item!!.developId},${item!!.qualityId},${item!!.saleId}"
            )
            mPresenter!!.sendNotice(sendNoticeParams)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * While reviewing, the final reviewer is notified only when no other department is still
     * pending. `item` still holds the values from before this submit, so the current user's own
     * role is excluded from the pending check.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        if (binding.layoutOpinion.visibility == View.VISIBLE) {
            var checkAll = true
            //其余评审人都已评审时，发送消息给终审人
            if (item!!.technologyId.isNotEmpty() && item!!.technologyResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.technologyId) {
                checkAll = false
            }
            if (checkAll && item!!.moldId.isNotEmpty()) {
                if (item!!.moldResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.moldId) {
                    checkAll = false
                }
            }
            if (checkAll && item!!.produceId.isNotEmpty()) {
                if (item!!.produceResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.produceId) {
                    checkAll = false
                }
            }
            if (checkAll && item!!.supplyId.isNotEmpty()) {
                if (item!!.supplyResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.supplyId) {
                    checkAll = false
                }
            }
            if (checkAll && item!!.developId.isNotEmpty()) {
                if (item!!.developResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.developId) {
                    checkAll = false
                }
            }
            if (checkAll && item!!.qualityId.isNotEmpty()) {
                if (item!!.qualityResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.qualityId) {
                    checkAll = false
                }
            }
            if (checkAll && item!!.saleId.isNotEmpty()) {
                if (item!!.saleResult.isEmpty() && MTHomeApplication.user!!.userid != item!!.saleId) {
                    checkAll = false
                }
            }
            // Example: if technology, production and sales are already done and the current user
            // is the mold reviewer whose result is still empty, `checkAll` stays true and
            // `finalId` is notified.
            if (checkAll && item!!.finalId.isNotEmpty()) {
                val sendNoticeParams = mapOf(
                        "title" to "工程(设计)变更评审",
                        "content" to "有一条工程(设计)变更需要你评审，请立即前往。",
                        "url" to "mthome://engineeringDesignChangeReview?orderId=$orderId",
                        "userIds" to item!!.finalId
                )
                mPresenter!!.sendNotice(sendNoticeParams)
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * When the final review agrees and an applicant id exists, the applicant is told to confirm.
     * Otherwise the screen closes at once.
     */
    override fun doFinalCheckSuccess(response: String?) {
        toastShow(response!!)
        //终审同意，流程结束，发送消息给申请人
        if (binding.lblResult.text == "同意" && item!!.applyId.isNotEmpty()) {
            val sendNoticeParams = mapOf(
                    "title" to "工程(设计)变更评审",
                    "content" to "有一条工程(设计)变更已经评审完毕，请立即前往确认。",
                    "url" to "mthome://engineeringDesignChangeReview?orderId=$orderId",
                    "userIds" to item!!.applyId
            )
            mPresenter!!.sendNotice(sendNoticeParams)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Every notice path ends here, so in those flows the screen closes with `RESULT_OK` only after
     * the notice request succeeds.
     */
    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * In review mode a conclusion must be chosen before the dialog opens. The applicant's
     * confirmation needs no validation.
     */
    private fun submitDialog() {
        if (binding.layoutOpinion.visibility == View.VISIBLE) {
            if (binding.lblResult.text.isEmpty()) {
                toastShow("请选择审核结论")
                return
            }
        }
        // The request is sent only when the user presses the positive button; cancelling leaves
        // the form as it was.
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    doCheck()
                }
                .show()
    }

    private fun doCheck() {
        val params = HashMap<String, String>()
        // The record id is sent on both paths; only the fields added after it differ.
        params["id"] = orderId!!
        if (binding.layoutOpinion.visibility == View.VISIBLE) {
            //评审
            params["result"] = binding.lblResult.text.toString()
            params["opinion"] = binding.txtOpinion.text.toString()
            // `checkMan` is the signed-in user's name, taken at submit time rather than at load
            // time.
            params["checkMan"] = MTHomeApplication.user!!.name
            val userid = MTHomeApplication.user!!.userid
            // This else-if chain mirrors the `canEdit` order and submits only the first matching
            // role. If no branch matches, for example because of stale data, no request is sent.
            if (userid == item!!.reviewerId && item!!.reviewResult.isEmpty()) {
                mPresenter!!.doReviewerCheck(params)
            } else if (userid == item!!.technologyId && item!!.technologyResult.isEmpty()) {
                mPresenter!!.doTechnologyCheck(params)
            } else if (userid == item!!.moldId && item!!.moldResult.isEmpty()) {
                mPresenter!!.doMoldCheck(params)
            } else if (userid == item!!.produceId && item!!.produceResult.isEmpty()) {
                mPresenter!!.doProduceCheck(params)
            } else if (userid == item!!.supplyId && item!!.supplyResult.isEmpty()) {
                mPresenter!!.doSupplyCheck(params)
            } else if (userid == item!!.developId && item!!.developResult.isEmpty()) {
                mPresenter!!.doDevelopCheck(params)
            } else if (userid == item!!.qualityId && item!!.qualityResult.isEmpty()) {
                mPresenter!!.doQualityCheck(params)
            } else if (userid == item!!.saleId && item!!.saleResult.isEmpty()) {
                mPresenter!!.doSaleCheck(params)
            } else if (userid == item!!.finalId && item!!.finalResult.isEmpty()) {
                mPresenter!!.doFinalCheck(params)
            }
        } else {
            //申请人流程结束确认
            params["result"] = "确认"
            mPresenter!!.doApplyCheck(params)
        }
    }
}
