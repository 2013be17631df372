/*
 * Lets a user create or edit a vacation arrangement: start and end dates, each with a morning or
 * afternoon half, a list of employees, receivers and a reason, all submitted through the
 * presenter. initView wires every listener, and when an orderId extra is present it asks the
 * presenter for the saved record, which getInfoByIdSuccess copies into the labels and fields.
 * getAllUsed recomputes the displayed day total after any date or half-day change. Employees are
 * added from a department selection screen, skipping duplicates, and removed after confirmation.
 * The position field carries the chosen row from itemDelClick to doDelete and to the asynchronous
 * deleteSubByIdSuccess callback.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.VacationArrangeUserAdapter
import com.drarenex.mt_home.databinding.ActivityVacationarrangeUserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationArrangeUserContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.model.VacationArrangeSubDTO
import com.drarenex.mt_home.mvp.model.VacationArrangeVM
import com.drarenex.mt_home.mvp.presenter.VacationArrangeUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 休假安排
 */
class VacationArrangeUserActivity : BaseMVPActivity<IVacationArrangeUserContract.View, VacationArrangeUserPresenter>(), IVacationArrangeUserContract.View{

    private lateinit var binding: ActivityVacationarrangeUserBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter: VacationArrangeUserAdapter
    /**
     * The same list object is handed to the adapter, so every change here must be followed by an
     * adapter notify call.
     */
    private var userList : ArrayList<VacationArrangeSubDTO> = arrayListOf()

    /**
     * Half-day codes: 1 means morning (上午) and 2 means afternoon (下午), as set by the bottom sheets
     * and getInfoByIdSuccess.
     */
    private var beginAP = 0
    private var endAP = 0
    /**
     * Receiver ids and names come back as single strings from SelectUserActivity and are sent
     * unchanged on submit.
     */
    private var receiverIds = ""
    private var receiverNames = ""
    /**
     * Null or empty means a new record; otherwise it holds the id used for loading and is parsed
     * to Int on submit.
     */
    private var orderId: String? = ""

    /**
     * Row index saved when a delete is confirmed, because a server-side delete finishes later in
     * deleteSubByIdSuccess.
     */
    private var position: Int = 0

    override fun createPresenter(): VacationArrangeUserPresenter {
        return VacationArrangeUserPresenter(this)
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityVacationarrangeUserBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is the instance produced by getViewBinding, so this cast matches it.
        binding = mBinding as ActivityVacationarrangeUserBinding
        // The recycler view comes from an included layout, so it is bound from the same root view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("休假安排").setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })

        binding.btnAdd.setOnClickListener {
            val i = Intent(this, SelectUserByDeptActivity::class.java)
            activityResultLauncher.launch(i)
        }

        binding.layoutReceiver.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("selUserIds", receiverIds)
            startActivityForResult(activityResultLauncherForSelectUser, SelectUserActivity::class.java, bundle)
        }

        //列表参数设置
        adapter = VacationArrangeUserAdapter(this, userList)
        adapter.setOnAdapterListener(object : VacationArrangeUserAdapter.OnAdapterListener{
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.setAdapter(adapter)


        // One DatePicker serves both dates; showForBegin tells the pick listener which label to
        // fill.
        binding.layoutBeginDate.setOnClickListener {
            showForBegin = true
            pickerDate?.setTitle("请选择开始时间")
            pickerDate?.show()
        }

        binding.layoutBeginAp.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择上午下午")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Sheet positions follow the order of addItem: 0 is morning and 1 is
                    // afternoon.
                    when(position){
                        0 -> {
                            binding.lblBeginAP.text = "上午"
                            beginAP = 1
                        }
                        1 -> {
                            binding.lblBeginAP.text = "下午"
                            beginAP = 2
                        }
                    }
                    // Any half-day change can alter the total, so the day count is recomputed
                    // immediately.
                    getAllUsed()
                }
                .addItem("上午")
                .addItem("下午")
            builder.build().show()
        }

        binding.layoutEndDate.setOnClickListener {
            showForBegin = false
            pickerDate?.setTitle("请选择结束时间")
            pickerDate?.show()
        }

        binding.layoutEndAp.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择上午下午")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    when (position) {
                        0 -> {
                            binding.lblEndAP.text = "上午"
                            endAP = 1
                        }
                        1 -> {
                            binding.lblEndAP.text = "下午"
                            endAP = 2
                        }
                    }
                    getAllUsed()
                }
                .addItem("上午")
                .addItem("下午")
            builder.build().show()
        }

        //日期控件初始化
        pickerDate = DatePicker(this)
        // The wheel allows dates from January 1 of last year to December 31 of next year and opens
        // on today.
        val wheelLayout = pickerDate?.wheelLayout
        wheelLayout?.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout?.setDateLabel("年", "月", "日");
        wheelLayout?.setRange(
            DateEntity.target(
                DateTimeUtil.getYear() - 1,
                1,
                1
            ), DateEntity.target(
                DateTimeUtil.getYear() + 1,
                12,
                31
            ), DateEntity.today()
        );
        // The picked date is formatted into the matching label. getAllUsed then rereads both
        // labels, so the labels are the only store of the dates.
        pickerDate?.setOnDatePickedListener { year, month, day ->
            if (showForBegin)
                binding.lblBeginDate.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
            else
                binding.lblEndDate.text = DateTimeUtil.format("$year-$month-$day 00:00:01")

            getAllUsed()
        }

        // New records default both halves to morning, so a same-day range first shows 0.5 days.
        binding.lblBeginAP.text = "上午"
        beginAP = 1
        binding.lblEndAP.text = "上午"
        endAP = 1

        //根据单据ID获取已有信息
        orderId = intent.getStringExtra("orderId")
        // Only an existing record is fetched; a new record starts empty.
        if (!orderId.isNullOrEmpty()) {
            val models = mapOf("token" to TokenUtils.getToken(), "id" to orderId!!)
            mPresenter!!.getInfoById(models)
        }
    }

    //根据ID获取信息成功
    override fun getInfoByIdSuccess(response: VacationArrangeMainDTO?) {
        // A null response throws here, since it is dereferenced with !!.
        binding.lblBeginDate.text = DateTimeUtil.format(response!!.beginDatetime, "yyyy-MM-dd")
        binding.lblBeginAP.text = if (response.beginAP == 1) "上午" else "下午"
        binding.lblEndDate.text = DateTimeUtil.format(response.endDatetime, "yyyy-MM-dd")
        binding.lblEndAP.text = if (response.endAP == 1) "上午" else "下午"
        // The stored total is shown as returned, not recomputed by getAllUsed.
        binding.lblSumDay.text = response.getsumDays()
        binding.lblReceiver.text = response.receiverNames
        binding.txtReason.setText(response.reason)

        beginAP = response.beginAP
        endAP = response.endAP
        receiverIds = response.receiverIds
        receiverNames = response.receiverNames
        // The loaded rows replace the list contents in place, keeping the adapter's reference
        // valid.
        userList.clear()
        userList.addAll(response.subList)
        adapter.notifyDataSetChanged()
    }

    //删除子表数据成功，执行界面删除
    override fun deleteSubByIdSuccess(response: String?) {
        // Uses the position saved by itemDelClick; the row is removed only after the server
        // reports success.
        toastShow(response!!)
        adapter.notifyItemRemoved(position);
        userList.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    //提交数据成功
    override fun doSubmitSuccess(response: String?) {
        toastShow(response!!)

        setResult(RESULT_OK)
        finish()
    }

    private var showForBegin = false
    private var pickerDate: DatePicker? = null

    /**
     * Checks run in order and the first failure shows a toast and stops, so the confirm dialog
     * appears only when every field is filled.
     */
    private fun submitDialog() {
        if(binding.lblBeginDate.text.toString().isEmpty()){
            toastShow("请选择开始时间")
            return
        }
        if(binding.lblEndDate.text.toString().isEmpty()){
            toastShow("请选择结束时间")
            return
        }

        if(userList.isEmpty()){
            toastShow("请选择休假员工")
            return
        }

        if(binding.txtReason.text.toString().isEmpty()){
            toastShow("请输入休假原因")
            return
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交休假申请吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _: MaterialDialog, _: DialogAction ->
                submit()
            }
            .show()
    }

    private fun submit(){
        val item = VacationArrangeVM()
        item.token = TokenUtils.getToken()

        // Throws NumberFormatException if the orderId extra is not numeric.
        if(!orderId.isNullOrEmpty()) item.id = orderId!!.toInt()

        // Dates are taken from the label text as displayed.
        item.beginDatetime = binding.lblBeginDate.text.toString()
        item.beginAP = beginAP
        item.endDatetime = binding.lblEndDate.text.toString()
        item.endAP = endAP
        item.reason = binding.txtReason.text.toString()
        item.managerId = "0"

        item.receiverIds = receiverIds
        item.receiverNames = receiverNames

        // Copies the list's elements into the request's own list.
        item.userList.addAll(userList)
        mPresenter!!.doSubmit(item)
    }

    /**
     * Handles the result of SelectUserByDeptActivity, which returns three parallel lists (ids,
     * names, departments) matched by index. Any missing list throws because of !!.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val uids = data.getStringArrayListExtra("userIds")!!
                    val uNames = data.getStringArrayListExtra("userNames")!!
                    val dptNames = data.getStringArrayListExtra("depts")!!

                    var idx = 0
                    for(item in uids){
                        // A names or departments list shorter than the ids list throws
                        // IndexOutOfBoundsException here.
                        val uName = uNames.get(idx)
                        val dptName = dptNames.get(idx)
                        idx += 1

                        // Duplicates are found by comparing userId as a string with the returned
                        // id. For example, an existing row with userId 15 causes a returned "15"
                        // to be skipped.
                        var isExist = false
                        for(m in userList){
                            if(m.userId.toString() == item){
                                isExist = true
                            }
                        }

                        if(!isExist){
                            // New rows carry 0 in their leading fields, so doDelete removes them
                            // locally instead of calling the server.
                            val sub = VacationArrangeSubDTO(0, 0, item.toInt(), uName, dptName)
                            userList.add(sub)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    private val activityResultLauncherForSelectUser: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // Replaces the previous receivers completely rather than merging with them.
                    receiverIds = data.getStringExtra("userIds")!!
                    receiverNames = data.getStringExtra("userNames")!!
                    binding.lblReceiver.text = receiverNames
                }
            }
        }

    /**
     * Shows "--" until both dates are set and the end is not before the start.
     */
    private fun getAllUsed() {
        val beginD = binding.lblBeginDate.text.toString()
        val endD = binding.lblEndDate.text.toString()
        if(beginD.isEmpty() || endD.isEmpty()){
            binding.lblSumDay.text = "--"
            return
        }

        // Whole-day difference between the two dates, each with the same fixed time appended so
        // only the date part matters.
        val days = DateTimeUtil.dateDiff("d", DateTimeUtil.getDate("$beginD 00:00:01"), DateTimeUtil.getDate("$endD 00:00:01"))
        if(days < 0){
            binding.lblSumDay.text = "--"
            return
        }

        var f = 0.0
        // Half-day adjustment: morning to afternoon (2-1=1) adds 1.0, the same half (0) adds 0.5,
        // and afternoon to morning (-1) adds nothing. For example, a difference of 2 days from a
        // morning start to an afternoon end gives 3.0天, and the same day morning to morning gives
        // 0.5天.
        when(endAP - beginAP){
            0 -> f = 0.5
            1 -> f = 1.0
        }

        // Double formatting always shows one decimal place, such as "3.0天".
        binding.lblSumDay.text = "${(days.toDouble() + f)}天"
    }

    private fun itemDelClick(position: Int) {
        // Saved before the dialog because the confirm callback and the later server callback both
        // read it.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _: MaterialDialog, _: DialogAction ->
                doDelete()
            }
            .show()
    }

    //删除选中的数据
    private fun doDelete() {
        val dto = userList[position]
        // Rows with a positive id exist on the server and are deleted there. The UI row is removed
        // in deleteSubByIdSuccess, so nothing is removed here if the request fails.
        if(dto.id > 0){
            val hashMap = mapOf("token" to TokenUtils.getToken(), "id" to dto.id.toString())
            mPresenter!!.deleteSubById(hashMap)

            return
        }

        toastShow("删除成功")
        // Unsaved rows are removed locally at once, using the same notify sequence as
        // deleteSubByIdSuccess.
        adapter.notifyItemRemoved(position)
        userList.removeAt(position)
        adapter.notifyDataSetChanged()

    }

}
