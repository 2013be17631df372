/*
 * Shows one material substitution order and lets the current user record a review on it. initView
 * sets up the title bar, the result picker and the next-reviewer picker, then asks the presenter
 * for the order named by the "orderId" extra. getOrderByIdSuccess fills the list and decides
 * whether the review form and the submit action appear. Submitting goes through a confirm dialog
 * to doCheck, which picks the section, manager or president check by comparing the user id with
 * the order's reviewer ids. Each success callback then either notifies the next reviewer or the
 * note list, or sets RESULT_OK and finishes.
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
import com.drarenex.mt_home.databinding.CommandActivityCheckNextgmBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMaterSubstitutionCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.SubStituMaterBean
import com.drarenex.mt_home.mvp.presenter.MaterSubstitutionCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class MaterSubstitutionCheckActivity : BaseMVPActivity<IMaterSubstitutionCheckContract.View, MaterSubstitutionCheckPresenter>(), IMaterSubstitutionCheckContract.View {
    private lateinit var binding: CommandActivityCheckNextgmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter: SettingAdapter
    /**
     * Mixed list shared with SettingAdapter: plain String entries are section headings and
     * SetItemBean entries are title/value rows. The adapter holds this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private val dataArray: ArrayList<Any> = ArrayList()
    /**
     * Shared by both reviewer pickers; whichever list arrived last is the one indexed by the
     * sheet's click position.
     */
    private val managerList: ArrayList<CheckManager> = ArrayList()

    private lateinit var order: SubStituMaterBean//订单信息
    private var orderId = ""//订单id
    /**
     * "0" means no next reviewer is chosen. The section and manager success callbacks send a
     * notice only when it is neither "0" nor empty, and doCheck sends it as gmId.
     */
    private var managerId = "0" //总经理id

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckNextgmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterSubstitutionCheckPresenter {
        return MaterSubstitutionCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckNextgmBinding
        // The included list layout is bound from the activity root rather than inflated, so its
        // recyclerView is the one already inside the activity view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        //页面标题初始化
        binding.topbar
            .setTitle("材料代用单审核")
            .setLeftClickListener {
                this@MaterSubstitutionCheckActivity.finish()
            }

        managerId = "0"

        //列表适配器
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager( this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration( this))
        includeBinding.recyclerView.adapter = adapter

        //选择审核意见
        binding.layoutResult.setOnClickListener {
            //弹出列表对话框,选择审核意见
            BottomSheet.BottomListSheetBuilder( this)
                .setTitle("审核意见")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Position follows the addItem order below: 0 is the agree item and 1 the
                    // disagree item. Opinion text the user already typed is kept; only an empty
                    // box gets the default wording.
                    when (position) {
                        0 -> {
                            binding.lblResult.text = "同意"
                            if (binding.txtOpinion.text.toString().isNullOrEmpty()) {
                                binding.txtOpinion.setText("同意")
                            }
                            val userId = MTHomeApplication.getUser()!!.userid
                            // The next-reviewer row is revealed only for the section and manager
                            // reviewers; the president is not in this condition and never sees it.
                            if (userId == order.sectionId || userId == order.managerId) {
                                binding.layoutManager.visibility = View.VISIBLE
                            }
                        }
                        1 -> {
                            binding.lblResult.text = "不同意"
                            if (binding.txtOpinion.text.toString().isNullOrEmpty()) {
                                binding.txtOpinion.setText("不同意")
                            }
                            // Disagreeing resets the chosen reviewer to "0", so no forward notice
                            // is sent even if one was picked under an earlier agree.
                            managerId = "0"
                            binding.lblManager.text = ""
                            binding.layoutManager.visibility = View.GONE
                        }
                    }
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }

        //选择下一个审核人
        binding.layoutManager.setOnClickListener {
            // The section reviewer picks from the manager list and the manager reviewer from the
            // president list. The answer comes back through getManagerListSuccess or
            // getPresidentListSuccess.
            val userId = MTHomeApplication.getUser()!!.userid
            if (userId == order.sectionId) {
                mPresenter!!.getManagerList()
            }
            if (userId == order.managerId) {
                mPresenter!!.getPresidentList()
            }
        }

        //获取传递过来的参数
        orderId = intent.getStringExtra("orderId")!!
        // The presenter answers through getOrderByIdSuccess, where order is assigned. The click
        // handlers above read order, so they rely on that response having arrived.
        val params = mapOf(
            "id" to orderId,
        )
        //获取代用单详细信息
        mPresenter!!.getOrderById(params)
    }

    /**
     * 获取代用单详细信息成功
     */
    override fun getOrderByIdSuccess(response: SubStituMaterBean?) {
        order = response!!
        //订单详细信息赋值
        dataArray.clear()
        // Headings and rows are appended in display order. Each of the three review blocks is
        // added only when that level has a non-empty result; for example, an order reviewed only
        // at section level shows the document block and the section block.
        dataArray.add("单据信息")
        dataArray.add(SetItemBean(title = "代用单号：", subTitle = response.code))
        dataArray.add(SetItemBean(title = "主机厂：", subTitle = response.factory))
        dataArray.add(SetItemBean(title = "图号：", subTitle = response.drawingCode))
        dataArray.add(SetItemBean(title = "图纸要求材质：", subTitle = response.designMater))
        dataArray.add(SetItemBean(title = "代用材质：", subTitle = response.subStituMater))
        dataArray.add(SetItemBean(title = "代用材料生产批次：", subTitle = response.batch))
        dataArray.add(SetItemBean(title = "本次代用材料卡号：", subTitle = response.thisMaterCode))
        dataArray.add(SetItemBean(title = "本次代用重量：", subTitle = response.thisWeight))
        dataArray.add(SetItemBean(title = "申请代用原因：", subTitle = response.reason))
        dataArray.add(SetItemBean(title = "申请人：", subTitle = response.applyMan))
        dataArray.add(SetItemBean(title = "申请时间：", subTitle = DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))

        if(response.sectionResult.isNotEmpty()) {
            dataArray.add("审核意见")
            dataArray.add(SetItemBean(title = "审核描述：", subTitle = response.sectionOpinion))
            dataArray.add(SetItemBean(title = "审核意见：", subTitle = response.sectionResult))
            dataArray.add(SetItemBean(title = "审核人：", subTitle = response.sectionMan))
            dataArray.add(SetItemBean(title = "审核时间：", subTitle = DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))
        }

        if(response.managerResult.isNotEmpty()) {
            dataArray.add("项目意见")
            dataArray.add(SetItemBean(title = "审核描述：", subTitle = response.managerOpinion))
            dataArray.add(SetItemBean(title = "审核意见：", subTitle = response.managerResult))
            dataArray.add(SetItemBean(title = "审核人：", subTitle = response.managerMan))
            dataArray.add(SetItemBean(title = "审核时间：", subTitle = DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")))
        }

        if(response.presidentResult.isNotEmpty()) {
            dataArray.add("批准意见")
            dataArray.add(SetItemBean(title = "审核描述：", subTitle = response.presidentOpinion))
            dataArray.add(SetItemBean(title = "审核意见：", subTitle = response.presidentResult))
            dataArray.add(SetItemBean(title = "审核人：", subTitle = response.presidentMan))
            dataArray.add(SetItemBean(title = "审核时间：", subTitle = DateTimeUtil.format(response.presidentDatetime, "yyyy-MM-dd HH:mm")))
        }

        //是否显示审批信息
        binding.layoutOpinion.visibility = View.GONE
        // The form starts hidden and is shown if any level is still without a result and assigned
        // to the current user. showCheck records the same condition so the submit action gets
        // added.
        var showCheck = false
        if(response.sectionResult.isEmpty() && MTHomeApplication.getUser()!!.userid == response.sectionId) {
            binding.layoutOpinion.visibility = View.VISIBLE
            showCheck = true
        }
        if(response.managerResult.isEmpty() && MTHomeApplication.getUser()!!.userid == response.managerId) {
            binding.layoutOpinion.visibility = View.VISIBLE
            showCheck = true
        }
        if(response.presidentResult.isEmpty() && MTHomeApplication.getUser()!!.userid == response.presidentId) {
            binding.layoutOpinion.visibility = View.VISIBLE
            showCheck = true
        }

        adapter.notifyDataSetChanged()

        if(showCheck) {
            // Clearing the actions before adding keeps a repeated load from stacking several
            // submit buttons.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }
    }

    /**
     * 获取项目领导列表
     */
    override fun getManagerListSuccess(response: List<CheckManager>?) {
        // The list is replaced in full before the sheet is built. Items are added in list order,
        // so sheet position i maps to managerList[i].
        managerList.clear()
        managerList.addAll(response!!)
        //弹出列表对话框,选择项目人
        val builder = BottomSheet.BottomListSheetBuilder( this@MaterSubstitutionCheckActivity)
        builder.setTitle("选择审核人")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                binding.lblManager.text = managerList[position].name
                managerId = managerList[position].id
            }

        for(item in managerList) {
            builder.addItem(item.name)
        }

        builder.build().show()
    }

    /**
     * 获取总经理列表
     */
    override fun getPresidentListSuccess(response: List<CheckManager>?) {
        // Same flow as getManagerListSuccess, fed by getPresidentList. Because managerList and
        // managerId are shared, the picked president's id is what doCheck sends as gmId and what
        // doManagerCheckSuccess notifies.
        managerList.clear()
        managerList.addAll(response!!)
        //弹出列表对话框,选择总经理人
        val builder = BottomSheet.BottomListSheetBuilder( this@MaterSubstitutionCheckActivity)
        builder.setTitle("选择审核人")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                binding.lblManager.text = managerList[position].name
                managerId = managerList[position].id
            }

        for(item in managerList) {
            builder.addItem(item.name)
        }

        builder.build().show()
    }

    /**
     * 节段部门审核成功
     */
    override fun doSectionCheckSuccess(response: String?) {
        // The forward notice goes out only on agree with a reviewer chosen. Its completion arrives
        // in sendNoticeSuccess, which finishes the activity; in every other case the activity
        // finishes here. The notice url carries orderId so the receiver opens this same order.
        toastShow(response!!)
        //是否需要下一级审核
        if(binding.lblResult.text == "同意" && managerId != "0" && managerId.isNotEmpty()){
            //发送信息
            val noticeParam = mapOf(
                "title" to "材料代用申请单审批",
                "content" to "有一条材料代用申请单需要你审批，请立即前往。",
                "url" to "mthome://materSubstitution?orderId=$orderId",
                "userIds" to managerId,//接收人
                "departId" to "",
                "ApplyChangeId" to "",
            )
            mPresenter!!.sendNotice(noticeParam)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 项目部部门审核成功
     */
    override fun doManagerCheckSuccess(response: String?) {
        // Same flow as doSectionCheckSuccess. Here managerId holds the president picked through
        // getPresidentListSuccess.
        toastShow(response!!)
        //是否需要下一级审核
        if(binding.lblResult.text == "同意" && managerId != "0" && managerId.isNotEmpty()){
            //发送信息
            val noticeParam = mapOf(
                "title" to "材料代用申请单审批",
                "content" to "有一条材料代用申请单需要你审批，请立即前往。",
                "url" to "mthome://materSubstitution?orderId=$orderId",
                "userIds" to managerId,//接收人
                "departId" to "",
                "ApplyChangeId" to "",
            )
            mPresenter!!.sendNotice(noticeParam)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 总经理审核成功
     */
    override fun doPresidentCheckSuccess(response: String?) {
        // On agree, the president's review fetches the note list instead of finishing. The
        // activity then finishes in getNoteManListSuccess or after the notice is sent.
        toastShow(response!!)
        //是否需要下一级审核
        if(binding.lblResult.text.toString() == "同意"){
            //获取注意人员列表
            mPresenter!!.getNoteManList()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    /**
     * 获取注意人员列表
     */
    override fun getNoteManListSuccess(response: List<CheckManager>?) {
        // A null or empty note list finishes straight away without any notice.
        if(!response.isNullOrEmpty()) {
            var userIds = ""
            //发送抄送信息
            response.forEach{
                // Ids are comma-joined with no leading comma: for ids a, b, c the string grows
                // from "a" to "a,b" to "a,b,c".
                if(userIds.isEmpty()) {
                    userIds = it.id
                } else {
                    userIds += ",${it.id}"
                }
            }
            // Unlike the reviewer notices, this map has no departId or ApplyChangeId entries.
            val noticeParam = mapOf(
                "title" to "材料代用申请单审批",
                "content" to "有一条材料代用申请单审批同意，请立即前往。",
                "url" to "mthome://materSubstitution?orderId=$orderId",
                "userIds" to userIds//接收人
            )
            mPresenter!!.sendNotice(noticeParam)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 发送信息成功
     */
    override fun sendNoticeSuccess(response: String?) {
        // Every notice path ends here, so the caller receives RESULT_OK only after the notice
        // request succeeds.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 提交选择
     */
    private fun submitDialog() {
        //检查审核结论是否填写
        if(binding.lblResult.text.isEmpty()) {
            // lblResult is empty until a choice is made in the result sheet, so this blocks
            // submitting without a decision.
            toastShow("请选择审核结论")
            return
        }

        // The reviewer check applies only while the picker row is visible and the result is agree;
        // disagreeing or a hidden row skips it.
        if(binding.layoutManager.visibility == View.VISIBLE){
            //检查下一级审核人是否填写
            if(binding.lblManager.text.isEmpty() && binding.lblResult.text == "同意"){
                toastShow("请选择提交审核人")
                return
            }
        }

        // The check request is sent only after the user confirms this dialog; cancelling leaves
        // the form as it is.
        MaterialDialog.Builder( this)
            .title("提示")
            .content("确定要提交审核意见吗！")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doCheck()
            }
            .show()
    }

    /**
     * 审核
     */
    private fun doCheck() {
        // Opinion, result and gmId are read from the form at submit time; gmId is "0" when no next
        // reviewer was picked.
        val params = mapOf(
            "id" to orderId,
            "checkMan" to MTHomeApplication.getUser()!!.name,
            "opinion" to binding.txtOpinion.text.toString(),
            "result" to binding.lblResult.text.toString(),
            "gmId" to managerId
        )

        val userId = MTHomeApplication.getUser()!!.userid

        // Branches are tried in order and the first match wins, so a user assigned to several
        // levels reviews the earliest level that still has no result. If no branch matches,
        // nothing is sent.
        when {
            userId == order.sectionId && order.sectionResult.isEmpty() -> mPresenter!!.doSectionCheck(params)
            userId == order.managerId && order.managerResult.isEmpty() -> mPresenter!!.doManagerCheck(params)
            userId == order.presidentId && order.presidentResult.isEmpty() -> mPresenter!!.doPresidentCheck(params)
        }
    }

}
