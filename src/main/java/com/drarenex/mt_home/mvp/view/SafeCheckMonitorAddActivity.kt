/*
 * Shows a form for creating or viewing one safety-check record, with a user, date, shift, three
 * free-text fields and a list of check items, each marked with a result. The presenter either
 * loads an existing record by id or loads a fresh item list, and its callbacks fill the form and
 * create theMainVM. Each editing handler stops early when canEdit is false. When the user confirms
 * the submit action, doSubmit copies the labels, groupType and dataArray into theMainVM and asks
 * the presenter to update or insert. The insert and update callbacks then report RESULT_OK and
 * close the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SafeCheckContentListAdapter
import com.drarenex.mt_home.databinding.ActivitySafecheckMonitorAddBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISafeCheckAddContract
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.model.SafeCheckMainVM
import com.drarenex.mt_home.mvp.model.SafeCheckSubDTO
import com.drarenex.mt_home.mvp.presenter.SafeCheckAddPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class SafeCheckMonitorAddActivity :
        BaseMVPActivity<ISafeCheckAddContract.View, SafeCheckAddPresenter>(), ISafeCheckAddContract.View {

    private lateinit var binding: ActivitySafecheckMonitorAddBinding
    /**
     * Binding for the included stateful list layout; it supplies the RecyclerView that shows the
     * items.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * List handed to the adapter at construction; the callbacks clear and refill it, then call
     * notifyDataSetChanged, and doSubmit sends it as theMainVM.itemList.
     */
    private val dataArray = ArrayList<SafeCheckSubDTO>()
    private lateinit var adapter: SafeCheckContentListAdapter
    private lateinit var theMainVM: SafeCheckMainVM
    private lateinit var pickerDate: DatePicker
    private var groupType: Int = 0
    /**
     * Starts true, is then set from the intent, and becomes false when a loaded record already has
     * a checker; every click handler and itemClick check it first.
     */
    private var canEdit:Boolean = true

    override fun getViewBinding(): ViewBinding {
        return ActivitySafecheckMonitorAddBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SafeCheckAddPresenter {
        return SafeCheckAddPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivitySafecheckMonitorAddBinding
        // Binds against the same root view, so the included layout's views are reached without a
        // separate inflation.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("热处理安全检查(班组长)")
        binding.topbar.setLeftClickListener(View.OnClickListener { finish() })
        binding.layoutDate.setOnClickListener {
            // Returning early leaves the picker closed in read-only mode; the other edit handlers
            // below use the same guard.
            if (!canEdit) return@setOnClickListener
            pickerDate.setTitle("请选择日期")
            pickerDate.show()
        }
        binding.layoutGroupType.setOnClickListener(View.OnClickListener {
            if (!canEdit) return@OnClickListener
            val builder = BottomSheet.BottomListSheetBuilder(this@SafeCheckMonitorAddActivity)
            builder.setTitle("选择")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        // group types are 1-based: 1 = day shift, 2 = night shift
                        groupType = position + 1
                        binding.lblGroupType.text = tag
                    }
            builder.addItem("白班")
            builder.addItem("夜班")
            builder.build().show()
        })
        binding.layoutError.setOnClickListener(View.OnClickListener {
            if (!canEdit) return@OnClickListener
            // The input dialog is prefilled with the current label text, and its callback writes
            // the entered text back to the label, which doSubmit later reads. The two dialogs
            // below work the same way.
            MaterialDialog.Builder(this@SafeCheckMonitorAddActivity)
                    .title("提示")
                    .content("请输入异常反映")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入异常反映", binding.lblError.text, true) { dialog, input ->
                        binding.lblError.text = input.toString()
                    }
                    .negativeText("取消")
                    .positiveText("确定")
                    .cancelable(true)
                    .show()
        })
        binding.layoutMeasure.setOnClickListener(View.OnClickListener {
            if (!canEdit) return@OnClickListener
            MaterialDialog.Builder(this@SafeCheckMonitorAddActivity)
                    .title("提示")
                    .content("请输入改进措施")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入改进措施", binding.lblMeasure.text, true) { dialog, input ->
                        binding.lblMeasure.text = input.toString()
                    }
                    .negativeText("取消")
                    .positiveText("确定")
                    .cancelable(true)
                    .show()
        })
        binding.layoutValidating.setOnClickListener(View.OnClickListener {
            if (!canEdit) return@OnClickListener
            MaterialDialog.Builder(this@SafeCheckMonitorAddActivity)
                    .title("提示")
                    .content("请输入验证关闭情况")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入验证关闭情况", binding.lblValidating.text, true) { dialog, input ->
                        binding.lblValidating.text = input.toString()
                    }
                    .negativeText("取消")
                    .positiveText("确定")
                    .cancelable(true)
                    .show()
        })
        pickerDate = DatePicker(this)
        val wheelLayout: DateWheelLayout = pickerDate.wheelLayout
        // year-month-day mode
        wheelLayout.setDateMode(0)
        wheelLayout.setDateLabel("年", "月", "日")
        wheelLayout.setDateFormatter(UnitDateFormatter())
        // If the current year is Y, the wheel spans Y-1 January 1 through Y+1 December 31, with
        // today preselected.
        wheelLayout.setRange(
                DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
                DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
                DateEntity.today()
        )

        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        // With resetWhenLinkage off, the wheel is asked to keep the selected month and day when
        // the year or month changes.
        wheelLayout.setResetWhenLinkage(false)
        pickerDate.setOnDatePickedListener(object : OnDatePickedListener {
            override fun onDatePicked(year: Int, month: Int, day: Int) {
                // Month and day are not zero-padded here, so month 3 and day 5 become "year-3-5
                // 00:00:00" before DateTimeUtil.format receives them.
                binding.lblDate.text = DateTimeUtil.format("$year-$month-$day 00:00:00")
            }
        })

        adapter = SafeCheckContentListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : SafeCheckContentListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@SafeCheckMonitorAddActivity.itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
       includeBinding.recyclerView.adapter = adapter

        // Fills defaults for a new record: the logged-in user, the current date and shift type 1.
        // getByIdSuccess overwrites all of these when a record is loaded.
        binding.lblUserName.text = MTHomeApplication.user!!.name
        binding.lblDate.text = DateTimeUtil.format(DateTimeUtil.getNowDateTime())
        groupType=1
        binding.lblGroupType.text="白班"

        val orderId = intent.getStringExtra("orderId")
           // A missing extra counts as editable. The submit action below is added only when this
           // value is true at this point.
           canEdit=intent.getBooleanExtra("canEdit",true);
        // With an id the existing record is loaded; otherwise a fresh item list of type "2" is
        // requested, and theMainVM is only created once either response arrives, so submitting
        // before then does nothing.
        if (orderId != null) {
            val params = mapOf(
                "id" to orderId
            )
            mPresenter!!.getById(params)
        } else {
            val params = mapOf(
                "type" to "2"
            )
            mPresenter!!.getNewSubItemList(params)
        }

        if (canEdit) {
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    this@SafeCheckMonitorAddActivity.submitDialog()
                }
            })
        }
    }

    /**
     * Copies the loaded record into the labels and groupType, builds theMainVM from it, and
     * replaces the item list with the record's items. A null response or null itemList throws.
     */
    override fun getByIdSuccess(response: SafeCheckMainDTO?) {
        binding.lblUserName.text = response!!.createrName
        binding.lblDate.text = DateTimeUtil.format(response.createDatetime)
        binding.lblError.text = response.problem
        binding.lblMeasure.text = response.measure
        binding.lblValidating.text = response.validating

        binding.lblGroupType.text = response.groupTypeName
        groupType = response.groupType

        // theMainVM is created here, so doSubmit's initialization check passes only after a load
        // has finished.
        theMainVM = SafeCheckMainVM()
        theMainVM.copyFromDTO(response)

        // an already checked record is read-only
        if (response.checkerId>0){
            canEdit=false
            // Removes the submit action added in initView, because canEdit was still true when
            // that action was added.
            binding.topbar.removeAllActions()
        }

        dataArray.clear()
        dataArray.addAll(response.itemList!!)
        adapter.notifyDataSetChanged()
    }

    /**
     * Starts a new record owned by the logged-in user with checkType 1. The empty itemList is
     * replaced by dataArray in doSubmit.
     */
    override fun getNewSubItemListSuccess(response: List<SafeCheckSubDTO>?) {
        theMainVM = SafeCheckMainVM()
        theMainVM.createrId = MTHomeApplication.user!!.userid.toInt()
        theMainVM.itemList = ArrayList()
        theMainVM.checkType = 1
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the message returned by the presenter, reports RESULT_OK to the launching activity and
     * closes. updateSafeCheckSuccess below behaves the same way.
     */
    override fun insertSafeCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun updateSafeCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Opens a two-option sheet for one check item. Picking the first option stores 0 as its result
     * and picking the second stores 1.
     */
    private fun itemClick(position: Int) {
        if (!canEdit) return
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, itemView, result, tag ->
                    dialog.dismiss()
                    // The sheet's position is stored directly as checkResult, so the order of the
                    // addItem calls decides the stored values.
                    dataArray[position].checkResult = result
                    // Refreshes the whole list, not just the changed row.
                    adapter.notifyDataSetChanged()
                }
        builder.addItem("异常")
        builder.addItem("正常")
        builder.build().show()
    }

    /**
     * Submission goes through this confirmation; only the positive button reaches doSubmit.
     */
    private fun submitDialog() {
        MaterialDialog.Builder(this@SafeCheckMonitorAddActivity)
                .title("提示")
                .content("确定要提交吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> doSubmit() }
                .show()
    }

    private fun doSubmit() {
        // Returns silently when neither presenter callback has run yet, for example if the user
        // taps submit before a load returns.
        if (!::theMainVM.isInitialized) return
        // Appends a midnight time to the label text, so the label must hold only a date for the
        // combined value to be a date and time.
        theMainVM.createDatetime = binding.lblDate.text.toString() + " 00:00:00"
        theMainVM.problem = binding.lblError.text.toString()
        theMainVM.measure = binding.lblMeasure.text.toString()
        theMainVM.validating = binding.lblValidating.text.toString()
        theMainVM.groupType = groupType
        // Hands over the list object itself, so any later change to dataArray also shows in
        // theMainVM.itemList.
        theMainVM.itemList = dataArray

        // A positive id marks a record that already exists and is sent as an update. Any other id
        // is sent as an insert.
        if (theMainVM.id>0) {
            mPresenter!!.updateSafeCheck(theMainVM)
        }else {
            mPresenter!!.insertSafeCheck(theMainVM)
        }
    }


}
