/*
 * Lets the user collect one or more attendance punch-in times, pick an approving manager and, for
 * one claim type, a witness, then submit one request per time through the presenter. On startup it
 * asks the presenter for the manager list and a duty-power flag; the matching View callbacks
 * preselect the first manager and decide whether the third claim type is shown. The date picker
 * writes into dataArray, which the adapter displays, and the field position tells the picker
 * callback and doDelete which entry to change. Submission validates, asks for confirmation and
 * sends every entry; submitAttendCheckOrderSuccess removes each accepted time and closes the
 * screen once the list is empty.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.drarenex.mt_home.adapter.AttendCheckTimeAdapter
import com.drarenex.mt_home.databinding.ActivityAttendCheckOrderUserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderUserContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.AttendCheckOrderUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class AttendCheckOrderUserActivity : BaseMVPActivity<IAttendCheckOrderUserContract.View, AttendCheckOrderUserPresenter>(),
    IAttendCheckOrderUserContract.View {

    private lateinit var binding:ActivityAttendCheckOrderUserBinding
    private lateinit var includeBinding:LayoutRecyclerviewStatefulBinding
    private lateinit var picker: DatimePicker
    private lateinit var adapter:AttendCheckTimeAdapter
    /// 当前操作项，-1 表示新增
    private var position:Int = 0
    private var dataArray = arrayListOf<String>()
    /// 主管id
    private var checkerId:String = ""
    /// 证明人id
    private var witnessId:String = "0"
    /// 主管列表
    private var gmList: MutableList<UserBean>? = arrayListOf()


    override fun getViewBinding(): ViewBinding {
        return ActivityAttendCheckOrderUserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendCheckOrderUserPresenter {
        return AttendCheckOrderUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityAttendCheckOrderUserBinding
        // Binds the included stateful recycler layout from the same root view, so its recyclerView
        // and layoutStateful live inside this screen's layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("考勤补卡")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("补卡"){
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        adapter = AttendCheckTimeAdapter(this,dataArray)
        adapter.setOnAdapterListener(object: AttendCheckTimeAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }

            override fun onItemClick(position: Int) {
                itemClick(position)
            }

        })
        includeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this));
        //设置item增加、移除动画
        includeBinding.recyclerView.setItemAnimator( DefaultItemAnimator());
        //添加分割线
        includeBinding.recyclerView.addItemDecoration( RecyclerViewDividerItemDecoration(this));
        includeBinding.recyclerView.adapter = adapter
        // Setting position to -1 makes the picker callback append a new time instead of replacing
        // an existing entry.
        binding.btnAdd.setOnClickListener {
            position = -1
            picker.setTitle("请选择补卡时间")
            picker.show()
        }
        // 主管列表
        binding.layoutGM.setOnClickListener {
            // The sheet only opens when there are two or more managers; with exactly one,
            // getGMUserInfoSuccess has already selected it and there is nothing to choose.
            if (!gmList.isNullOrEmpty() && gmList!!.size > 1){
                val build = BottomSheet.BottomListSheetBuilder(this)
                    .setTitle("选择审批主管")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        // Here position is the sheet's row index and shadows the field; rows were
                        // added in gmList order, so the index maps straight back to a manager.
                        val member = gmList!![position]
                        checkerId = member.userid
                        binding.lblGMName.text = member.name
                    }
                gmList!!.forEach {
                    build.addItem(it.name)
                }
                build.build().show()
            }
        }
        // Only this claim type needs a witness; submitDialog rejects it while witnessId is still
        // "0".
        binding.radio0.setOnClickListener{
            binding.layoutWitness.visibility = View.VISIBLE
        }
        // The other claim types reset witnessId to "0", so a witness picked earlier under radio0
        // is not sent with them.
        binding.radio1.setOnClickListener {
            binding.layoutWitness.visibility = View.GONE
            witnessId = "0"
            binding.lblWitnessName.text = ""
        }
        binding.radio2.setOnClickListener {
            binding.layoutWitness.visibility = View.GONE
            witnessId = "0"
            binding.lblWitnessName.text = ""
        }
        binding.layoutWitness.setOnClickListener {
            val map = mapOf(
                "token" to TokenUtils.getToken()
            )
            // The witness list is fetched on every tap, and the reply is shown as a sheet in
            // getWitnessManListSuccess.
            mPresenter!!.getWitnessManList(map)
        }
        picker = DatimePicker(this)
        val wheelLayout = picker.wheelLayout
        // Hour and minute are written without padding or seconds, so 9:07 becomes "...-day 9:7".
        // submit appends ":00" and submitAttendCheckOrderSuccess strips it again to find the
        // entry.
        picker.setOnDatimePickedListener { year, month, day, hour, minute, second ->
            if (position == -1){
                dataArray.add("$year-$month-$day $hour:$minute")
            }else{
                dataArray[position] = "$year-$month-$day $hour:$minute"
            }
            adapter.notifyDataSetChanged()
            if (dataArray.isEmpty()){
                includeBinding.layoutStateful.showEmpty()
            }else{
                includeBinding.layoutStateful.showContent()
            }
        }
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND)
        // Allows times from now up to ten years ahead.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10))
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setTimeLabel("时", "分", "秒")
        // Also sets a range, from one year back to one year ahead, with the current time passed as
        // the third argument.
        wheelLayout.setRange(
            DatimeEntity.yearOnFuture(-1),
            DatimeEntity.yearOnFuture(1),
            DatimeEntity.now()
        )
        // The same token map is sent with both startup requests.
        val map = mapOf( "token" to TokenUtils.getToken() )
        mPresenter!!.getGMUserInfo(map)
        mPresenter!!.getDutyPower(map)
    }


    override fun getDutyPowerSuccess(response: Boolean?) {
        // A null or false reply hides radio2, so claim type 2 can only be chosen when the server
        // grants it.
        binding.radio2.visibility = if (response == true) View.VISIBLE else View.GONE
    }

    override fun getGMUserInfoSuccess(response: MutableList<UserBean>?) {
        // gmList may become null here; the layoutGM click checks isNullOrEmpty first. With an
        // empty or null reply checkerId stays "", and submitDialog then refuses to submit.
        gmList = response
        if (!response.isNullOrEmpty()){
            val bean = response[0]
            checkerId = bean.userid
            binding.lblGMName.text  = bean.name
            // The arrow hint appears only when there is a choice to make, matching the click check
            // on layoutGM.
            binding.imgGMNext.visibility = if (response.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun getWitnessManListSuccess(response: MutableList<UserBean>?) {
        // An empty or null list only shows a toast, and witnessId keeps its current value.
        if (response.isNullOrEmpty()) {
            toastShow("没有人员可选")
            return
        }
        // 证明人列表
        val build = BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择证明人")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val member = response[position]
                witnessId = member.userid
                binding.lblWitnessName.text = member.name
            }
        response.forEach {
            build.addItem(it.name)
        }
        build.build().show()
    }

    override fun submitAttendCheckOrderSuccess(response: String?, checkTime: String) {
        // One request is sent per entry in dataArray, and each accepted time leaves the list, so a
        // submit after a failure sends only the times still on it. The activity closes when the
        // last one is accepted; if any request fails, the screen stays open.
        dataArray.remove(checkTime.removeSuffix(":00"))
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()){
            toastShow(response!!)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 检查数据、提交补卡
     */
    private fun submitDialog() {
        // Checks run in this order and stop at the first failure: at least one time, a reason, a
        // manager id, and a witness when radio0 is checked.
        if (dataArray.isEmpty()){
            toastShow("请选择补卡时间")
            return
        }
        if (binding.txtReason.text.toString().isEmpty()){
            toastShow("请输入补卡原因")
            return
        }
        if (checkerId.isEmpty()){
            toastShow("系统后台还未设置你的部门主管，请联系人事科")
            return
        }
        if (binding.radio0.isChecked && witnessId == "0"){
            toastShow("请选择补卡证明人")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交补卡申请吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                submit()
            }
            .show()
    }

    /**
     *  提交数据
     */
    private fun submit() {
        // 补卡类型
        val checkType = if (binding.radio2.isChecked) 2 else if (binding.radio1.isChecked) 1 else 0
        // Every request carries the same reason, checkType, checkerId and witnessId; only
        // checkTime differs, given seconds as ":00".
        for (item  in dataArray){
            val map = mapOf(
                "token" to TokenUtils.getToken(),
                "checkTime" to "$item:00",
                "checkType" to "$checkType",
                "reason" to binding.txtReason.text.toString(),
                "checkerId" to checkerId,
                "witnessId" to witnessId
            )
            mPresenter!!.submitAttendCheckOrder(map)
        }
    }

    /**
     * 删除项
     */
    private fun itemDelClick(position:Int){
        // The index is saved in the field because doDelete runs later, from the dialog's positive
        // button, and has no argument.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条补卡申请记录吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doDelete()
            }
            .show()
    }
    /**
     * 更改时间
     */
    private fun itemClick(position: Int) {
        // Setting a real index makes the picker callback overwrite this entry instead of
        // appending.
        this.position = position
        picker.setTitle("请选择补卡时间")
        picker.show()
    }

    /**
     * 删除数据
     */
    private fun doDelete() {
        // Uses the index saved by itemDelClick, then refreshes the list and switches the stateful
        // layout to empty when no times remain.
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }
}
