/*
 * Shows one overtime request and submits the current user's opinion at his stage. initView sets up
 * the opinion and manager sheets and loads the request. getModelByIdSuccess derives step, reveals
 * the panels and fetches the GM list for the section stage only, then rebuilds the detail rows.
 * submitDialog validates and confirms, and doCheck sends the token, id, result and opinion to the
 * presenter call for that step. Every success callback goes through checked, which returns
 * RESULT_OK and closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityVacationCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeCheckContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.mvp.presenter.WorkOverTimeCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 特殊出勤审批: shows the overtime request (extra "orderId") and sends the current checker's
 * opinion at his stage: workshop head, section, manager or president. The section checker also
 * names the manager (GM list) when agreeing. Uses the vacation check layout (same views).
 */
class WorkOverTimeCheckActivity : BaseMVPActivity<IWorkOverTimeCheckContract.View, WorkOverTimeCheckPresenter>(),
    IWorkOverTimeCheckContract.View {
    private lateinit var binding: ActivityVacationCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    /**
     * String entries are section titles and SetItemBean entries are label/value rows.
     * SettingAdapter shares this list instance, so changes need notifyDataSetChanged.
     */
    private val dataArray = ArrayList<Any>()
    private var orderId: String? = ""
    /** 1 workshop, 2 section, 3 manager, 4 president; 0 when there is nothing for the user to check. */
    private var step = 0
    /**
     * Userid of the manager named at the section stage. It is preset to the first GM and sent only
     * when step is 2.
     */
    private var managerId = ""
    /**
     * Fetched only for step 2. While it is empty the manager row ignores taps.
     */
    private var gmList: List<UserBean> = ArrayList()

    override fun getViewBinding(): ViewBinding = ActivityVacationCheckBinding.inflate(layoutInflater)

    override fun createPresenter() = WorkOverTimeCheckPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityVacationCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("特殊出勤审批").setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // Picking an opinion re-runs showManager, because disagreeing hides the manager row.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批意见")
                .setOnSheetItemClickListener { sheet, _, position, _ ->
                    sheet.dismiss()
                    binding.lblResult.text = if (position == 0) "同意" else "不同意"
                    showManager()
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }
        binding.layoutManager.setOnClickListener {
            // There are no items to list until the GM list has arrived.
            if (gmList.isEmpty()) return@setOnClickListener
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择分管领导")
                .setOnSheetItemClickListener { sheet, _, position, _ ->
                    sheet.dismiss()
                    // Sheet positions follow gmList order because the items were added from it in
                    // sequence.
                    managerId = gmList[position].userid
                    binding.lblManager.text = gmList[position].name
                }
                .apply { gmList.forEach { addItem(it.name) } }
                .build()
                .show()
        }
        // The decision panels stay hidden until the loaded request shows that the user has a
        // stage.
        binding.layoutManager.visibility = View.GONE
        binding.layoutOpinion.visibility = View.GONE
        binding.layoutResult.visibility = View.GONE
        orderId = intent.getStringExtra("orderId")
        mPresenter!!.getModelById(mapOf("token" to TokenUtils.getToken(), "id" to orderId!!))
    }

    override fun getModelByIdSuccess(response: WorkOverTimeDTO?) {
        val r = response!!
        val uid = MTHomeApplication.user!!.userid
        // The first stage where the user is named and has no result yet wins. For example, a user
        // who is both workshop manager and section checker, with no workshop result, gets step 1.
        step = when {
            r.workshopManagerId == uid && r.workshopResult.isEmpty() -> 1
            r.sectionId == uid && r.sectionResult.isEmpty() -> 2
            r.managerId == uid && r.managerResult.isEmpty() -> 3
            r.presidentId == uid && r.presidentResult.isEmpty() -> 4
            else -> 0
        }
        val show = if (step == 0) View.GONE else View.VISIBLE
        binding.layoutOpinion.visibility = show
        binding.layoutResult.visibility = show
        // Only the section stage names a manager, so the GM list is loaded only for step 2 and
        // only once.
        if (step == 2 && gmList.isEmpty()) mPresenter!!.getGMUserInfo(mapOf("token" to TokenUtils.getToken()))
        showManager()

        // The rows are fully rebuilt on each load, so a reload never appends duplicates.
        dataArray.clear()
        dataArray.add("申请单信息")
        dataArray.add(SetItemBean("申请人", r.userName))
        dataArray.add(SetItemBean("申请日期", DateTimeUtil.format(r.createDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("所属部门", r.deptName))
        dataArray.add(SetItemBean("加班类型", r.typeName))
        dataArray.add(SetItemBean("加班日期", "${r.beginDate} -- ${r.endDate}"))
        dataArray.add(SetItemBean("加班时间", "${r.beginTime} -- ${r.endTime}"))
        // The support workshop row appears only when the request carries a workshop name.
        if (r.workshopName.isNotEmpty()) dataArray.add(SetItemBean("支援车间", r.workshopName))
        dataArray.add(SetItemBean("加班事项", r.remark))
        // Only stages that already have a result are listed, in check order, and they get no
        // opinion row.
        addStage("车间审批", r.workshopManagerName, r.workshopResult)
        addStage("科室审批", r.sectionName, r.sectionResult)
        addStage("分管领导审批", r.managerName, r.managerResult)
        addStage("总经理审批", r.presidentName, r.presidentResult)
        adapter.notifyDataSetChanged()
    }

    /**
     * Adds a title, approver and result rows for a stage, but only when that stage has a result.
     */
    private fun addStage(title: String, name: String, result: String) {
        if (result.isEmpty()) return
        dataArray.add(title)
        dataArray.add(SetItemBean("审批人", name))
        dataArray.add(SetItemBean("审批意见", result))
    }

    private fun showManager() {
        // Visible only at step 2 and unless the opinion is "不同意", which includes before any
        // opinion is chosen.
        binding.layoutManager.visibility =
            if (step == 2 && binding.lblResult.text.toString() != "不同意") View.VISIBLE else View.GONE
    }

    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        // A null response becomes an empty list, which keeps the manager row inactive.
        gmList = response ?: ArrayList()
        if (gmList.isNotEmpty()) {
            // Preselecting the first GM lets the section checker submit without opening the
            // picker.
            managerId = gmList[0].userid
            binding.lblManager.text = gmList[0].name
        }
    }

    private fun submitDialog() {
        // Validation checks first that the user has a stage, then that an opinion is chosen.
        if (step == 0) {
            toastShow("当前无需你审批")
            return
        }
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审批意见")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审批意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doCheck() }
            .show()
    }

    private fun doCheck() {
        // Agree and disagree go through the same call for each stage; the result field carries the
        // chosen opinion text.
        val map = mutableMapOf(
            "token" to TokenUtils.getToken(),
            "id" to orderId!!,
            "result" to binding.lblResult.text.toString(),
            "opinion" to binding.txtOpinion.text.toString()
        )
        // step is 1 to 4 here because step 0 returns in submitDialog, so the else branch is the
        // president stage.
        when (step) {
            1 -> mPresenter!!.doWorkShopManagerCheck(map)
            2 -> {
                // managerId is added at the section stage whatever the opinion.
                map["managerId"] = managerId
                mPresenter!!.doSectionCheck(map)
            }
            3 -> mPresenter!!.doManageCheck(map)
            else -> mPresenter!!.doPresidentCheck(map)
        }
    }

    /**
     * The shared end of every check. It shows the server text or a default, reports RESULT_OK and
     * closes the screen.
     */
    private fun checked(response: String?) {
        toastShow(response ?: "提交成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun doWorkShopManagerCheckSuccess(response: String?) = checked(response)
    override fun doSectionCheckSuccess(response: String?) = checked(response)
    override fun doManageCheckSuccess(response: String?) = checked(response)
    override fun doPresidentCheckSuccess(response: String?) = checked(response)
}
