/*
 * Shows one resignation request and lets the logged-in user record their step in a six-stage
 * approval chain: section, manager, person, president, logistics, specialist. initView asks the
 * presenter for the order by id. getByIdSuccess turns the order into a flat list for the adapter
 * and decides whether the current user is the pending approver, showing the opinion area and a
 * submit action only then. A stage is pending when the stage before it is "同意", its own result is
 * empty and its id matches the user. Choosing "同意" fetches next-stage candidates, whose callbacks
 * set lblManager and managerId. submit confirms, and doCheck sends everything to the matching
 * stage call.
 */
package com.drarenex.mt_home.mvp.view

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
import com.drarenex.mt_home.mvp.contract.IResignationCheckContract
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.ResignationCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 离职 - 审批
 */
class ResignationCheckActivity : BaseMVPActivity<IResignationCheckContract.View, ResignationCheckPresenter>(),
    IResignationCheckContract.View {
    /**
     * Holds the main layout binding; initView casts mBinding to this type, so getViewBinding must
     * keep inflating the same class.
     */
    private lateinit var binding: CommandActivityCheckNextgmBinding
    /**
     * The recycler lives in an included stateful layout, so this binding is bound from the main
     * root view rather than inflated.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * initView reads the base class's mBinding and casts it to CommandActivityCheckNextgmBinding,
     * so changing this return type breaks that cast.
     */
    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckNextgmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ResignationCheckPresenter {
        return ResignationCheckPresenter(this)
    }

    /**
     * Null until getByIdSuccess runs. The click handlers and doCheck dereference it with !!, so
     * they rely on the order having loaded first.
     */
    private var orderItem: ResignationDTO? = null

    private lateinit var adapter: SettingAdapter
    /**
     * Mixed list shared with the adapter: a String is a section header and a SetItemBean is a
     * label/value row. It is mutated in place and then the adapter is notified.
     */
    private val dataArray = ArrayList<Any>()

    private var orderId: String? = ""
    /**
     * Id of the chosen next approver, sent as "gmId". "0" means none chosen; it is reset to "0"
     * whenever the approver row is hidden.
     */
    private var managerId = ""
    /**
     * True when the user tapped the approver row, false when the fetch came from choosing "同意".
     * The candidate callbacks use it to choose between showing a picker and filling the approver
     * in automatically.
     */
    private var showGmSelect = false
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckNextgmBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("离职审批")
            .setLeftClickListener { finish() }
        managerId = "0"
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // Result picker. The item order defines the positions: 0 is "同意" and 1 is "不同意".
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批意见")
                .addItem("同意")
                .addItem("不同意")
                .setIsCenter(true)
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    //用于在获取了审批人后，在修审批意见会影响到审批人的自动隐藏
                    when (position) {
                        0 -> {
                            binding.lblResult.text = "同意"
                            // The opinion is only prefilled when empty, so text the user already
                            // typed survives a change of result.
                            if (binding.txtOpinion.text.isEmpty()) {
                                binding.txtOpinion.setText(binding.lblResult.text)
                            }
                            //当点了同意操作时，需要选择审批人
                            if (binding.layoutManager.visibility == View.GONE && orderItem!!.specialistId != MTHomeApplication.user!!.userid) {
                                binding.layoutManager.visibility = View.VISIBLE
                                showGmSelect = false
                                val map = mapOf(
                                    "token" to TokenUtils.getToken()
                                )
                                // Each condition matches one pending stage and fetches candidates
                                // for the stage after it. Example: user equals managerId,
                                // sectionResult is "同意" and managerResult is empty, so only
                                // getPersonUser runs. Adjacent conditions exclude each other,
                                // because one needs a result empty and the next needs it "同意".
                                if (MTHomeApplication.user!!.userid == orderItem!!.sectionId && orderItem!!.sectionResult.isEmpty()) {
                                    //获取部分审批人(经理)
                                    mPresenter!!.getGMUserInfo(map)
                                }
                                if (MTHomeApplication.user!!.userid == orderItem!!.managerId && orderItem!!.sectionResult == "同意" && orderItem!!.managerResult.isEmpty()) {
                                    //获取人事部审批人
                                    mPresenter!!.getPersonUser(map)
                                }
                                if (MTHomeApplication.user!!.userid == orderItem!!.personId && orderItem!!.managerResult == "同意" && orderItem!!.personResult.isEmpty()) {
                                    //获取总经理审批人
                                    mPresenter!!.getPresidentUser(map)
                                }
                                if (MTHomeApplication.user!!.userid == orderItem!!.presidentId && orderItem!!.personResult == "同意" && orderItem!!.presidentResult.isEmpty()) {
                                    //获取后勤部审批人
                                    mPresenter!!.getLogisticsUser(map)
                                }
                                if (MTHomeApplication.user!!.userid == orderItem!!.logisticsId && orderItem!!.presidentResult == "同意" && orderItem!!.logisticsResult.isEmpty()) {
                                    //获取人事专员审批人
                                    mPresenter!!.getSpecialistUser(map)
                                }
                            }
                        }
                        // Rejecting needs no next approver, so the row is hidden and managerId is
                        // reset to "0". This stops a stale approver from being submitted.
                        1 -> {
                            binding.lblResult.text = "不同意"
                            if (binding.txtOpinion.text.isEmpty()) {
                                binding.txtOpinion.setText(binding.lblResult.text)
                            }
                            //当点了不同意操作时，隐藏并清空审批人
                            if (binding.layoutManager.visibility == View.VISIBLE) {
                                binding.layoutManager.visibility = View.GONE
                                binding.lblManager.text = ""
                                managerId = "0"
                            }
                        }
                    }
                }
                .build()
                .show()
        }
        // Manual tap: showGmSelect is set to true so the callback always shows a picker, even for
        // a single candidate. The same stage conditions as the "同意" branch choose which list to
        // fetch.
        binding.layoutManager.setOnClickListener {
            showGmSelect = true
            val map = mapOf(
                "token" to TokenUtils.getToken()
            )
            if (MTHomeApplication.user!!.userid == orderItem!!.sectionId && orderItem!!.sectionResult.isEmpty()) {
                //获取部分审批人(经理)
                mPresenter!!.getGMUserInfo(map)
            }
            if (MTHomeApplication.user!!.userid == orderItem!!.managerId && orderItem!!.sectionResult == "同意" && orderItem!!.managerResult.isEmpty()) {
                //获取人事部审批人
                mPresenter!!.getPersonUser(map)
            }
            if (MTHomeApplication.user!!.userid == orderItem!!.personId && orderItem!!.managerResult == "同意" && orderItem!!.personResult.isEmpty()) {
                //获取总经理审批人
                mPresenter!!.getPresidentUser(map)
            }
            if (MTHomeApplication.user!!.userid == orderItem!!.presidentId && orderItem!!.personResult == "同意" && orderItem!!.presidentResult.isEmpty()) {
                //获取后勤部审批人
                mPresenter!!.getLogisticsUser(map)
            }
            if (MTHomeApplication.user!!.userid == orderItem!!.logisticsId && orderItem!!.presidentResult == "同意" && orderItem!!.logisticsResult.isEmpty()) {
                //获取人事专员审批人
                mPresenter!!.getSpecialistUser(map)
            }
        }
        // The !! in the map throws if the "orderId" extra is missing.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to orderId!!
        )
        mPresenter!!.getById(map)
    }

    /**
     * Rebuilds the list from scratch. First the applicant header and rows, then one header and
     * four rows per stage whose result is non-empty, so only completed stages appear, in chain
     * order. Application and resignation dates use DateTimeUtil's default format, and approval
     * times use "yyyy-MM-dd HH:mm".
     */
    override fun getByIdSuccess(response: ResignationDTO?) {
        orderItem = response!!
        dataArray.clear()
        dataArray.add("申请信息")
        dataArray.add(SetItemBean("申请人", response.applyName))
        dataArray.add(SetItemBean("工号", response.badgenCode))
        dataArray.add(SetItemBean("所在部门", response.deptName))
        dataArray.add(SetItemBean("岗位", response.position))
        dataArray.add(SetItemBean("申请日期", DateTimeUtil.format(response.applyDatetime)))
        dataArray.add(SetItemBean("离职原因", response.resignReasonType))
        dataArray.add(SetItemBean("离职日期", DateTimeUtil.format(response.resignDate)))
        dataArray.add(SetItemBean("离职原因说明", response.resignRemark))
        if (response.sectionResult.length > 0) {
            dataArray.add("科长审批")
            dataArray.add(SetItemBean("审批人", response.sectionName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.sectionResult))
            dataArray.add(SetItemBean("审批说明", response.sectionOpinion))
        }
        if (response.managerResult.length > 0) {
            dataArray.add("经理审批")
            dataArray.add(SetItemBean("审批人", response.managerName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.managerResult))
            dataArray.add(SetItemBean("审批说明", response.managerOpinion))
        }
        if (response.personResult.length > 0) {
            dataArray.add("人事科审批")
            dataArray.add(SetItemBean("审批人", response.personName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.personDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.personResult))
            dataArray.add(SetItemBean("审批说明", response.personOpinion))
        }
        if (response.presidentResult.length > 0) {
            dataArray.add("总经理审批")
            dataArray.add(SetItemBean("审批人", response.presidentName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.presidentDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.presidentResult))
            dataArray.add(SetItemBean("审批说明", response.presidentOpinion))
        }
        if (response.logisticsResult.length > 0) {
            dataArray.add("后勤科审批")
            dataArray.add(SetItemBean("审批人", response.logisticsName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.logisticsDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.logisticsResult))
            dataArray.add(SetItemBean("审批说明", response.logisticsOpinion))
        }
        if (response.specialistResult.length > 0) {
            dataArray.add("人事专员审批")
            dataArray.add(SetItemBean("审批人", response.specialistName))
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.specialistDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批意见", response.specialistResult))
            dataArray.add(SetItemBean("审批说明", response.specialistOpinion))
        }
        // The whole list was replaced, so a full refresh is used rather than item-level
        // notifications.
        adapter.notifyDataSetChanged()
        // Hidden by default; it is shown again below only when this user has a pending step.
        binding.layoutOpinion.visibility = View.GONE
        // Set when any stage is pending for this user: the previous result is "同意", its own result
        // is empty and the user id matches. Example: logisticsResult "同意", specialistResult "" and
        // user equal to specialistId gives true. If a stage records "不同意", no later condition can
        // match, so the chain stops there.
        var isCheck = false
        if (response.sectionResult.isEmpty() && MTHomeApplication.user!!.userid == orderItem!!.sectionId) {
            //没有进行科长操作，并且操作人是当前登录人
            isCheck = true
        }
        if (response.sectionResult == "同意" && response.managerResult.isEmpty() && MTHomeApplication.user!!.userid == orderItem!!.managerId) {
            //科长操作了同意，但没有进行经理操作，并且操作人是当前登录人
            isCheck = true
        }
        if (response.managerResult == "同意" && response.personResult.isEmpty() && MTHomeApplication.user!!.userid == orderItem!!.personId) {
            isCheck = true
        }
        if (response.personResult == "同意" && response.presidentResult.isEmpty() && MTHomeApplication.user!!.userid == orderItem!!.presidentId) {
            isCheck = true
        }
        if (response.presidentResult == "同意" && response.logisticsResult.isEmpty() && MTHomeApplication.user!!.userid == orderItem!!.logisticsId) {
            isCheck = true
        }
        if (response.logisticsResult == "同意" && response.specialistResult.isEmpty() && MTHomeApplication.user!!.userid == orderItem!!.specialistId) {
            isCheck = true
        }
        if (isCheck) {
            binding.layoutOpinion.visibility = View.VISIBLE
            // Existing actions are cleared first so repeated loads do not stack several "提交"
            // buttons.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submit()
                }
            })
        }
    }

    /**
     * Candidate list for the section stage's next approver. A null or empty list shows a toast and
     * returns, leaving managerId unchanged.
     */
    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        if (response.isNullOrEmpty()) {
            toastShow("获取审批人数据失败")
            return
        }
        if (showGmSelect) {
            //手动选择
            val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
            sheetBuilder.setTitle("选择审批人")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Sheet items are added in the same order as response, so position indexes the
                    // list directly.
                    val userItem = response[position]
                    binding.lblManager.text = userItem.name
                    managerId = userItem.userid
                }
            for (item in response) {
                sheetBuilder.addItem(item.name)
            }
            sheetBuilder.build().show()
        } else {
            // Automatic path: a single candidate is filled in without asking, and two or more open
            // the picker.
            if (response.size == 1) {
                val userItem = response[0]
                binding.lblManager.text = userItem.name
                managerId = userItem.userid
            } else {
                val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
                sheetBuilder.setTitle("选择审批人")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        val userItem = response[position]
                        binding.lblManager.text = userItem.name
                        managerId = userItem.userid
                    }
                for (item in response) {
                    sheetBuilder.addItem(item.name)
                }
                sheetBuilder.build().show()
            }
        }
    }

    /**
     * Person-stage candidate. A null response is ignored silently, unlike the list callback. On a
     * manual tap, a one-item sheet makes the user confirm the only candidate; otherwise it is
     * filled in directly.
     */
    override fun getPersonUserSuccess(response: UserBean?) {
        if (response != null) {
            if (showGmSelect) {
                val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
                sheetBuilder.setTitle("选择审批人")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        binding.lblManager.text = response.name
                        managerId = response.userid
                    }
                sheetBuilder.addItem(response.name)
                sheetBuilder.build().show()
            } else {
                binding.lblManager.text = response.name
                managerId = response.userid
            }
        }
    }

    /**
     * Same pattern as getPersonUserSuccess for the president stage's candidate.
     */
    override fun getPresidentUserSuccess(response: UserBean?) {
        if (response != null) {
            if (showGmSelect) {
                val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
                sheetBuilder.setTitle("选择审批人")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        binding.lblManager.text = response.name
                        managerId = response.userid
                    }
                sheetBuilder.addItem(response.name)
                sheetBuilder.build().show()
            } else {
                binding.lblManager.text = response.name
                managerId = response.userid
            }
        }
    }

    /**
     * Same pattern as getPersonUserSuccess for the logistics stage's candidate.
     */
    override fun getLogisticsUserSuccess(response: UserBean?) {
        if (response != null) {
            if (showGmSelect) {
                val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
                sheetBuilder.setTitle("选择审批人")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        binding.lblManager.text = response.name
                        managerId = response.userid
                    }
                sheetBuilder.addItem(response.name)
                sheetBuilder.build().show()
            } else {
                binding.lblManager.text = response.name
                managerId = response.userid
            }
        }
    }

    /**
     * Same pattern as getPersonUserSuccess for the specialist stage's candidate.
     */
    override fun getSpecialistUserSuccess(response: UserBean?) {
        if (response != null) {
            if (showGmSelect) {
                val sheetBuilder = BottomSheet.BottomListSheetBuilder(this)
                sheetBuilder.setTitle("选择审批人")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        binding.lblManager.text = response.name
                        managerId = response.userid
                    }
                sheetBuilder.addItem(response.name)
                sheetBuilder.build().show()
            } else {
                binding.lblManager.text = response.name
                managerId = response.userid
            }
        }
    }

    /**
     * Shows the server's message, then returns RESULT_OK so the caller can tell that a decision
     * was recorded before this screen closes.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Validates before a confirmation dialog. A result is always required, but an approver only
     * when the row is visible and the result is "同意". Example: choosing "不同意" hides the row, so
     * submission passes with managerId "0".
     */
    private fun submit() {
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审批意见")
            return
        }
        if (binding.layoutManager.visibility == View.VISIBLE && binding.lblManager.text.isEmpty() && binding.lblResult.text == "同意") {
            toastShow("请选择提交审批人")
            return
        }
        // doCheck only runs after the user confirms; cancelling leaves every field as entered.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doCheck()
            }.show()
    }

    /**
     * One payload serves every stage. "gmId" carries managerId whatever the stage, and "checkMan"
     * is the logged-in user's name.
     */
    private fun doCheck() {
        val map = mapOf(
            "id" to orderId!!,
            "token" to TokenUtils.getToken(),
            "checkMan" to MTHomeApplication.user!!.name,
            "result" to binding.lblResult.text.toString(),
            "opinion" to binding.txtOpinion.text.toString(),
            "gmId" to managerId
        )
        // These conditions mirror the isCheck tests in getByIdSuccess, so the stage that enabled
        // the submit button is the one whose check call runs. Each stage requires the previous
        // result "同意" and its own result empty, so adjacent stages cannot both match.
        if (MTHomeApplication.user!!.userid == orderItem!!.sectionId && orderItem!!.sectionResult.isEmpty()) {
            mPresenter!!.doSectionCheck(map)
        }
        if (MTHomeApplication.user!!.userid == orderItem!!.managerId && orderItem!!.sectionResult == "同意" && orderItem!!.managerResult.isEmpty()) {
            mPresenter!!.doManagerCheck(map)
        }
        if (MTHomeApplication.user!!.userid == orderItem!!.personId && orderItem!!.managerResult == "同意" && orderItem!!.personResult.isEmpty()) {
            mPresenter!!.doPersonCheck(map)
        }
        if (MTHomeApplication.user!!.userid == orderItem!!.presidentId && orderItem!!.personResult == "同意" && orderItem!!.presidentResult.isEmpty()) {
            mPresenter!!.doPresidentCheck(map)
        }
        if (MTHomeApplication.user!!.userid == orderItem!!.logisticsId && orderItem!!.presidentResult == "同意" && orderItem!!.logisticsResult.isEmpty()) {
            mPresenter!!.doLogisticsCheck(map)
        }
        // The specialist is the last stage; it has no approver row, so managerId stays "0" here.
        if (MTHomeApplication.user!!.userid == orderItem!!.specialistId && orderItem!!.logisticsResult == "同意" && orderItem!!.specialistResult.isEmpty()) {
            mPresenter!!.doSpecialistCheck(map)
        }
    }
}
