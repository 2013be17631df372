/*
 * Shows one leave request and submits the current user's check on it. initView wires the opinion
 * and next-checker sheets and loads the request by orderId. getVacationByIdSuccess works out the
 * user's stage, which panels to show and whether the GM list is needed, then rebuilds the detail
 * rows. The chosen opinion, step, needNext and nextId are shared state read by showManager,
 * submitDialog and doCheck. Every presenter success callback ends in checked, which returns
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
import com.drarenex.mt_home.mvp.contract.IVacationCheckContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.mvp.presenter.VacationCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 休假审批: shows the leave request (extra "orderId") and lets the current checker agree or
 * disagree at his stage (section, manager or president). Agreeing at a stage below the request's
 * checkLevel also names the next checker, picked from the GM list.
 */
class VacationCheckActivity : BaseMVPActivity<IVacationCheckContract.View, VacationCheckPresenter>(),
    IVacationCheckContract.View {
    private lateinit var binding: ActivityVacationCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    /**
     * A mixed list in which String entries are section titles and SetItemBean entries are
     * label/value rows. SettingAdapter holds this same instance, so every change must be followed
     * by notifyDataSetChanged.
     */
    private val dataArray = ArrayList<Any>()
    private var orderId: String? = ""
    /** 1 section, 2 manager, 3 president; 0 when the user has nothing to check on this request. */
    private var step = 0
    /**
     * True when the user's stage is below the request's checkLevel, so agreeing must also name the
     * next checker.
     */
    private var needNext = false
    /**
     * Userid of the chosen next checker. It is preset to the first GM when the list arrives and
     * sent as managerId or presidentId.
     */
    private var nextId = ""
    /**
     * Loaded at most once, and only when needNext is true. While it is empty the next-checker row
     * does nothing.
     */
    private var gmList: List<UserBean> = ArrayList()

    override fun getViewBinding(): ViewBinding = ActivityVacationCheckBinding.inflate(layoutInflater)

    override fun createPresenter() = VacationCheckPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityVacationCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("休假审批").setLeftClickListener { finish() }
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
        // Choosing an opinion re-runs showManager, because disagreeing hides the next-checker row.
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
            // Until the GM list arrives, or if it comes back empty, the sheet would have no items,
            // so the tap is ignored.
            if (gmList.isEmpty()) return@setOnClickListener
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择下一审批人")
                .setOnSheetItemClickListener { sheet, _, position, _ ->
                    sheet.dismiss()
                    // Sheet positions match gmList indexes because the items are added from gmList
                    // in the same order.
                    nextId = gmList[position].userid
                    binding.lblManager.text = gmList[position].name
                }
                .apply { gmList.forEach { addItem(it.name) } }
                .build()
                .show()
        }
        // All decision panels start hidden and are revealed only by getVacationByIdSuccess once
        // the user's stage is known.
        binding.layoutManager.visibility = View.GONE
        binding.layoutOpinion.visibility = View.GONE
        binding.layoutResult.visibility = View.GONE
        orderId = intent.getStringExtra("orderId")
        // The detail request is sent at once, and its callback drives the rest of the screen's
        // state.
        mPresenter!!.getVacationByIdById(mapOf("token" to TokenUtils.getToken(), "id" to orderId!!))
    }

    override fun getVacationByIdSuccess(response: VacationBean?) {
        val r = response!!
        val uid = MTHomeApplication.user!!.userid
        // The first stage where the user is the named checker and has no result yet wins. For
        // example, a user who is both sectionId and managerId with an empty sectionResult gets
        // step 1.
        step = when {
            r.sectionId == uid && r.sectionResult.isEmpty() -> 1
            r.managerId == uid && r.managerResult.isEmpty() -> 2
            r.presidentId == uid && r.presidentResult.isEmpty() -> 3
            else -> 0
        }
        // With checkLevel 3, step 1 or 2 gives needNext true, while step 3 gives false. Step 0 is
        // never inside 1 until checkLevel, so a user with nothing to check never needs a next
        // checker.
        needNext = step in 1 until r.checkLevel
        val show = if (step == 0) View.GONE else View.VISIBLE
        binding.layoutOpinion.visibility = show
        binding.layoutResult.visibility = show
        // The GM list is fetched only when it is needed and not already loaded. Its callback
        // preselects the first GM.
        if (needNext && gmList.isEmpty()) mPresenter!!.getGMUserInfo(mapOf("token" to TokenUtils.getToken()))
        showManager()

        // The list is rebuilt from scratch on every response, so repeated loads do not duplicate
        // rows.
        dataArray.clear()
        dataArray.add("申请单信息")
        dataArray.add(SetItemBean("申请人", r.applyName))
        dataArray.add(SetItemBean("申请日期", DateTimeUtil.format(r.createDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("申请部门", r.deptName))
        dataArray.add(SetItemBean("休假类型", r.typeName))
        dataArray.add(SetItemBean("休假日期", r.dateString))
        dataArray.add(SetItemBean("合计时间", r.daysString))
        dataArray.add(SetItemBean("休假原因", r.remark))
        // Stages are added in check order, and a stage with no result yet adds no rows.
        addStage("科长审批", r.sectionName, r.sectionResult, r.sectionOpinion)
        addStage("经理审批", r.managerName, r.managerResult, r.managerOpinion)
        addStage("总经理审批", r.presidentName, r.presidentResult, r.presidentOpinion)
        adapter.notifyDataSetChanged()
    }

    /**
     * Appends a title plus approver, result and opinion rows, but only for a stage that already
     * has a result.
     */
    private fun addStage(title: String, name: String, result: String, opinion: String) {
        if (result.isEmpty()) return
        dataArray.add(title)
        dataArray.add(SetItemBean("审批人", name))
        dataArray.add(SetItemBean("审批意见", result))
        dataArray.add(SetItemBean("意见说明", opinion))
    }

    /** The next checker is only asked for when agreeing at a stage below the last one. */
    private fun showManager() {
        // The label is compared against "不同意" rather than "同意", so the row also shows before any
        // opinion is chosen.
        binding.layoutManager.visibility =
            if (needNext && binding.lblResult.text.toString() != "不同意") View.VISIBLE else View.GONE
    }

    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        // A null response is treated as an empty list, which leaves the next-checker picker
        // inactive.
        gmList = response ?: ArrayList()
        if (gmList.isNotEmpty()) {
            // Preselecting the first GM lets the user submit without opening the picker and still
            // pass the next-checker check.
            nextId = gmList[0].userid
            binding.lblManager.text = gmList[0].name
        }
    }

    private fun submitDialog() {
        // Checks run in this order: the user must have a stage, then an opinion, then a next
        // checker, but only when agreeing with needNext set.
        if (step == 0) {
            toastShow("当前无需你审批")
            return
        }
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审批意见")
            return
        }
        // Read back from the label text, which the opinion sheet sets to exactly "同意" or "不同意".
        val agree = binding.lblResult.text.toString() == "同意"
        if (agree && needNext && nextId.isEmpty()) {
            toastShow("请选择下一审批人")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审批意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doCheck(agree) }
            .show()
    }

    private fun doCheck(agree: Boolean) {
        val map = mutableMapOf(
            "token" to TokenUtils.getToken(),
            "id" to orderId!!,
            "result" to binding.lblResult.text.toString(),
            "opinion" to binding.txtOpinion.text.toString()
        )
        // The next checker goes into the following stage's field: step 1 fills managerId, and any
        // later step fills presidentId.
        if (agree && needNext) map[if (step == 1) "managerId" else "presidentId"] = nextId
        // submitDialog returns on step 0, so step is at least 1 here and the else branch is the
        // president stage.
        when (step) {
            1 -> if (agree) mPresenter!!.doSectionCheck(map) else mPresenter!!.doSectionUnCheck(map)
            2 -> if (agree) mPresenter!!.doManageCheck(map) else mPresenter!!.doManageUnCheck(map)
            else -> if (agree) mPresenter!!.doPresidentCheck(map) else mPresenter!!.doPresidentUnCheck(map)
        }
    }

    /**
     * The shared end of every check call. It shows the server text or a default, reports RESULT_OK
     * to the caller and closes the screen.
     */
    private fun checked(response: String?) {
        toastShow(response ?: "提交成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun doSectionCheckSuccess(response: String?) = checked(response)
    override fun doSectionUnCheckSuccess(response: String?) = checked(response)
    override fun doManageCheckSuccess(response: String?) = checked(response)
    override fun doManageUnCheckSuccess(response: String?) = checked(response)
    override fun doPresidentCheckSuccess(response: String?) = checked(response)
    override fun doPresidentUnCheckSuccess(response: String?) = checked(response)
}
