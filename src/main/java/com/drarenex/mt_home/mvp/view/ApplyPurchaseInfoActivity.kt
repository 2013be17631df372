/*
 * Shows one purchase requisition and lets the current user record an approval at whichever of
 * three stages is waiting on them. initView reads the order id from the intent and asks the
 * presenter for the order. getOrderByIdSuccess builds the list rows and sets checkLevel (1, 2, 3,
 * or left at 0), which decides whether the opinion form, the next-approver picker and the submit
 * action appear. Submitting runs submit, then a confirm dialog, then doCheck, which calls the
 * presenter for that level. The matching success callback either sends a notice to the chosen next
 * approver or finishes with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ApplyPurchaseInfoAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckNextgmBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IApplyPurchaseInfoContract
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ApplyPurchaseInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ApplyPurchaseInfoActivity : BaseMVPActivity<IApplyPurchaseInfoContract.View, ApplyPurchaseInfoPresenter>(), IApplyPurchaseInfoContract.View {
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var binding: CommandActivityCheckNextgmBinding
    /**
     * Mixed rows for the adapter: String entries act as section headers, SetItemBean entries are
     * label/value pairs, and item-list entries are added as they come. It is cleared and refilled
     * in place, never reassigned.
     */
    private var dataArray = ArrayList<Any>()
    private lateinit var adapter: ApplyPurchaseInfoAdapter
    /**
     * Holds the candidates of the picker shown last, in the same order as the sheet items, so a
     * tapped position indexes straight into it.
     */
    private var managerList = ArrayList<CheckManager>()
    private var orderId: String? = ""
    /**
     * 0 means the user has no pending step here; 1, 2 and 3 pick both the picker list to load and
     * the presenter method doCheck calls.
     */
    private var checkLevel = 0
    /**
     * Id of the chosen next approver; "0" means none chosen, which suppresses the notice after a
     * successful check.
     */
    private var managerId = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckNextgmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyPurchaseInfoPresenter {
        return ApplyPurchaseInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckNextgmBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("请购单审批").setLeftClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Starts at "0" so that without a picker choice the success callbacks finish instead of
        // sending a notice.
        managerId = "0"

        adapter = ApplyPurchaseInfoAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // The chosen conclusion text is stored in lblResult and is later compared with "同意" to
        // decide approver validation and notice sending.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批结论")
                .addItem("同意")
                .addItem("不同意")
                .setIsCenter(true)
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblResult.text = tag

                    // Copies the conclusion into the opinion box only when it is still empty, so
                    // typed text is never overwritten.
                    if (binding.txtOpinion.text.toString().isEmpty()) {
                        binding.txtOpinion.setText(tag)
                    }
                }
                .build()
                .show()
        }

        // Level 1 loads the candidates for the next stage via getCheck2List and level 2 via
        // getCheck3List; at any other level a tap does nothing.
        binding.layoutManager.setOnClickListener {
            when (checkLevel) {
                1 -> {
                    mPresenter!!.getCheck2List()
                }
                2 -> {
                    mPresenter!!.getCheck3List()
                }
            }
        }

        // The order id is also embedded in the notice URL sent after an approval, so it must stay
        // set for the activity's lifetime.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf("id" to orderId!!)
        mPresenter!!.getOrderById(map)
    }

    /**
     * Rebuilds the whole row list on each call and then decides whether this user may act, before
     * a single notifyDataSetChanged.
     */
    override fun getOrderByIdSuccess(response: ApplyPurchaseMainDTO?) {
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("请购单号：", response!!.code))
        dataArray.add(SetItemBean("请购部门：", response.applyDept))
        dataArray.add(SetItemBean("请购人：", response.applyMan))
        dataArray.add(
            SetItemBean(
                "请购时间：",
                DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")
            )
        )
        dataArray.add(
            SetItemBean(
                "预交日：",
                DateTimeUtil.format(response.estimateDay, "yyyy-MM-dd HH:mm")
            )
        )
        dataArray.add(SetItemBean("备注描述：", response.remark))
        // The item header is added only when there is at least one item, so an empty or null list
        // produces no empty section.
        if (response.itemSubList != null && !response.itemSubList!!.isEmpty()) {
            dataArray.add("请购物品")
            for (i in response.itemSubList!!) {
                dataArray.add(i)
            }
        }

        // Each approval section appears only once its result text is non-empty; for example, a
        // blank managerResult shows the section block but no approval block.
        if (response.sectionResult.length > 0) {
            dataArray.add("核准意见")
            dataArray.add(SetItemBean("核准意见：", response.sectionResult))
            dataArray.add(SetItemBean("核准说明：", response.sectionOpinion))
            dataArray.add(SetItemBean("核准人：", response.sectionMan))
            dataArray.add(
                SetItemBean(
                    "核准时间：",
                    DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")
                )
            )
        }

        if (response.managerResult.length > 0) {
            dataArray.add("批准意见")
            dataArray.add(SetItemBean("批准意见：", response.managerResult))
            dataArray.add(SetItemBean("批准说明：", response.managerOpinion))
            dataArray.add(SetItemBean("批准人：", response.managerMan))
            dataArray.add(
                SetItemBean(
                    "批准时间：",
                    DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")
                )
            )
        }

        if (response.presidentResult.length > 0) {
            dataArray.add("审定意见")
            dataArray.add(SetItemBean("审定意见：", response.presidentResult))
            dataArray.add(SetItemBean("审定说明：", response.presidentOpinion))
            dataArray.add(SetItemBean("审定人：", response.presidentMan))
            dataArray.add(
                SetItemBean(
                    "审定时间：",
                    DateTimeUtil.format(response.presidentDatetime, "yyyy-MM-dd HH:mm")
                )
            )
        }

        // Hidden by default; it is shown again only if one of the three stage checks below matches
        // the logged-in user.
        binding.layoutOpinion.visibility = View.GONE

        var showSubmit = false

        // The stage conditions exclude each other: level 1 needs an empty sectionResult, level 2 a
        // non-empty sectionResult and an empty managerResult, and level 3 a non-empty
        // managerResult and an empty presidentResult. For example, sectionResult "同意", an empty
        // managerResult and a user id equal to managerId give checkLevel 2.
        if (response.sectionResult.isEmpty()) {
            if (MTHomeApplication.getUser()!!.userid == response.sectionId) {
                binding.layoutOpinion.visibility = View.VISIBLE
                binding.layoutManager.visibility = View.VISIBLE
                showSubmit = true
                checkLevel = 1
            }
        }
        if (response.managerResult.isEmpty() && response.sectionResult.length > 0) {
            if (MTHomeApplication.getUser()!!.userid == response.managerId) {
                binding.layoutOpinion.visibility = View.VISIBLE
                binding.layoutManager.visibility = View.VISIBLE
                showSubmit = true
                checkLevel = 2
            }
        }
        val presidentResult = response.presidentResult
        if (presidentResult.isEmpty() && response.managerResult.length > 0) {
            if (MTHomeApplication.getUser()!!.userid == response.presidentId) {
                binding.layoutOpinion.visibility = View.VISIBLE
                // The final stage has no following approver, so the picker stays hidden and submit
                // skips its approver check.
                binding.layoutManager.visibility = View.GONE
                showSubmit = true
                checkLevel = 3
            }
        }

        adapter.notifyDataSetChanged()

        // Existing title bar actions are removed first so that a repeated load does not add a
        // second submit button.
        if (showSubmit) {
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submit()
                }
            })
        }
    }

    /**
     * Fills the picker for the approver after level 1. The tapped position gives the person's name
     * for the label and their id for managerId.
     */
    override fun getCheck2ListSuccess(response: List<CheckManager>?) {
        managerList.clear()
        managerList.addAll(response!!)
        var sheet = BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择批准人")
            .setIsCenter(true)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                var person = managerList[position]
                binding.lblManager.text = person.name
                managerId = person.id
            }
        for (i in managerList) {
            sheet.addItem(i.name)
        }
        sheet.build().show()
    }

    override fun getCheck3ListSuccess(response: List<CheckManager>?) {
        managerList.clear()
        // Adds a "空" entry with id "0" at position 0. Choosing it leaves managerId at "0", so
        // doCheck2Success finishes without sending a notice.
        var manager = CheckManager()
        manager.name = "空"
        manager.id = "0"
        managerList.add(manager)
        managerList.addAll(response!!)
        var sheet = BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择审定人")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                var person = managerList[position]
                binding.lblManager.text = person.name
                managerId = person.id
            }
        for (i in managerList) {
            sheet.addItem(i.name)
        }
        sheet.build().show()
    }

    /**
     * A notice goes out only when the conclusion is "同意" and a real approver id was picked.
     * Otherwise, for example after "不同意", the screen closes with RESULT_OK at once.
     */
    override fun doCheck1Success(response: String?) {
        toastShow(response!!)
        if (binding.lblResult.text.equals("同意") && "0" != managerId && managerId.length > 0) {
            val map = mapOf(
                "title" to "请购单",
                "content" to "有一条请购单需要你审批，请立即前往。",
                "url" to "mthome://applyPurchase?orderId=$orderId",
                "userIds" to managerId,
                "departId" to "",
                "ApplyChangeId" to ""
            )
            // Closing waits for sendNoticeSuccess, so the result is reported only after the notice
            // request returns successfully.
            mPresenter!!.sendNotice(map)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Level 2 follows the same notice-or-finish rule as level 1, using the approver picked from
     * the getCheck3List sheet.
     */
    override fun doCheck2Success(response: String?) {
        toastShow(response!!)
        if (binding.lblResult.text.equals("同意") && "0" != managerId && managerId.length > 0) {
            val map = mapOf(
                "title" to "请购单",
                "content" to "有一条请购单需要你审批，请立即前往。",
                "url" to "mthome://applyPurchase?orderId=$orderId",
                "userIds" to managerId,
                "departId" to "",
                "ApplyChangeId" to ""
            )
            mPresenter!!.sendNotice(map)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The last stage never notifies anyone and always closes with RESULT_OK.
     */
    override fun doCheck3Success(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    override fun sendNoticeSuccess(response: String?) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Validates the form, then asks for confirmation; the request itself is sent only from the
     * dialog's positive button.
     */
    private fun submit() {
        var opinion = binding.lblResult.text
        if (opinion.length == 0) {
            toastShow("请选择审批意见")
            return
        }
        // An approver is required only at level 1 with a "同意" conclusion while the picker is
        // visible. A "不同意" conclusion or level 2 may be submitted with no approver chosen.
        if (binding.layoutManager.visibility == View.VISIBLE) {
            if (checkLevel < 2) {
                if (binding.lblManager.text.isEmpty()) {
                    if (binding.lblResult.text.equals("同意")) {
                        toastShow("请选择提交审批人")
                        return
                    }
                }
            }
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审批意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doCheck()
            }
            .show()
    }

    /**
     * The three maps share id, checkMan, result and opinion. Levels 1 and 2 also send gmId from
     * managerId, which may still be "0", while level 3 has no picker and omits it.
     */
    private fun doCheck() {
        when (checkLevel) {
            1 -> {
                val map = mapOf(
                    "id" to orderId!!,
                    "checkMan" to MTHomeApplication.getUser()!!.name,
                    "result" to binding.lblResult.text.toString(),
                    "opinion" to binding.txtOpinion.text.toString(),
                    "gmId" to managerId
                )
                mPresenter!!.doCheck1(map)
            }
            2 -> {
                val map = mapOf(
                    "id" to orderId!!,
                    "checkMan" to MTHomeApplication.getUser()!!.name,
                    "result" to binding.lblResult.text.toString(),
                    "opinion" to binding.txtOpinion.text.toString(),
                    "gmId" to managerId
                )
                mPresenter!!.doCheck2(map)
            }
            3 -> {
                val map = mapOf(
                    "id" to orderId!!,
                    "checkMan" to MTHomeApplication.getUser()!!.name,
                    "result" to binding.lblResult.text.toString(),
                    "opinion" to binding.txtOpinion.text.toString()
                )
                mPresenter!!.doCheck3(map)
            }
        }
    }

}
