/*
 * Screen for filling in and submitting an overtime or special-attendance request through a
 * presenter. The type sheets set `type` and switch which rows are visible. One date picker and one
 * time picker are shared between begin and end, and a flag records which label they fill. The
 * presenter's callbacks fill the supervisor and workshop choices. `submitDialog` checks the form,
 * asks for confirmation, and then `submit` sends every field as a string map; success closes the
 * screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityWorkovertimeUserBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkOverTimeUserContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.WorkShopDTO
import com.drarenex.mt_home.mvp.presenter.WorkOverTimeUserPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class WorkOverTimeUserActivity:BaseMVPActivity<IWorkOverTimeUserContract.View, WorkOverTimeUserPresenter>(),
    IWorkOverTimeUserContract.View {

    private lateinit var binding: ActivityWorkovertimeUserBinding
    private lateinit var pickerDate: DatePicker
    private lateinit var pickerTime: TimePicker
    /**
     * Set by the begin or end date row just before `pickerDate` is shown, so the one picked
     * listener knows which label to fill.
     */
    private var showDateForBegin = false
    /**
     * Same role as `showDateForBegin`, but for `pickerTime`.
     */
    private var showTimeForBegin = false
    /**
     * 0 means no valid type is chosen yet, 1 is daily overtime, 2 is statutory-holiday overtime
     * and 3 is cross-department support; `submitDialog` rejects 0.
     */
    private var type = 0
    /**
     * 0 means no support workshop is chosen; it is checked only while the workshop row is visible.
     */
    private var workshopId = 0
    private var workshopManagerId = 0
    /**
     * Id of the approving supervisor, sent as `sectionId`; it stays empty if the supervisor lookup
     * returns nothing, which blocks submission.
     */
    private var checkerId = ""
    /**
     * Replaced by whatever `getGMUserInfoSuccess` receives, including null; until then it is an
     * empty list, so the supervisor row does nothing.
     */
    private var gmList: List<UserBean>? = ArrayList()

    override fun createPresenter(): WorkOverTimeUserPresenter {
        return WorkOverTimeUserPresenter(this)
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityWorkovertimeUserBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Cast to the concrete binding so the layout's views can be reached; the rest of the class
        // depends on this line.
        binding = mBinding as ActivityWorkovertimeUserBinding
        val activity = this
        binding.topbar
            .setTitle("特殊出勤申请")
            .setLeftClickListener { v -> activity.finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    activity.submitDialog()
                }
            })
        binding.layoutType.setOnClickListener {
            //加班类型
            BottomSheet.BottomListSheetBuilder(activity)
                .setTitle("选择加班类型")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    // Each new type choice clears any earlier workshop choice, so a workshop
                    // picked under type 3 is not sent with another type.
                    workshopId=0
                    workshopManagerId=0
                    binding.lblWorkshop.text=""

                    if (index==0){
                        // Clerk overtime leaves `type` at 0 on purpose. It only becomes 1 or 2
                        // once the time-type sheet is used, so submission is blocked until that
                        // second choice is made.
                        type=0
                        binding.lblType.text="科员加班"
                        binding.lblType2.text=""

                        binding.layoutWorkshop.visibility= View.GONE
                        binding.viewLineWorkShop.visibility= View.GONE

                        // Clerk overtime asks for a time type instead of a workshop; the support
                        // choice below does the reverse.
                        binding.layoutType2.visibility= View.VISIBLE
                        binding.viewLineType2.visibility= View.VISIBLE
                    }else{
                        // Cross-department support needs no time type, so it sets the final value
                        // 3 directly and hides the time-type row.
                        type=3
                        binding.lblType.text="跨科室、车间支援出勤"
                        binding.lblType2.text=""

                        binding.layoutWorkshop.visibility= View.VISIBLE
                        binding.viewLineWorkShop.visibility= View.VISIBLE

                        binding.layoutType2.visibility= View.GONE
                        binding.viewLineType2.visibility= View.GONE
                    }
                }
                .addItem("科员加班")
                .addItem("跨科室、车间支援出勤")
                .build().show()
        }
        binding.layoutType2.setOnClickListener {
            //加班时间类型
            BottomSheet.BottomListSheetBuilder(activity)
                .setTitle("选择加班时间类型")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    if (index==0){
                        type = 1
                        binding.lblType2.text="日常加班"
                    }else{
                        type = 2
                        binding.lblType2.text="法定假日加班"
                    }
                }
                .addItem("日常加班")
                .addItem("法定假日加班")
                .build().show()
        }

        /**选择支援车间**/
        binding.layoutWorkshop.setOnClickListener {
            // Each tap asks for a fresh list; the sheet itself opens in `getWorkShopListSuccess`
            // when the reply arrives.
            val params = mapOf("token" to TokenUtils.getToken())
            mPresenter!!.getWorkShopList(params)
        }

        //开始日期
        binding.layoutBeginDate.setOnClickListener {
            showDateForBegin=true
            pickerDate.setTitle("请选择开始日期")
            pickerDate.show()
        }
        //结束日期
        binding.layoutEndDate.setOnClickListener {
            showDateForBegin=false
            pickerDate.setTitle("请选择结束日期")
            pickerDate.show()
        }
        //开始时间
        binding.layoutBeginTime.setOnClickListener {
            showTimeForBegin=true
            pickerTime.setTitle("请选择开始时间")
            pickerTime.show()
        }
        //结束时间
        binding.layoutEndTime.setOnClickListener {
            showTimeForBegin=false
            pickerTime.setTitle("请选择结束时间")
            pickerTime.show()
        }
        //审批主管
        binding.layoutGM.setOnClickListener {
            // The sheet opens only when there are two or more supervisors. With exactly one,
            // `getGMUserInfoSuccess` has already selected it.
            if (gmList==null){
                return@setOnClickListener
            }
            if (gmList!!.isEmpty()){
                return@setOnClickListener
            }
            if (gmList!!.size==1){
                return@setOnClickListener
            }
            BottomSheet.BottomListSheetBuilder(activity)
                .setTitle("选择审批主管")
                .setOnSheetItemClickListener { dialog, _, index, _ ->
                    dialog.dismiss()
                    // Items are added in `gmList` order below, so the sheet index maps straight
                    // back to the list entry.
                    val item=gmList!![index]
                    checkerId  = item.userid
                    binding.lblGMName.text  = item.name
                }
                .apply {
                    gmList!!.forEach{
                        addItem(it.name)
                    }
                }
                .build().show()
        }

        // Built after the click listeners above, which is fine because they read `pickerDate` and
        // `pickerTime` only when tapped.
        pickerDate = DatePicker(activity)
        pickerDate.wheelLayout.setDateMode(0)
        pickerDate.wheelLayout.setDateLabel("年", "月", "日")
        // Selectable range is 1 January of last year to 31 December of next year, opening on
        // today.
        pickerDate.wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() -1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        // If the other date is already set, both dates are parsed at 00:00:01 and compared in
        // days. A negative difference shows a toast and leaves the label unchanged. Otherwise the
        // count is inclusive: begin on the 3rd and end on the 5th gives a difference of 2, shown
        // as "3天".
        pickerDate.setOnDatePickedListener{ year, month, day ->
            if (showDateForBegin){
                //开始日期
                if (binding.lblEndDate.text.toString().isNotEmpty()){
                    //判断开始结束日期
                    val startDate = DateTimeUtil.getDate("${year}-${month}-${day} 00:00:01")
                    val endDate = DateTimeUtil.getDate("${binding.lblEndDate.text}"+" 00:00:01")
                    val diffValue = DateTimeUtil.dateDiff("day", startDate, endDate);
                    if (diffValue<0){
                        toastShow("开始日期不能大于结束日期")
                        return@setOnDatePickedListener

                    }else{
                        binding.lblSumDay.text="${diffValue+1}天"
                    }
                }
                binding.lblBeginDate.text=DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
            }else{
                //结束日期
                if (binding.lblBeginDate.text.toString().isNotEmpty()){
                    //判断开始结束日期
                    val startDate = DateTimeUtil.getDate("${binding.lblBeginDate.text}"+" 00:00:01")
                    val endDate = DateTimeUtil.getDate("${year}-${month}-${day} 00:00:01")
                    val diffValue = DateTimeUtil.dateDiff("day", startDate, endDate);
                    if (diffValue<0){
                        toastShow("开始日期不能大于结束日期")
                        return@setOnDatePickedListener
                    }else{
                        binding.lblSumDay.text="${diffValue+1}天"
                    }
                }
                binding.lblEndDate.text=DateTimeUtil.format("${year}-${month}-${day} 00:00:01")
            }
        }

        pickerTime = TimePicker(activity)
        pickerTime.wheelLayout.setTimeMode(1)
        pickerTime.wheelLayout.setTimeFormatter(UnitTimeFormatter())
        pickerTime.wheelLayout.setDefaultValue(TimeEntity.now())
        pickerTime.wheelLayout.setResetWhenLinkage(false)
        // Both times are placed on today's date with second 01 and compared in minutes. An end
        // time that is earlier on the clock than the begin time is rejected, even if it is meant
        // for the next day. The picked second is ignored.
        pickerTime.setOnTimePickedListener{ hour, minute, second ->

            if (showTimeForBegin){
                //开始时间
                if (binding.lblEndTime.text.toString().isNotEmpty()){
                    //判断开始结束时间

                    val startDate = DateTimeUtil.getDate("${DateTimeUtil.format(DateTimeUtil.getNowDateTime())}"+" "+hour+":"+minute+":01")
                    val endDate = DateTimeUtil.getDate("${DateTimeUtil.format(DateTimeUtil.getNowDateTime())}"+" "+binding.lblEndTime.text+":01")
                    val diffValue = DateTimeUtil.dateDiff("m", startDate, endDate);
                    if (diffValue<0){
                        toastShow("开始时间不能大于结束时间")
                        return@setOnTimePickedListener
                    }else{
                        // The duration text comes from `getCountdown2` on the same two parsed
                        // instants. It is only refreshed when both times are present.
                        binding.lblSumTime.text=DateTimeUtil.getCountdown2(startDate,endDate)
                    }
                }
                binding.lblBeginTime.text="${hour}:${minute}"
            }else{
                //结束时间
                if (binding.lblBeginTime.text.toString().isNotEmpty()){
                    //判断开始结束时间
                    val startDate = DateTimeUtil.getDate("${DateTimeUtil.format(DateTimeUtil.getNowDateTime())}"+" "+binding.lblBeginTime.text+":01")
                    val endDate = DateTimeUtil.getDate("${DateTimeUtil.format(DateTimeUtil.getNowDateTime())}"+" "+hour+":"+minute+":01")
                    val diffValue = DateTimeUtil.dateDiff("m", startDate, endDate)
                    if (diffValue<0){
                        toastShow("开始时间不能大于结束时间")
                        return@setOnTimePickedListener
                    }else{
                        binding.lblSumTime.text=DateTimeUtil.getCountdown2(startDate,endDate)
                    }
                }
                binding.lblEndTime.text="${hour}:${minute}"
            }
        }


        // Requires a logged-in user already stored in `MTHomeApplication.user`; a null user throws
        // here.
        binding.lblName.text=MTHomeApplication.user!!.name
        binding.lblDept.text=MTHomeApplication.user!!.deptname

        val params = mapOf("token" to TokenUtils.getToken())
        // The supervisor list is loaded once when the screen opens. The reply arrives in
        // `getGMUserInfoSuccess`.
        mPresenter!!.getGMUserInfo(params)
    }

    /**
     * Stores the list before the empty check, so the row's click handler sees the latest reply.
     * When the reply has entries, the first one is preselected, and the arrow is shown only when
     * there is more than one to choose from.
     */
    override fun getGMUserInfoSuccess(response: List<UserBean>?) {
        this.gmList=response

        if (response.isNullOrEmpty()){
            return
        }
        checkerId  = response[0].userid
        binding.lblGMName.text  = response[0].name
        if (response.size>1){
            binding.imgGMNext.visibility=View.VISIBLE
        }else{
            binding.imgGMNext.visibility=View.GONE
        }
    }

    /**
     * Builds one sheet item per workshop in list order. Picking an item stores its id and manager
     * id for `submit` and shows its name.
     */
    override fun getWorkShopListSuccess(response: List<WorkShopDTO>?) {
        val activity = this
        BottomSheet.BottomListSheetBuilder(activity)
            .setTitle("选择支援车间")
            .setOnSheetItemClickListener { dialog, _, index, _ ->
                dialog.dismiss()
                val item=response!![index]
                workshopId  = item.id
                workshopManagerId  = item.managerId
                binding.lblWorkshop.text  = item.workshop
            }
            .apply {
                response!!.forEach{
                    addItem(it.workshop)
                }
            }
            .build().show()
    }

    /**
     * Reports RESULT_OK to the launching screen and closes this one.
     */
    override fun submitVacationSuccess(response: String?) {
        toastShow("提交成功")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Checks the fields in a fixed order and stops with a toast at the first missing one. The
     * workshop is required only while its row is visible, meaning type 3. The remark is required
     * for every type except 3. Only after all checks pass does a confirmation dialog call
     * `submit`.
     */
    private fun submitDialog(){
        if (type==0){
            toastShow("请选择加班类型")
            return
        }
        if (binding.lblBeginDate.text.toString().isEmpty()){
            toastShow("请选择开始日期")
            return
        }
        if (binding.lblEndDate.text.toString().isEmpty()){
            toastShow("请选择结束日期")
            return
        }
        if (binding.lblBeginTime.text.toString().isEmpty()){
            toastShow("请选择开始时间")
            return
        }
        if (binding.lblEndTime.text.toString().isEmpty()){
            toastShow("请选择结束时间")
            return
        }
        if (binding.layoutWorkshop.visibility== View.VISIBLE){
            if (workshopId==0){
                toastShow("请选择支援车间")
                return
            }
        }
        // An empty id means the supervisor lookup returned no one, so the message points the user
        // to staff administration instead of asking them to pick.
        if (checkerId.isEmpty()){
            toastShow("系统后台还未设置你的部门主管，请联系人事科")
            return
        }
        if (type!=3){
            if (binding.txtRemark.text.toString().isEmpty()){
                toastShow("请输入加班事项")
                return
            }
        }

        val activity = this
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交加班申请吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                activity.submit()
            }
            .show()
    }

    /**
     * Every value is sent as text taken from the labels and fields. Workshop ids are "0" unless
     * type 3 was chosen, and the chosen supervisor's id goes in as `sectionId`.
     */
    private fun submit(){
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "type" to type.toString(),
            "remark" to binding.txtRemark.text.toString(),
            "beginDate" to binding.lblBeginDate.text.toString(),
            "endDate" to binding.lblEndDate.text.toString(),
            "beginTime" to binding.lblBeginTime.text.toString(),
            "endTime" to binding.lblEndTime.text.toString(),
            "workShopId" to workshopId.toString(),
            "workShopManagerId" to workshopManagerId.toString(),
            "sectionId" to checkerId
        )
        // Success is reported through `submitVacationSuccess`.
        mPresenter!!.submitVacation(params)
    }
}
