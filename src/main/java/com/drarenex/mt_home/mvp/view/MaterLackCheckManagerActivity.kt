/*
 * Shows one material-shortage registration record, loaded by id, and lets the current user act on
 * it according to their role. initView wires up the shared date picker, the bottom-sheet selectors
 * and the list, then asks the presenter for the record. getByIdSuccess fills the read-only list.
 * Only when the record's closed flag is "0" does it reveal one role-specific input section and a
 * title-bar action. Every action goes through submitDialog to submitOrder, which validates that
 * section's fields and calls the matching presenter method; each success callback then shows the
 * server message, broadcasts a reload and finishes.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityMaterLackManagerBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMaterLackCheckManagerContract
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.MaterLackCheckManagerPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * Serves as the contract's View; the success callbacks below receive the presenter's results, and
 * mPresenter is the instance returned by createPresenter.
 */
class MaterLackCheckManagerActivity : BaseMVPActivity<IMaterLackCheckManagerContract.View, MaterLackCheckManagerPresenter>(), IMaterLackCheckManagerContract.View {
    private lateinit var binding : ActivityMaterLackManagerBinding
    private lateinit var includeBinding : LayoutRecyclerviewStatefulBinding
    private lateinit var pickerDate: DatePicker

    /**
     * Record id taken from the launching intent's "orderId" extra and sent once to getById.
     */
    private var orderId : String? = null
    /**
     * Last record delivered to getByIdSuccess. submitOrder and cancelOrder read its id and status
     * fields, so they can only run after that callback has stored a non-null record.
     */
    private var dataItem : MaterialsLackRegDTO? = null
    /**
     * Backing list shared with the adapter: empty strings are placed between groups of SetItemBean
     * rows, and SettingAdapter decides how each kind is drawn.
     */
    private val dataArray = ArrayList<Any>()
    private lateinit var adapter : SettingAdapter
    /**
     * Tells the single shared date picker which label to fill: 0 is the need date, 1 the delivery
     * date and 2 the put-in date.
     */
    private var datePickerShowType = 0
    /**
     * The chosen supplier's user id, where "0" means none chosen. It is cleared back to "0" when
     * the check result NG is picked, and role 3 cannot submit OK while it is "0".
     */
    private var supplierId = "0"

    override fun getViewBinding(): ViewBinding {
        return ActivityMaterLackManagerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterLackCheckManagerPresenter {
        return MaterLackCheckManagerPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast relies on mBinding being of the ActivityMaterLackManagerBinding type that
        // getViewBinding inflates.
        binding = mBinding as ActivityMaterLackManagerBinding
        // Binds the included stateful list layout against the same root view, so its recyclerView
        // can be reached separately from the main binding.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("缺料登记表").setLeftClickListener { this.finish() }

        // The three date rows share one picker, so each sets datePickerShowType and the title
        // before show(); the picked-date listener reads the type to decide which label to write.
        binding.layoutNeedDate.setOnClickListener {
            this.datePickerShowType = 0
            this.pickerDate.setTitle("请选择需求日期")
            this.pickerDate.show()
        }

        binding.layoutDeliveDate.setOnClickListener {
            this.datePickerShowType = 1
            this.pickerDate.setTitle("请选择交付日期")
            this.pickerDate.show()
        }

        binding.layoutPutInDate.setOnClickListener {
            this.datePickerShowType = 2
            this.pickerDate.setTitle("请选择入库日期")
            this.pickerDate.show()
        }

        binding.layoutReasonType.setOnClickListener {
            // Only starts the request; the choices appear when the presenter calls
            // getReasonTypeListSuccess.
            this.mPresenter!!.getReasonTypeList(mapOf("token" to TokenUtils.token))
        }

        // Items are added as "OK" at position 0 and "NG" at position 1. The item tag becomes the
        // label text that submitOrder compares with "OK". Picking NG also clears the supplier, so
        // an NG check sends "0" as the supplier.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择审核结果")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblResult.text = tag
                    if (position == 1) {
                        this.supplierId = "0"
                        binding.lblSupplier.text = ""
                    }
                }
                .addItem("OK")
                .addItem("NG")
                .build()
                .show()
        }

        binding.layoutForSupplier.setOnClickListener {
            // Only starts the request; the sheet opens in getSupplierListSuccess with the returned
            // users.
            this.mPresenter!!.getSupplierList(mapOf("token" to TokenUtils.token))
        }


        // The picker is created after the click listeners that use it, which works because those
        // listeners run only on later clicks, once initView has finished.
        this.pickerDate = DatePicker(this)
        this.pickerDate.wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        this.pickerDate.wheelLayout.setDateLabel("年", "月", "日")
        this.pickerDate.wheelLayout.setDateFormatter(UnitDateFormatter())
        // Allows a window of three calendar years around today, with today preselected: for
        // current year Y the range is January 1 of Y-1 through December 31 of Y+1.
        this.pickerDate.wheelLayout.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        this.pickerDate.wheelLayout.setCurtainEnabled(true)
        this.pickerDate.wheelLayout.setIndicatorEnabled(true)
        this.pickerDate.wheelLayout.setResetWhenLinkage(false)
        // Builds "year-month-day 00:00:01" without zero padding, so month 3 and day 7 give
        // "...-3-7 00:00:01", then passes it through DateTimeUtil.format before writing the label
        // that datePickerShowType selects.
        this.pickerDate.setOnDatePickedListener { year, month, day ->
            when(this.datePickerShowType)
            {
                0->{
                    binding.lblNeedDate.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
                }
                1->{
                    binding.lblDeliveDate.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
                }
                2->{
                    binding.lblDatePutIn.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
                }
            }
        }


        // The adapter keeps this same dataArray instance, which is why getByIdSuccess clears and
        // refills it in place and then calls notifyDataSetChanged instead of building a new list.
        this.adapter = SettingAdapter(this, this.dataArray)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.layoutManager = layoutManager
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = this.adapter

        this.orderId = intent.getStringExtra("orderId")

        // Starts the only data load; every record-dependent view and action is set up later, in
        // getByIdSuccess.
        this.mPresenter!!.getById(mapOf("token" to TokenUtils.token, "id" to this.orderId!!))

    }

    /**
     * dataItem is stored even when the response is null, but the list and the actions are built
     * only for a non-null record. Rows follow a fixed order grouped by stage: request,
     * registration, check, supplier confirmation, put-in and closing, with an empty-string entry
     * after each group.
     */
    override fun getByIdSuccess(response: MaterialsLackRegDTO?) {
        this.dataItem = response
        response?.run {
            this@MaterLackCheckManagerActivity.dataArray.clear()
            this@MaterLackCheckManagerActivity.dataArray.add("")
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("图号", this.drawCode))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("料号", this.materCode))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("数量(千件)", this.quantity))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("需求日期", this.needDate))
            this@MaterLackCheckManagerActivity.dataArray.add("")
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("登记人", this.demanderName))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("登记日期", DateTimeUtil.format(this.createDatetime, "yyyy-MM-dd HH:mm")))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("登记人备注", this.demandRemark))
            this@MaterLackCheckManagerActivity.dataArray.add("")
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("审核人", this.checkerName))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("审核日期", DateTimeUtil.format(this.checkDate, "yyyy-MM-dd HH:mm")))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("审核意见", this.checkResult))
            this@MaterLackCheckManagerActivity.dataArray.add("")
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("确认人", this.supplierName))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("确认日期", DateTimeUtil.format(this.suppliyDate, "yyyy-MM-dd HH:mm")))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("原因分类", this.reasonType))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("原因备注", this.suppliyRemark))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("交付日期", this.deliveDate))
            this@MaterLackCheckManagerActivity.dataArray.add("")
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("已入库数量(千件)", this.putInQuantity))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("入库人", this.putInUserName))
            this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("最近入库日期", DateTimeUtil.format(this.putInDate, "yyyy-MM-dd")))
            this@MaterLackCheckManagerActivity.dataArray.add("")

            // The same closedDate is labelled as a cancel date when closed is "2" and as a
            // completion date for any other value, including "0".
            if (this.closed == "2")
            {
                this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("取消日期", DateTimeUtil.format(this.closedDate, "yyyy-MM-dd HH:mm")))
            }
            else
            {
                this@MaterLackCheckManagerActivity.dataArray.add(SetItemBean("完结日期", DateTimeUtil.format(this.closedDate, "yyyy-MM-dd HH:mm")))
            }

            this@MaterLackCheckManagerActivity.adapter.notifyDataSetChanged()

            // All four input sections are hidden first, so at most one role's section becomes
            // visible below; when closed is not "0" they stay hidden and the screen is read-only.
            this@MaterLackCheckManagerActivity.binding.layoutDemander.visibility = View.GONE
            this@MaterLackCheckManagerActivity.binding.layoutSupplier.visibility = View.GONE
            this@MaterLackCheckManagerActivity.binding.layoutPutIn.visibility = View.GONE
            this@MaterLackCheckManagerActivity.binding.layoutCheck.visibility = View.GONE

            if (this.closed == "0")
            {
                var actionReturn : TitleBar.Action? = null
                var actionSubmit : TitleBar.Action? = null
                // Role code of the logged-in user; submitOrder branches on the same value, so the
                // section shown here and the fields validated there always belong to the same
                // role.
                when(MTHomeApplication.getUser()!!.materalsLackUserType)
                {
                    //登记人
                    0->{
                        // Role 0 may edit only its own record, and only before a checker is set
                        // (checker "0") and before the supplier confirms (suppliyDate null). The
                        // current quantity, need date and remark are prefilled into the edit
                        // fields.
                        if (this.checker == "0" && this.suppliyDate == null && this.demander == MTHomeApplication.getUser()!!.userid) {
                            this@MaterLackCheckManagerActivity.binding.layoutDemander.visibility = View.VISIBLE
                            this@MaterLackCheckManagerActivity.binding.txtQuantity.setText(this.quantity)
                            this@MaterLackCheckManagerActivity.binding.lblNeedDate.text = this.needDate
                            this@MaterLackCheckManagerActivity.binding.txtDemandRemark.setText(this.demandRemark)
                            actionSubmit = object : TitleBar.TextAction("提交") {
                                override fun performAction(view: View) {
                                    submitDialog()
                                }
                            }
                        }

                        if (this.putInUserId != "0" && this.putInQuantity.toDouble() >= this.quantity.toDouble())
                        {
                            actionSubmit = object : TitleBar.TextAction("完成") {
                                override fun performAction(view: View) {
                                    submitDialog()
                                }
                            }
                        }

                        // Cancelling is offered only while no put-in user is recorded; confirming
                        // the dialog calls cancelOrder.
                        if (this.putInUserId == "0")
                        {
                            actionReturn = object : TitleBar.TextAction("撤销") {
                                override fun performAction(view: View) {
                                    MaterialDialog.Builder(this@MaterLackCheckManagerActivity)
                                        .title("提示").content("确定要取消吗")
                                        //取消
                                        .negativeText("取消")
                                        //确定
                                        .positiveText("确定")
                                        //确定按钮的点击事件回调
                                        .onPositive { _, _ -> cancelOrder() }
                                        .show()
                                }
                            }
                        }


                        // Cancel is added before submit. The title bar is replaced only when at
                        // least one action exists; otherwise its existing actions stay.
                        val actions = TitleBar.ActionList()
                        actionReturn?.let { actions.add(it) }
                        actionSubmit?.let { actions.add(it) }
                        if (!actions.isEmpty()) {
                            this@MaterLackCheckManagerActivity.binding.topbar.removeAllActions()
                            this@MaterLackCheckManagerActivity.binding.topbar.addActions(actions)
                        }

                    }
                    //供方
                    1->{
                        // The supplier may confirm only after a checker is set, before any put-in
                        // and before an earlier confirmation. Existing remark, delivery date and
                        // reason type are prefilled.
                        if (this.putInUserId == "0" && this.checker != "0" && this.suppliyDate == null)
                        {
                            this@MaterLackCheckManagerActivity.binding.layoutSupplier.visibility = View.VISIBLE
                            this@MaterLackCheckManagerActivity.binding.txtSuppliyRemark.setText(this.suppliyRemark)
                            this@MaterLackCheckManagerActivity.binding.lblDeliveDate.text = DateTimeUtil.format(this.deliveDate, "yyyy-MM-dd")
                            this@MaterLackCheckManagerActivity.binding.lblReasonType.text = this.reasonType

                            this@MaterLackCheckManagerActivity.binding.topbar.removeAllActions()
                            this@MaterLackCheckManagerActivity.binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                                override fun performAction(view: View) {
                                    submitDialog()
                                }
                            })
                        }

                    }
                    //入库人
                    2->{
                        // The put-in section opens once the supplier has confirmed and received
                        // stock is still below the requested quantity.
                        if (this.suppliyDate != null && this.quantity.toDouble() > this.putInQuantity.toDouble())
                        {
                            this@MaterLackCheckManagerActivity.binding.layoutPutIn.visibility = View.VISIBLE
                            // Prefills the remaining amount: quantity "10" and putInQuantity "4"
                            // give 10.0 - 4.0, shown as "6.0".
                            this@MaterLackCheckManagerActivity.binding.txtPutInQuantity.setText((this.quantity.toDouble() - this.putInQuantity.toDouble()).toString())

                            this@MaterLackCheckManagerActivity.binding.topbar.removeAllActions()
                            this@MaterLackCheckManagerActivity.binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                                override fun performAction(view: View) {
                                    submitDialog()
                                }
                            })
                        }
                    }
                    //审计
                    3->{
                        // The checker acts only while no checker is recorded and the supplier has
                        // not confirmed.
                        if (this.suppliyDate == null && this.checker == "0")
                        {
                            this@MaterLackCheckManagerActivity.binding.layoutCheck.visibility = View.VISIBLE

                            this@MaterLackCheckManagerActivity.binding.topbar.removeAllActions()
                            this@MaterLackCheckManagerActivity.binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                                override fun performAction(view: View) {
                                    submitDialog()
                                }
                            })
                        }
                    }
                }
            }


        }

    }

    /**
     * Sheet items are added in response order, so the clicked position indexes the same user in
     * response. The user's userid goes to supplierId for submitOrder, and the name goes to the
     * label.
     */
    override fun getSupplierListSuccess(response: List<UserBean>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择供方负责人")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                this.supplierId = response!![position].userid
                binding.lblSupplier.text = response[position].name
            }
            .run {
                response!!.forEach {
                    this.addItem(it.name)
                }

                build()
            }
            .show()
    }

    /**
     * Items are added in list order, so the clicked position maps straight back to the reason
     * string written to lblReasonType.
     */
    override fun getReasonTypeListSuccess(response: List<String>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择原因分类")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                binding.lblReasonType.text = response!![position]
            }
            .run {
                response!!.forEach {
                    this.addItem(it)
                }

                build()
            }
            .show()
    }

    /**
     * Shows the server message, then sends ActionForReloadMaterLackReg through
     * LocalBroadcastManager, which delivers it only within this app, so screens listening for it
     * can reload; finishing closes the record view. The five callbacks below follow the same three
     * steps.
     */
    override fun updateByDemanderSuccess(response: String?) {
        toastShow(response!!)
        val broadcast = Intent()
        broadcast.action = ActionForReloadMaterLackReg
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        this.finish()
    }

    override fun checkByCheckerSuccess(response: String?) {
        toastShow(response!!)
        val broadcast = Intent()
        broadcast.action = ActionForReloadMaterLackReg
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        this.finish()
    }

    override fun checkBySupplierSuccess(response: String?) {
        toastShow(response!!)
        val broadcast = Intent()
        broadcast.action = ActionForReloadMaterLackReg
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        this.finish()
    }

    override fun putInStoreSuccess(response: String?) {
        toastShow(response!!)
        val broadcast = Intent()
        broadcast.action = ActionForReloadMaterLackReg
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        this.finish()
    }

    override fun closeOrderSuccess(response: String?) {
        toastShow(response!!)
        val broadcast = Intent()
        broadcast.action = ActionForReloadMaterLackReg
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        this.finish()
    }

    override fun cancelOrderSuccess(response: String?) {
        toastShow(response!!)
        val broadcast = Intent()
        broadcast.action = ActionForReloadMaterLackReg
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)

        this.finish()
    }

    /**
     * Every title-bar submit or finish action passes through this confirmation; only the positive
     * button leads on to submitOrder.
     */
    private fun submitDialog()
    {
        MaterialDialog.Builder(this)
            .title("提示").content("确定要提交数据吗？")
            //取消
            .negativeText("取消")
            //确定
            .positiveText("确定")
            //确定按钮的点击事件回调
            .onPositive { _, _ -> submitOrder() }
            .show()
    }

    /**
     * Reads the same role code as getByIdSuccess, validates the fields of that role's section and
     * sends them as string maps with the token and record id. A failed check shows a toast and
     * returns without any request.
     */
    private fun submitOrder()
    {
        when(MTHomeApplication.getUser()!!.materalsLackUserType)
        {
            //登记人
            0->{
                // The edit section's visibility shows that getByIdSuccess granted editing. This
                // check and the completion check below run independently, and each may call its
                // own presenter method.
                if (binding.layoutDemander.visibility == View.VISIBLE)
                {
                    if (binding.txtQuantity.text.toString().length == 0)
                    {
                        this.toastShow("请输入数量")
                        return
                    }
                    else
                    {
                        // Text that is not a number parses to null and falls back to 0.0, so "abc"
                        // is rejected the same way "0" or "0.0" is.
                        if ((binding.txtQuantity.text.toString().toDoubleOrNull() ?: 0.0) == 0.0)
                        {
                            this.toastShow("请输入数量")
                            return
                        }
                    }

                    if (binding.lblNeedDate.text.toString().length == 0)
                    {
                        this.toastShow("请选择需求日期")
                        return
                    }

                    this.mPresenter!!.updateByDemander(mapOf(
                        "token" to TokenUtils.token,
                        "quantity" to binding.txtQuantity.text.toString(),
                        "needDate" to binding.lblNeedDate.text.toString(),
                        "demandRemark" to binding.txtDemandRemark.text.toString(),
                        "id" to this.dataItem!!.id.toString()
                    ))
                }

                // Same completion rule that set the finish action in getByIdSuccess: a put-in user
                // is set and the put-in quantity has reached the requested quantity.
                if (this.dataItem!!.putInUserId != "0" && this.dataItem!!.putInQuantity.toDouble() >= this.dataItem!!.quantity.toDouble())
                {
                    this.mPresenter!!.closeOrder(mapOf(
                        "token" to TokenUtils.token,
                        "id" to this.dataItem!!.id.toString()
                    ))
                }

            }
            //供方
            1->{
                // Delivery date and reason type are required; the supplier remark may be empty.
                if (this.dataItem!!.putInUserId == "0")
                {
                    if (binding.lblDeliveDate.text.toString().length == 0)
                    {
                        this.toastShow("请选择交付日期")
                        return
                    }

                    if (binding.lblReasonType.text.toString().length == 0)
                    {
                        this.toastShow("请选择原因分类")
                        return
                    }

                    this.mPresenter!!.checkBySupplier(mapOf(
                        "token" to TokenUtils.token,
                        "suppliyRemark" to binding.txtSuppliyRemark.text.toString(),//供方确认备注
                        "deliveDate" to binding.lblDeliveDate.text.toString(),//交付日期
                        "reasonType" to binding.lblReasonType.text.toString(),//原因分类
                        "id" to this.dataItem!!.id.toString()//id
                    ))
                }
            }
            //入库人
            2->{
                // Same non-empty and non-zero rule as the quantity for role 0; the typed text is
                // sent unchanged as the quantity for this put-in.
                if (binding.txtPutInQuantity.text.toString().length == 0)
                {
                    this.toastShow("请输入本次入库数量")
                    return
                }
                else
                {
                    if ((binding.txtPutInQuantity.text.toString().toDoubleOrNull() ?: 0.0) == 0.0)
                    {
                        this.toastShow("请输入本次入库数量")
                        return
                    }
                }

                if (binding.lblDatePutIn.text.toString().length == 0)
                {
                    this.toastShow("请选择入库日期")
                    return
                }

                // The put-in is sent only once the loaded record shows a supplier confirmation,
                // matching the condition for showing this section.
                if (this.dataItem!!.suppliyDate != null)
                {
                    this.mPresenter!!.putInStore(mapOf(
                        "token" to TokenUtils.token,
                        "quantity" to binding.txtPutInQuantity.text.toString(),//数量
                        "putInDate" to binding.lblDatePutIn.text.toString(),//入库日期
                        "id" to this.dataItem!!.id.toString()//id
                    ))
                }
            }
            //审计
            3->{
                if (binding.lblResult.text.toString().length == 0)
                {
                    this.toastShow("请选择审核意见")
                    return
                }

                // An OK result needs a chosen supplier. An NG result always passes, because
                // choosing NG reset supplierId to "0".
                if (binding.lblResult.text.toString() == "OK" && this.supplierId == "0")
                {
                    this.toastShow("请选择供方负责人")
                    return
                }

                // Sends the check only while the supplier has not confirmed; "supplier" is "0" for
                // NG.
                if (this.dataItem!!.suppliyDate == null)
                {
                    this.mPresenter!!.checkByChecker(mapOf(
                        "token" to TokenUtils.token,
                        "checkResult" to binding.lblResult.text.toString(),
                        "id" to this.dataItem!!.id.toString(),
                        "supplier" to this.supplierId
                    ))
                }
            }
        }
    }


    /**
     * Reached only from the cancel confirmation built for role 0, which is offered only while no
     * put-in user is recorded.
     */
    private fun cancelOrder()
    {
        this.mPresenter!!.cancelOrder(mapOf(
            "token" to TokenUtils.token,
            "id" to this.dataItem!!.id.toString()
        ))
    }

    companion object {
        /**
         * Intent action broadcast locally after each successful write, so any receiver registered
         * for it can refresh its list of registrations.
         */
        const val ActionForReloadMaterLackReg = "com.drarenex.mt_home.action.ReloadMaterLackReg"
    }
}
