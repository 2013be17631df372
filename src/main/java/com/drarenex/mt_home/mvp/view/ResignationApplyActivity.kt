/*
 * Gathers a resignation request. When the screen opens it shows the current user's name,
 * department and position and asks the presenter for the possible approving managers. Each tap on
 * the reason row fetches the reason types again. The date picker and the bottom sheets fill in the
 * date label, reasonTypeId and checkerId. The title bar's submit action checks that all three are
 * set and asks for confirmation, then sends them with the free-text remark through the presenter.
 * After a successful submit the returned message is toasted, RESULT_OK is set and the screen
 * closes.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityResignationApplyBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IResignationApplyContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.ResignationApplyPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ResignationApplyActivity : BaseMVPActivity<IResignationApplyContract.View, ResignationApplyPresenter>(), IResignationApplyContract.View {
    private lateinit var binding: ActivityResignationApplyBinding
    private lateinit var pickerDate: DatePicker
    /**
     * Filled by getGMUserInfoSuccess using addAll, so each response is appended to the list rather
     * than replacing it.
     */
    private var managerList: ArrayList<UserBean> = ArrayList()
    /**
     * Empty means no approver has been chosen, and submitDialog blocks submission while it stays
     * empty; it is sent as sectionId.
     */
    private var checkerId:String = ""
    /**
     * Holds the chosen dictionary item's id as text; while it is empty, submission is blocked.
     */
    private var reasonTypeId:String = ""

    /** 获取 ViewBinding  */
    override fun getViewBinding(): ViewBinding {
        return ActivityResignationApplyBinding.inflate(layoutInflater)
    }

    /** 创建 Presenter  */
    override fun createPresenter(): ResignationApplyPresenter {
        return ResignationApplyPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast succeeds only if mBinding holds an ActivityResignationApplyBinding, like the
        // one getViewBinding inflates.
        binding = mBinding as ActivityResignationApplyBinding

        //title
        binding.topbar.setTitle("离职申请")
        binding.topbar.setLeftClickListener { finish() }.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })

        // pickerDate is assigned further down in initView; this listener runs only on a later
        // click, so the lateinit field is set by then.
        binding.layoutResignaDatetime.setOnClickListener { v ->
            pickerDate.setTitle("请选择日期")
            pickerDate.show()
        }

        binding.layoutReasonType.setOnClickListener {
            val reasonTypeParams = mapOf(
                "token" to TokenUtils.getToken(),
                "dicType" to "10")

            // Each tap sends a new request, and the sheet is built in getReasonTypeListSuccess,
            // not here.
            mPresenter!!.getReasonTypeList(reasonTypeParams)
        }

        binding.layoutGM.setOnClickListener { v ->
            if(managerList.isNotEmpty()) {
                // A single manager is already preselected by getGMUserInfoSuccess and its arrow is
                // hidden, so there is nothing to choose.
                if(managerList.size == 1) {
                    return@setOnClickListener
                }
                val builder = BottomSheet.BottomListSheetBuilder(this)
                builder.setTitle("选择审批主管").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The position matches the managerList index because the items are added below
                    // in list order.
                    val item = managerList[position]
                    checkerId = item.userid
                    binding.lblGMName.text = item.name
                }

                for (o in managerList) {
                    builder.addItem(o.name)
                }

                val gmSelectDialog = builder.build()

                gmSelectDialog.show()
            }
        }

        // 创建底部滚轮日期选择器
        pickerDate = DatePicker(this)

        val wheelLayout = pickerDate.wheelLayout
        // 日期格式：年月日
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        // 年月日标签
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setDateFormatter(UnitDateFormatter())

        // 设置今日为默认时间
        val minDate = DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1)
        val maxDate = DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31)
        wheelLayout.setRange(minDate, maxDate, DateEntity.today())

        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        // 设置指定月份时，是否自动联动边界日期
        wheelLayout.setResetWhenLinkage(false)

        // 设置日期选中监听
        pickerDate.setOnDatePickedListener(object : OnDatePickedListener {
            override fun onDatePicked(year: Int, month: Int, day: Int) {
                // Builds the text without zero padding, so March 5 gives "year-3-5 00:00:00";
                // whatever DateTimeUtil.format returns is shown and later sent as resignDate.
                binding.lblResignaDatetime.text = DateTimeUtil.format( "$year-$month-$day 00:00:00")
            }
        })

        // These lines throw if getUser returns null.
        binding.lblName.text = MTHomeApplication.getUser()!!.name
        binding.lblDept.text = MTHomeApplication.getUser()!!.deptname
        binding.lblPosition.text = MTHomeApplication.getUser()!!.position

        val getLeaderMap = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getGMUserInfo(getLeaderMap)
    }

    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        if(response != null) {
            managerList.addAll(response)
            // The first manager becomes the default approver, and the arrow shows only when there
            // is more than one to pick from.
            if (response.isNotEmpty()) {
                val item = response[0]
                checkerId = item.userid
                binding.lblGMName.text = item.name
                binding.imgGMNext.visibility = if(response.size > 1) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getReasonTypeListSuccess(response: List<DataDictionaryDTO>?) {
        if(response != null && response.isNotEmpty()) {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择离职原因").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The listener captures response, so position indexes the same list that supplied
                // the labels.
                val item = response[position]
                reasonTypeId = item.id.toString()
                binding.lblReasonType.text = item.name
            }

            for (o in response) {
                builder.addItem(o.name)
            }

            val reasionSelectDialog = builder.build()

            reasionSelectDialog.show()
        } else {
            // A null list and an empty list both end here.
            toastShow("获取离职原因数据失败")
        }
    }

    override fun submitSuccess(response: String?) {
        // Throws if the message is null; the result and finish happen only after the toast.
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // The label is the only record of the picked date, so empty text means no date was chosen.
        // The checks run in the order date, reason, approver, and only the first missing one is
        // reported.
        if(binding.lblResignaDatetime.text.toString() == "") {
            toastShow("请选择离职日期")
            return
        }

        if(reasonTypeId == "") {
            toastShow("请选择离职原因")
            return
        }

        if(checkerId == "") {
            toastShow("请选择提交审批人")
            return
        }

        // 消息提示对话框
        MaterialDialog.Builder(this)
            .title("提示")
            .content( "确定要提交吗")
            .negativeText( "取消")
            .positiveText( "确定")
            .onPositive { dialog, which -> doSubmit() }
            .show()
    }

    /**
     * Reached only from the confirmation dialog's positive button, after all three checks have
     * passed.
     */
    private fun doSubmit() {
        val resignationApplyRequestMap = mapOf(
            "token" to TokenUtils.getToken(),
            "applyName" to MTHomeApplication.getUser()!!.name,
            "resignDate" to binding.lblResignaDatetime.text.toString(),
            "resignReasonTypeId" to reasonTypeId,
            "resignRemark" to binding.txtReason.text.toString(),
            "sectionId" to checkerId)

        // The remark is not checked and may be sent empty.
        mPresenter!!.submit(resignationApplyRequestMap)
    }
}
