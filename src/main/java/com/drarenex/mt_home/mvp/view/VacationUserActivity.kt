/*
 * Runs a leave-request form: the user picks a leave type, start and end dates with either a clock
 * time or a half-day slot, enters hours and a reason, picks an approving manager and attaches up
 * to five photos. initView wires all the listeners and asks the presenter for the manager list and
 * the used-day totals, which come back through the get...Success callbacks. The chosen type's
 * timeFlag controls which picker each slot opens, how getAllUsed computes the total and how submit
 * builds the begin and end times. Submission has two stages: submitVacation returns an id, then
 * every attached Uri is uploaded against that id, and the screen finishes once all uploads have
 * reported success. vacationPicList is shared by the adapter, the item decoration and both result
 * launchers, and it always ends with a "+" placeholder.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.bridalor.kisstools.utils.DeviceUtil
import com.drarenex.mt_home.adapter.PicAdapter
import com.drarenex.mt_home.databinding.ActivityVacationUserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationUserContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.VacationUsedDays
import com.drarenex.mt_home.mvp.presenter.VacationUserPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/**
 * Implements the view side of IVacationUserContract, so the presenter reports results back here
 * through the ...Success methods.
 */
class VacationUserActivity :
    BaseMVPActivity<IVacationUserContract.View, VacationUserPresenter>(),
    IVacationUserContract.View {
    private lateinit var binding: ActivityVacationUserBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var pickerDate: DatePicker
    /**
     * Rebuilt each time a clock-time picker opens, and it reports the chosen value through
     * msgHandler rather than a listener.
     */
    private var popViewSheelDouble: ViewPopWheelDouble? = null
    /**
     * Slot codes: 1 and 2 are the first and second half-day items, and 3 is whole day. submit
     * sends them unchanged, and getAllUsed uses their difference.
     */
    private var beginAP = 0
    private var endAP = 0
    /**
     * Id of the chosen DataDictionaryDTO. 0 means no type is chosen yet, which blocks both date
     * pickers and submission.
     */
    private var type = 0
    /**
     * Parsed from the chosen type's tips2. 0 selects clock-time entry with an hours field, 2 adds
     * the whole-day option, and any other value uses half-day slots over a date range.
     */
    private var timeFlag = 0
    /**
     * Set before pickerDate.show() so the single shared date listener knows which side it is
     * filling.
     */
    private var showForBegin = false
    /**
     * Filled by getGMUserInfoSuccess. If it stays null or empty, checkerId stays empty and
     * submitDialog refuses to submit.
     */
    private var gmList: List<UserBean>? = ArrayList()
    private var checkerId = ""
    /**
     * Counts uploadImageSuccess calls for the current submission. It is reset to 0 before the
     * uploads are issued.
     */
    private var picUpCount = 0
    private lateinit var picAdapter: PicAdapter
    private val vacationTypeList = ArrayList<DataDictionaryDTO>()
    /**
     * Holds photo Uri items followed by a trailing "+" String, so the photo count is always size -
     * 1.
     */
    private val vacationPicList = ArrayList<Any>()
    override fun getViewBinding(): ViewBinding {
        return ActivityVacationUserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VacationUserPresenter {
        return VacationUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is the object returned by getViewBinding, so this cast matches what that method
        // inflates.
        binding = mBinding as ActivityVacationUserBinding
        // Looks up the included list layout's views under this activity's root, so recyclerView
        // refers to the list inside this screen.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("休假申请")
            .setLeftClickListener(View.OnClickListener { finish() })
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        picAdapter = PicAdapter(this@VacationUserActivity, vacationPicList)
        picAdapter.setOnAdapterListener(object : PicAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        val mManager = LinearLayoutManager(this@VacationUserActivity)
        mManager.orientation = LinearLayoutManager.HORIZONTAL
        includeBinding.recyclerView.setLayoutManager(mManager)
        // Adds a 5dp gap to the right of every tile except the last one.
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(5))
        includeBinding.recyclerView.setAdapter(picAdapter)

        // Seeds the list with only the "+" tile, which itemClick treats as the add-photo button.
        vacationPicList.clear()
        vacationPicList.add("+")
        picAdapter.notifyDataSetChanged()
        // Reloads the type list on every tap. The sheet itself is built in getVacationTypeSuccess
        // once the presenter answers.
        binding.layoutType.setOnClickListener {
            val map = mapOf(
                "token" to TokenUtils.token
            )
            mPresenter!!.getVacationType(map)
        }
        // A type is required first because choosing a type clears both dates and sets timeFlag,
        // which decides how the dates are used.
        binding.layoutBeginDate.setOnClickListener {
            if (type == 0) {
                toastShow("请选择休假类型")
                return@setOnClickListener
            }
            showForBegin = true
            pickerDate.setTitle("请选择开始时间")
            pickerDate.show()
        }
        // With timeFlag 0 this opens an hour:minute wheel. Otherwise it opens a half-day sheet
        // whose item positions map to beginAP 1, 2 and 3.
        binding.layoutBeginAp.setOnClickListener {
            if (timeFlag == 0) {
                //如果是时间点，弹出时间选择框
                val hours: MutableList<String?> = ArrayList<String?>()
                for (i in 0..23) {
                    // Pads each hour to two digits; for example, i = 7 gives 107, and substring(1,
                    // 3) of "107" is "07". The loop yields "00" to "23".
                    val hour = ((i + 100).toString() + "").substring(1, 3)
                    hours.add(hour)
                }
                val mins: MutableList<String?> = ArrayList<String?>()
                mins.add("00")
                mins.add("30")
                val bundle = Bundle()
                bundle.putString("title", "选择请假开始时间")
                bundle.putStringArrayList("leftData", hours as ArrayList<String>)
                bundle.putString("separator", ":")
                bundle.putStringArrayList("rightData", mins as ArrayList<String>)
                bundle.putString("tag", "forBegin")
                // The tag "forBegin" comes back in the message data so msgHandler writes the
                // result to the begin label.
                popViewSheelDouble = ViewPopWheelDouble(this, bundle, msgHandler)
                popViewSheelDouble!!.showAtLocation(binding.topbar, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                return@setOnClickListener
            }
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择上午下午")
                .setOnSheetItemClickListener { sheet, itemView, pos, tag ->
                    sheet.dismiss()
                    // pos follows the addItem order, and position 2 exists only when timeFlag is 2
                    // and the third item was added.
                    when (pos) {
                        0 -> {
                            binding.lblBeginAP.text = "上午"
                            beginAP = 1
                            // Code 3 must be on both sides together, so picking a half day for
                            // begin also moves a whole-day end to that same half.
                            if (endAP == 3) {
                                endAP = 1
                                binding.lblEndAP.text = "上午"
                            }
                        }
                        1 -> {
                            binding.lblBeginAP.text = "下午"
                            beginAP = 2
                            if (endAP == 3) {
                                endAP = 2
                                binding.lblEndAP.text = "下午"
                            }
                        }
                        // Whole day forces both sides to 3, which getAllUsed reads as one day when
                        // timeFlag is 2.
                        2 -> {
                            binding.lblBeginAP.text = "全天"
                            beginAP = 3
                            endAP = 3
                            binding.lblEndAP.text = "全天"
                        }
                    }
                    // Recomputes the total after each slot change so the displayed figure follows
                    // the current selection.
                    getAllUsed()
                }
                .addItem("上午")
                .addItem("下午")
            if (timeFlag == 2) {
                builder.addItem("全天")
            }
            builder.build().show()
        }
        binding.layoutEndDate.setOnClickListener {
            if (type == 0) {
                toastShow("请选择休假类型")
                return@setOnClickListener
            }
            showForBegin = false
            pickerDate.setTitle("请选择结束时间")
            pickerDate.show()
        }
        // Mirror of the begin-slot handler. It writes endAP, and when needed it pulls a whole-day
        // begin down to the same half.
        binding.layoutEndAp.setOnClickListener {
            if (timeFlag == 0) {
                //如果是时间点，弹出时间选择框
                val hours: MutableList<String?> = ArrayList<String?>()
                for (i in 0..23) {
                    val hour = ((i + 100).toString() + "").substring(1, 3)
                    hours.add(hour)
                }
                val mins: MutableList<String?> = ArrayList<String?>()
                mins.add("00")
                mins.add("30")
                val bundle = Bundle()
                bundle.putString("title", "选择请假结束时间")
                bundle.putStringArrayList("leftData", hours as ArrayList<String>)
                bundle.putString("separator", ":")
                bundle.putStringArrayList("rightData", mins as ArrayList<String>)
                bundle.putString("tag", "forEnd")
                popViewSheelDouble = ViewPopWheelDouble(this, bundle, msgHandler)
                popViewSheelDouble!!.showAtLocation(binding.topbar, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                return@setOnClickListener
            }
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择上午下午")
                .setOnSheetItemClickListener { sheet, itemView, pos, tag ->
                    sheet.dismiss()
                    when (pos) {
                        0 -> {
                            binding.lblEndAP.text = "上午"
                            endAP = 1
                            if (beginAP == 3) {
                                beginAP = 1
                                binding.lblBeginAP.text = "上午"
                            }
                        }
                        1 -> {
                            binding.lblEndAP.text = "下午"
                            endAP = 2
                            if (beginAP == 3) {
                                beginAP = 2
                                binding.lblBeginAP.text = "下午"
                            }
                        }
                        2 -> {
                            binding.lblEndAP.text = "全天"
                            endAP = 3
                            beginAP = 3
                            binding.lblBeginAP.text = "全天"
                        }
                    }
                    getAllUsed()
                }
                .addItem("上午")
                .addItem("下午")
            if (timeFlag == 2) {
                builder.addItem("全天")
            }
            builder.build().show()
        }
        // The sheet opens only when there is a real choice. A single manager was already
        // preselected by getGMUserInfoSuccess.
        binding.layoutGM.setOnClickListener {
            if (gmList == null || gmList!!.isEmpty()) {
                return@setOnClickListener
            }
            if (gmList!!.size == 1) {
                return@setOnClickListener
            }
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择审批主管")
                .setOnSheetItemClickListener { sheet, itemView, pos, s ->
                    sheet.dismiss()
                    // pos indexes gmList directly because the items were added in list order.
                    val bean = gmList!![pos]
                    checkerId = bean.userid
                    binding.lblGMName.text = bean.name
                }
            for (bean in gmList!!) {
                builder.addItem(bean.name)
            }
            builder.build().show()
        }
        // Built after the click listeners are set, but those listeners only run on a later tap, so
        // the lateinit field is always assigned before use.
        pickerDate = DatePicker(this)
        val wheelLayout = pickerDate.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // For current year Y, the range runs from Y-1-01-01 to Y+1-12-31, and the wheel starts on
        // today.
        wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setResetWhenLinkage(false)
        // Fills the side named by showForBegin and copies the value into the other side if that
        // side is still empty, so after the first pick both dates are set.
        pickerDate.setOnDatePickedListener { year, month, day ->
            if (showForBegin) {
                // The label holds whatever DateTimeUtil.format returns for that date. submit and
                // getAllUsed later append a time to this text.
                binding.lblBeginDate.text =
                    DateTimeUtil.format("$year-$month-$day 00:00:01")
                if (binding.lblEndDate.text!!.isEmpty()) {
                    binding.lblEndDate.text = binding.lblBeginDate.text
                }
            } else {
                binding.lblEndDate.text =
                    DateTimeUtil.format("$year-$month-$day 00:00:01")
                if (binding.lblBeginDate.text!!.isEmpty()) {
                    binding.lblBeginDate.text = binding.lblEndDate.text
                }
            }
            getAllUsed()
        }
        // getUser() must not be null here, or the !! throws while the screen is being built.
        binding.lblName.text = MTHomeApplication.getUser()!!.name
        binding.lblDept.text = MTHomeApplication.getUser()!!.deptname
        // Default slots are both 1, matching the half-day mode used when no type has been chosen.
        binding.lblBeginAP.text = "上午"
        beginAP = 1
        binding.lblEndAP.text = "上午"
        endAP = 1

        val map = mapOf(
            "token" to TokenUtils.token
        )
        // Both requests share the same token-only map. Their answers arrive in
        // getGMUserInfoSuccess and getVacationUsedDaysSuccess.
        mPresenter!!.getGMUserInfo(map)
        mPresenter!!.getVacationUsedDays(map)
    }


    /**
     * Preselects the first manager as the checker. The arrow icon is shown only when more than one
     * manager can be chosen.
     */
    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        gmList = response
        if (response != null && response.isNotEmpty()) {
            val user = response[0]
            checkerId = user.userid
            binding.lblGMName.text = user.name
            binding.imgGMNext.visibility = if (response.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun getVacationUsedDaysSuccess(response: VacationUsedDays?) {
        // A null response makes the !! throw, so the presenter must pass a value.
        binding.lblMonthUsedDays.text = response!!.sumDays.toString() + "天"
        binding.lblYearUsedDays.text = response.sumDaysYear.toString() + "天"
    }

    /**
     * Replaces the cached list on every load so the sheet positions match the current server data.
     */
    override fun getVacationTypeSuccess(response: List<DataDictionaryDTO>?) {
        vacationTypeList.clear()
        vacationTypeList.addAll(response!!)
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择休假类型")
            .setOnSheetItemClickListener { sheet, itemView, pos, s ->
                sheet.dismiss()
                val dto = vacationTypeList[pos]
                type = dto.id
                // tips2 must parse as an Int, otherwise toInt throws.
                timeFlag = dto.tips2.toInt()
                binding.lblType.text = dto.name
                binding.lblExpTips.text = dto.tips
                if (timeFlag == 2) {
                    binding.lblBeginDateTip.text = "加班时间"
                    binding.lblEndDateTip.text = "调休时间"
                } else {
                    binding.lblBeginDateTip.text = "开始时间"
                    binding.lblEndDateTip.text = "结束时间"
                }
                // Both dates are cleared because a new type can change timeFlag, and with it the
                // way the dates are combined with the slots.
                binding.lblBeginDate.text = ""
                binding.lblEndDate.text = ""
                // In clock-time mode the slot labels show "00:00" and the hours row is shown. In
                // the other modes the hours row is hidden and both slots reset to 1.
                if (timeFlag == 0) {
                    binding.lblBeginAP.text = "00:00"
                    binding.lblEndAP.text = "00:00"
                    binding.lblAllUsed.text = "小时"
                    binding.layoutUsed.visibility = View.VISIBLE
                } else {
                    binding.layoutUsed.visibility = View.GONE
                    binding.lblBeginAP.text = "上午"
                    binding.lblEndAP.text = "上午"
                    beginAP = 1
                    endAP = 1
                }
                getAllUsed()
            }
        for (dto in vacationTypeList) {
            // Each item shows the name, followed by the tips in parentheses when tips is not
            // empty.
            var tag = dto.name
            if (dto.tips.isNotEmpty()) {
                tag += "(" + dto.tips + ")"
            }
            builder.addItem(tag)
        }
        builder.build().show()
    }

    /**
     * response is used as mainId for every upload. All uploads are sent at once without waiting
     * for each other, and completion is counted in uploadImageSuccess.
     */
    @Throws(IOException::class)
    override fun submitVacationSuccess(response: String?) {
        // A size above 1 means at least one photo sits in front of the "+" tile. With no photos
        // the screen finishes right away.
        if (vacationPicList.size > 1) {
            val uris = vacationPicList.filterIsInstance<Uri>()
            picUpCount = 0
            uris.forEach {
                // Each Uri is decoded into a bitmap, turned into bytes and sent as an image/jpg
                // body.
                val bitmap = MTHomeApplication().getBitmapFormUri(this, it)
                val bys = bitmap!!.toByteArray()
                val requestBody = bys.toRequestBody("image/jpg".toMediaType())
                val map = mapOf(
                    "token" to TokenUtils.token,
                    "fileType" to "2",
                    "mainId" to response!!
                )
                mPresenter!!.uploadImage(map, requestBody)
            }
        } else {
            toastShow("提交成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun uploadImageSuccess(response: String?) {
        // Finishes when the count equals the number of photos. For example, 3 photos give a list
        // size of 4, so the third success closes the screen.
        picUpCount++
        if (picUpCount == vacationPicList.size - 1) {
            toastShow("提交成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Handles only messages whose what is 4097 and ignores every other value. It reads leftString,
     * rightString and tag from the message data.
     */
    private val msgHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                4097 -> {
                    val bundle = msg.data
                    val left = bundle.getString("leftString") ?: ""
                    val right = bundle.getString("rightString") ?: ""
                    val tag = bundle.getString("tag") ?: ""
                    if (tag == "forBegin") {
                        // For example, "09" and "30" give "09:30". submit and getAllUsed then
                        // append ":00" to form a full time.
                        binding.lblBeginAP.text = "$left:$right"
                    } else {
                        binding.lblEndAP.text = "$left:$right"
                    }
                    getAllUsed()
                }
            }
        }
    }


    /**
     * Checks run in order, and the first one that fails shows a toast and returns. Only when all
     * checks pass does the confirm dialog appear, and its positive button calls submit.
     */
    private fun submitDialog() {
        if (type == 0) {
            toastShow("请选择休假类型")
            return
        }
        if (binding.lblBeginDate.text.toString().isEmpty()) {
            toastShow("请选择开始时间")
            return
        }
        if (binding.lblEndDate.text.toString().isEmpty()) {
            toastShow("请选择结束时间")
            return
        }
        // In clock-time mode the hours field must be filled and must parse to a non-zero number.
        // Text that does not parse counts as 0 and is rejected.
        if (timeFlag == 0) {
            if (binding.txtHours.text.toString().isEmpty()) {
                toastShow("请输入请假小时数")
                return
            }
            if (binding.txtHours.text.toString().isEmpty()) {
                binding.txtHours.setText("0")
            }
            if ((binding.txtHours.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                toastShow("请输入请假小时数")
                return
            }
        }
        if (binding.txtReason.text.toString().isEmpty()) {
            toastShow("请输入休假原因")
            return
        }
        // checkerId is empty when the presenter returned no manager.
        if (checkerId.isEmpty()) {
            toastShow("系统后台还未设置你的部门主管，请联系人事科")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交休假申请吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> submit() }
            .show()
    }

    /**
     * With timeFlag 0, each time is the date label plus the slot label plus ":00", for example
     * "<date> 09:30:00". Other modes send the date label alone, and beginAP and endAP carry the
     * slots.
     */
    private fun submit() {
        val beginTime = if (timeFlag == 0) {
            binding.lblBeginDate.text.toString() + " " + binding.lblBeginAP.text.toString() + ":00"
        } else binding.lblBeginDate.text.toString()
        val endTime = if (timeFlag == 0) {
            binding.lblEndDate.text.toString() + " " + binding.lblEndAP.text.toString() + ":00"
        } else binding.lblEndDate.text.toString()
        // When the user's attendcheckGM is true, checkerId is sent as managerId and sectionId is
        // "0". Otherwise the two values swap.
        val map = mapOf(
            "token" to TokenUtils.token,
            "type" to type.toString(),
            "beginDatetime" to beginTime,
            "endDatetime" to endTime,
            "beginAP" to beginAP.toString(),
            "endAP" to endAP.toString(),
            "hours" to binding.txtHours.text.toString(),
            "remark" to binding.txtReason.text.toString(),
            "tips" to binding.lblExpTips.text.toString(),
            "havePic" to if (vacationPicList.size > 1) "1" else "0",
            "sectionId" to if (MTHomeApplication.getUser()!!.attendcheckGM) "0" else checkerId,
            "managerId" to if (MTHomeApplication.getUser()!!.attendcheckGM) checkerId else "0",
        )
        mPresenter!!.submitVacation(map)
    }

    /**
     * Updates the displayed total after any date or slot change, using one branch per timeFlag
     * mode.
     */
    private fun getAllUsed() {
        // With timeFlag 2 only beginAP is read, because the pickers keep code 3 on both sides
        // together. Codes 1 or 2 give half a day, and 3 gives one day.
        if (timeFlag == 2) {
            if (beginAP == 1 || beginAP == 2) {
                binding.lblAllUsed.text = "0.5天"
                return
            }
            if (beginAP == 3) {
                binding.lblAllUsed.text = "1天"
                return
            }
        } else {
            val beginDate = binding.lblBeginDate.text.toString()
            val endDate = binding.lblEndDate.text.toString()
            // In clock-time mode the hours field is typed by the user, so this branch only resets
            // it to "0" when a date is missing or the order is invalid.
            if (timeFlag == 0) {
                if (beginDate.isEmpty() || endDate.isEmpty()) {
                    binding.txtHours.setText("0")
                    return
                }
                val beginTime =
                    binding.lblBeginDate.text.toString() + " " + binding.lblBeginAP.text.toString() + ":00"
                val endTime =
                    binding.lblEndDate.text.toString() + " " + binding.lblEndAP.text.toString() + ":00"
                // Minutes from the begin date and time to the end date and time. A negative result
                // means the end comes before the begin.
                val escapeMin = DateTimeUtil.dateDiff(
                    "m", DateTimeUtil.getDate(beginTime),
                    DateTimeUtil.getDate(endTime)
                )
                if (escapeMin < 0) {
                    toastShow("结束时间不能早于开始时间")
                    // Snaps the end back to the begin date and time so the form never holds a
                    // reversed range.
                    binding.lblEndDate.text = binding.lblBeginDate.text
                    binding.lblEndAP.text = binding.lblBeginAP.text
                    binding.txtHours.setText("0")
                }
            } else {
                // In the day-range mode a missing date, or an end before the begin, shows "--"
                // instead of a number.
                if (beginDate.isEmpty() || endDate.isEmpty()) {
                    binding.lblAllUsed.text = "--"
                    return
                }
                val days = DateTimeUtil.dateDiff(
                    "d",
                    DateTimeUtil.getDate("$beginDate 00:00:01"),
                    DateTimeUtil.getDate("$endDate 00:00:01")
                )
                if (days < 0) {
                    binding.lblAllUsed.text = "--"
                    return
                }
                var allUsed: Double = days.toDouble()
                // Adds the slot part to the day difference. Same slot adds 0.5, begin 1 with end 2
                // adds 1.0, and any other difference adds 0. For example, a day difference of 2
                // with beginAP 1 and endAP 2 gives 3.0.
                allUsed += when (endAP - beginAP) {
                    0 -> 0.5
                    1 -> 1.0
                    else -> 0.0
                }
                binding.lblAllUsed.text = "${allUsed}天"
            }
        }
    }

    /**
     * The "+" tile opens the camera-or-album sheet. Any photo tile opens a preview of all attached
     * photo Uris, not only the tapped one.
     */
    private fun itemClick(position: Int) {
        val item = vacationPicList[position]
        if (item == "+") {
            // A size of 6 means five photos plus the "+" tile, which is the limit.
            if (vacationPicList.size >= 5 + 1) {
                toastShow("图片数量最多不能超过5张")
                return
            }
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("")
                .setOnSheetItemClickListener { sheet, itemView, pos, s ->
                    sheet.dismiss()
                    // Position 0 is the first item added (take a photo) and position 1 is the
                    // album.
                    when (pos) {
                        0 -> checkPermissionCamera()
                        1 -> showPhotoChoice()
                    }
                }
                .addItem("立即拍照")
                .addItem("从相册里选择")
                .build()
                .show()
        } else {
            val uris: MutableList<String> = ArrayList()
            vacationPicList.forEach {
                if (it is Uri) {
                    uris.add(it.toString())
                }
            }
            val bundle = Bundle()
            bundle.putStringArrayList("picUrls", uris as ArrayList<String>)
            startActivity(PicPreviewActivity::class.java, bundle)
        }
    }

    /**
     * Inner class so it can read vacationPicList to find the last tile.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val dp2px = DeviceUtil.dp2px(space)
            outRect.left = 0
            outRect.top = 0
            outRect.bottom = 0
            //最后一项右侧不留间距
            val mPosition = parent.getChildLayoutPosition(view)
            // The last position is the "+" tile, which gets no right gap.
            if (mPosition == vacationPicList.size - 1) {
                outRect.right = 0
            } else {
                outRect.right = dp2px
            }
        }
    }

    /**
     * If the camera permission is already granted, the camera opens right away. Otherwise an
     * explanation dialog appears first, and the system request runs only after the user agrees. A
     * denial does nothing further.
     */
    private fun checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
            return
        }
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，拍摄照片，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { dialog, _ ->
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            openCamera()
                        }
                    }
                dialog.dismiss()
            }
            .show()

    }

    /**
     * Creates a timestamped file in the external cache, replacing any file with the same name. It
     * keeps that file's Uri in photoUri so the result callback can add it.
     */
    private fun openCamera() {
        val dateTimeStr = DateTimeUtil.format(
            DateTimeUtil.getNowDateTime(),
            "yyyy-MM-ddHHmmss"
        )
        val file = File(externalCacheDir, "output_image$dateTimeStr.jpg")
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val makePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK && photoUri != null) {
            // Removes the trailing "+", appends the new photo and then puts "+" back, keeping the
            // placeholder last.
            vacationPicList.removeAt(vacationPicList.size - 1)
            vacationPicList.add(photoUri!!)
            vacationPicList.add("+")
            picAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Set by openCamera and read only in the makePhotoLauncher callback.
     */
    private var photoUri: Uri? = null

    private fun showPhotoChoice() {
        val bundle = Bundle()
        // Passes the number of free slots. For example, 2 photos give a list size of 3, so 5 + 1 -
        // 3 = 3 more photos can be chosen.
        bundle.putInt("maxChoiceNum", 5 + 1 - vacationPicList.size)
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }

    /**
     * Expects a "photoUris" string-list extra on a successful result, and the !! throws if it is
     * absent. Each string is parsed into a Uri and inserted ahead of the re-added "+".
     */
    private val choicePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK && it.data != null) {
            vacationPicList.removeAt(vacationPicList.size - 1)
            val list = it.data!!.getStringArrayListExtra("photoUris")!!
            list.forEach { u ->
                vacationPicList.add(Uri.parse(u))
            }
            vacationPicList.add("+")
            picAdapter.notifyDataSetChanged()
        }
    }
}
