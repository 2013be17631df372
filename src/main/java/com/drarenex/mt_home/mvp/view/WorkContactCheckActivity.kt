/*
 * Loads one work contact order by the id passed in the launching intent, lists its details, and
 * lets the user recorded as its section approver or its manager submit or cancel a review.
 * initView wires the list, the title bar and two bottom-sheet pickers, then asks the presenter for
 * the order. getOrderByIdSuccess fills dataArray, sets cancelCheck and decides whether the opinion
 * area and the submit action appear. Submitting runs submitDialog, then doCheck, then a presenter
 * call, and the success callbacks close the screen with RESULT_OK, sometimes after a notice is
 * sent to the chosen manager. The order, managerId and cancelCheck are shared across these steps,
 * so the order must have loaded before any handler reads it.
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
import com.drarenex.mt_home.mvp.contract.IWorkContactCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.WorkContactBean
import com.drarenex.mt_home.mvp.presenter.WorkContactCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class WorkContactCheckActivity : BaseMVPActivity<IWorkContactCheckContract.View, WorkContactCheckPresenter>(), IWorkContactCheckContract.View {

    private lateinit var binding: CommandActivityCheckNextgmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    /**
     * Mixed list read directly by SettingAdapter: plain Strings are rendered as section headings
     * and SetItemBean entries as label/value rows, so it is changed in place and then the adapter
     * is notified.
     */
    private val dataArray = arrayListOf<Any>()
    private val managerList = arrayListOf<CheckManager>()
    private var orderId = ""
    /**
     * Assigned only in getOrderByIdSuccess; the agree branch of the result picker and doCheck read
     * it, and reading it before the load finishes throws.
     */
    private lateinit var order: WorkContactBean
    /**
     * "0" or empty means no manager was chosen; doSectionCheckSuccess sends a notice only for any
     * other value.
     */
    private var managerId = ""
    /**
     * Becomes true once the current user matches an approver who has already reviewed; the result
     * picker then offers only the cancel option and doCheck calls the un-check requests.
     */
    private var cancelCheck = false

    override fun createPresenter(): WorkContactCheckPresenter {
        return WorkContactCheckPresenter(this)
    }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckNextgmBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckNextgmBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("工作联络单审核").setLeftClickListener {
            finish()
        }

        managerId = "0"

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Only requests the manager list; the picker itself is built and shown in
        // getManagerListSuccess once the presenter answers.
        binding.layoutManager.setOnClickListener {
            val map = mapOf(
                "userId" to MTHomeApplication.user!!.userid,
            )
            mPresenter!!.getManagerList(map)
        }

        binding.layoutResult.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("审批意见")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the order items are added below: in cancel mode only
                    // position 0 exists, otherwise 0 is agree and 1 is disagree.
                    when(position) {
                        0 -> {
                            if (cancelCheck) {
                                binding.lblResult.setText("取消审核")
                                // A typed opinion is kept; the chosen result is only copied in
                                // when the field is empty.
                                if (binding.txtOpinion.text.toString().isEmpty()) {
                                    binding.txtOpinion.setText("取消审核")
                                }
                            } else {
                                binding.lblResult.setText("同意")
                                if (binding.txtOpinion.text.toString().isEmpty()) {
                                    binding.txtOpinion.setText("同意")
                                }
                                // Only the section approver who agrees is offered the manager row,
                                // so the order can be forwarded for confirmation.
                                if (MTHomeApplication.user!!.userid == order.sectionId) {
                                    binding.layoutManager.visibility = View.VISIBLE
                                }
                            }
                        }
                        1 -> {
                            binding.lblResult.setText("不同意")
                            if (binding.txtOpinion.text.isEmpty()) {
                                binding.txtOpinion.setText("不同意")
                            }
                            // Disagreeing hides and clears the manager choice, so submitDialog no
                            // longer requires one and no notice is sent afterwards.
                            binding.layoutManager.visibility = View.GONE
                            managerId = "0"
                            binding.lblManager.text = ""
                        }
                    }
                }
            if (cancelCheck) {
                builder.addItem("取消审核")
            } else {
                builder.addItem("同意")
                    .addItem("不同意")
            }
            builder.build()
                .show()
        }

        val intent = intent
        // The screen cannot work without this extra; if it is missing, the non-null assertion
        // throws.
        orderId = intent.getStringExtra("orderId")!!

        val map = mapOf("id" to orderId)
        mPresenter!!.getOrderById(map)
    }

    override fun getOrderByIdSuccess(response: WorkContactBean?) {
        // Stored before anything else so the click handlers and doCheck can compare the current
        // user against its sectionId and managerId.
        order = response!!
        // Cleared first so a repeated load does not append duplicate rows.
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：", response.code))
        dataArray.add(SetItemBean("提出部门：", response.applyDept))
        dataArray.add(SetItemBean("提出时间：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("经办人：", response.applyMan))
        dataArray.add(SetItemBean("主题：", response.title))
        dataArray.add(SetItemBean("联络部门：", response.lineDept))
        dataArray.add(SetItemBean("转机型原因：", response.reason))
        // Only the value 1 shows the yes label; any other value shows no.
        dataArray.add(SetItemBean("原机型是否继续生产：", if (response.iscontinue == 1) "是" else "否"))
        dataArray.add(SetItemBean("联络内容：", response.contactInfo))

        var canCheck = false

        //审核
        if (response.sectionDatetime != null) {
            // The approval block is added only once sectionDatetime is set, meaning the section
            // step has been done.
            dataArray.add("核准")
            dataArray.add(SetItemBean("核准意见：", response.sectionResult))
            dataArray.add(SetItemBean("核准描述：", response.sectionOption))
            dataArray.add(SetItemBean("核准人：", response.sectionMan))
            dataArray.add(SetItemBean("核准时间：", DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))

            // For example, if the current user's id equals sectionId and sectionDatetime is set,
            // cancel mode is switched on. The same rule applies to the manager block below.
            if (response.sectionId == MTHomeApplication.user!!.userid) {
                cancelCheck = true
            }
        }

        //确认
        if (response.managerDatetime != null) {
            dataArray.add("确认")
            dataArray.add(SetItemBean("确认意见：", response.managerResult))
            dataArray.add(SetItemBean("确认人：", response.managerMan))
            dataArray.add(SetItemBean("确认时间：", DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")))

            if (response.managerId == MTHomeApplication.user!!.userid) {
                cancelCheck = true
            }
        }

        // Both areas start hidden on every load; the manager row is shown again only by the agree
        // choice in the result picker.
        binding.layoutOpinion.visibility = View.GONE
        binding.layoutManager.visibility = View.GONE
        // A user matching either id can act, whether or not they have reviewed already;
        // cancelCheck decides what the action does.
        if (MTHomeApplication.user!!.userid == response.sectionId || MTHomeApplication.user!!.userid == response.managerId) {
            binding.layoutOpinion.visibility = View.VISIBLE
            canCheck = true
        }

        adapter.notifyDataSetChanged()

        if (canCheck) {
            // Old actions are removed first so a reload leaves a single submit action.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }
    }

    override fun getManagerListSuccess(response: List<CheckManager>?) {
        managerList.clear()
        // Items are added in list order, so a sheet position indexes this list directly.
        managerList.addAll(response!!)

        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择确认人")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val manager = managerList.get(position)
                binding.lblManager.text = manager.name
                managerId = manager.id
            }
        for (it in managerList) {
            builder.addItem(it.name)
        }
        builder.build()
            .show()
    }

    override fun doSectionCheckSuccess(response: String?) {
        toastShow(response!!)
        // A notice goes out only when a real manager was picked and the result is agree. Otherwise
        // the screen closes at once.
        if (managerId.length > 0 && managerId != "0") {
            if (binding.lblResult.text == "同意") {
                val map = mapOf(
                    "title" to "工作联络单",
                    "content" to "有一条工作联络单需要你确认，请立即前往。",
                    "url" to "mthome://workcontanct?orderId=${orderId}",
                    "userIds" to managerId,
                    "departId" to "",
                    "ApplyChangeId" to "",
                )
                mPresenter!!.sendNotice(map)
                // Returning defers finish until sendNoticeSuccess, so the result is set only after
                // the notice call succeeds.
                return
            }
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun doUnCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // Submission is blocked until a result is picked, and also until a manager is picked when
        // the manager row is visible.
        if (binding.layoutResult.visibility == View.VISIBLE) {
            if (binding.lblResult.text.toString().isEmpty()) {
                toastShow("请选择审核意见")
                return
            }
        }
        if (binding.layoutManager.visibility == View.VISIBLE) {
            if (binding.lblManager.text.toString().isEmpty()) {
                toastShow("请选择提交审核人")
                return
            }
        }
        // Nothing is sent until the user confirms in this dialog.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doCheck()
            }
            .show()
    }

    private fun doCheck() {
        // The two checks are independent; a user who is both section approver and manager sends
        // both requests.
        if (order.sectionId == MTHomeApplication.user!!.userid) {
            // gmId carries "0" when no manager was chosen.
            val map = mapOf(
                "id" to orderId,
                "checkMan" to MTHomeApplication.user!!.name,
                "result" to binding.lblResult.text.toString(),
                "opinion" to binding.txtOpinion.text.toString(),
                "gmId" to managerId,
            )

            if (cancelCheck) {
                mPresenter!!.doSectionUnCheck(map)
            } else {
                mPresenter!!.doSectionCheck(map)
            }
        }

        if (order.managerId == MTHomeApplication.user!!.userid) {
            val map = mapOf(
                "id" to orderId,
                "checkMan" to MTHomeApplication.user!!.name,
                "result" to binding.lblResult.text.toString(),
                "opinion" to binding.txtOpinion.text.toString(),
            )

            if (cancelCheck) {
                mPresenter!!.doManagerUnCheck(map)
            } else {
                mPresenter!!.doManagerCheck(map)
            }
        }
    }
}
