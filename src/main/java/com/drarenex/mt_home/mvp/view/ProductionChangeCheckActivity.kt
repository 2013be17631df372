/*
 * Shows one production change record and its risk review opinions. The user may then pick an
 * operation step and submit their own opinions. initView asks the presenter for the record by
 * orderId. getDataByIdSuccess stores it in theItemBean, fills dataArray with header strings and
 * label/value rows, and then requests the operation records. getRecordListSuccess appends those
 * records, refreshes the list, and may reveal the opinion form and a submit action. That action
 * runs showOperatorChoice, which sets lastStepId, then the confirm dialog, then doCheck. On
 * success, checkRecordSuccess closes the screen with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityProductionchangeCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProductionChangeCheckContract
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeJointReView
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import com.drarenex.mt_home.mvp.model.RepairReportRecordData
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ProductionChangeCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ProductionChangeCheckActivity :
    BaseMVPActivity<IProductionChangeCheckContract.View, ProductionChangeCheckPresenter>(),
    IProductionChangeCheckContract.View {
    /**
     * Created by the base class through getViewBinding and cast in initView, so it must stay the
     * same binding type.
     */
    private lateinit var binding: ActivityProductionchangeCheckBinding
    /**
     * Bound to the same root view, so the included list layout's views are looked up inside this
     * activity's layout.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * Holds a mix of two kinds of item: plain String entries act as section headers and
     * SetItemBean entries are label/value rows. itemClick reacts only to SetItemBean.
     */
    private val dataArray = arrayListOf<Any>()//适配器的数据
    private lateinit var adapter: SettingAdapter

    private lateinit var orderId: String
    /**
     * Assigned only in getDataByIdSuccess. Reading it in itemClick, showOperatorChoice or doCheck
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var theItemBean: ProductionChangeData
    /**
     * Stays 0 until the user picks an entry in the operation bottom sheet. doCheck sends it as
     * iOptId.
     */
    private var lastStepId: Int = 0

    override fun getViewBinding(): ViewBinding {
        return ActivityProductionchangeCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductionChangeCheckPresenter = ProductionChangeCheckPresenter(this)


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState);
        binding = mBinding as ActivityProductionchangeCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("风险评估详情").setLeftClickListener { this.finish() }
        adapter = SettingAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {

            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this@ProductionChangeCheckActivity
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // Hidden until getRecordListSuccess finds step operators and the user's type is above 1.
        binding.layoutOpinion.visibility = View.GONE
        // Throws if the starting intent lacks an "orderId" extra.
        orderId = intent.getStringExtra("orderId")!!
        val param = mapOf(
            "ID" to orderId,
            "iAttUserId" to MTHomeApplication.getUser()!!.userid
        )
        // Starts the two-stage load; the record list is requested only from getDataByIdSuccess.
        mPresenter!!.getDataById(param)
    }

    //获取数据成功
    override fun getDataByIdSuccess(response: ProductionChangeData?) {
        theItemBean = response!!
        // Clearing first keeps a repeated load from duplicating rows.
        dataArray.clear()//先清空，再添加
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("主机厂：", response.cHostFactory))
        dataArray.add(SetItemBean("产品图号：", response.cBISMT))
        dataArray.add(SetItemBean("零件规格：", response.cSpecifications))
        // Only a value of exactly 1 shows 是; 0 or any other number shows 否. The same rule applies
        // to iCustomerDescription.
        val sInside = if (response.iInside == 1) "是" else "否"
        dataArray.add(SetItemBean("是否内部变更流程：", sInside))
        val sCustomer = if (response.iCustomerDescription == 1) "是" else "否"
        dataArray.add(SetItemBean("是否客述流出：", sCustomer))
        dataArray.add(SetItemBean("申请部门：", response.cDepartment))
        dataArray.add(SetItemBean("申请科室：", response.cOffice))
        dataArray.add(SetItemBean("申请人：", response.cApplicant))
        dataArray.add(SetItemBean("申请时间：", response.dApplicationTime))
        dataArray.add(SetItemBean("更改原因描述：", response.cReason))
        dataArray.add(SetItemBean("生产流程更改前：", response.cChangeBefore))
        dataArray.add(SetItemBean("生产流程更改后：", response.cChangeAfter))
        dataArray.add(SetItemBean("当前状态：", response.isClosedStr))
        val lstView = response.LstView!!
        if (lstView.isNotEmpty()) {
            for (view in lstView) {
                // Views with ID 0 or below are skipped. An iType outside 1 to 4 adds no header,
                // but its two opinion rows are still added.
                if (view.ID > 0) {
                    when (view.iType) {
                        1 -> dataArray.add("技术部评审信息")
                        2 -> dataArray.add("生管部评审信息")
                        3 -> dataArray.add("供应部评审信息")
                        4 -> dataArray.add("质量部评审信息")
                    }
                    dataArray.add(SetItemBean("已识别风险处理意见：", view.cIdentifiedOpinion))
                    dataArray.add(SetItemBean("其他风险处理意见：", view.cOtherOpinion))
                }
            }
        }

        val lstPic = response.LstPic!!
        if (lstPic.isNotEmpty()) {
            // The true flag together with the "查看附件" title is what itemClick checks to open the
            // picture preview. The value shown is the attachment count, for example "3".
            dataArray.add(SetItemBean("查看附件", lstPic.size.toString(), true))
        }
        //其次，再刷新操作记录
        val param = mapOf("ID" to orderId,)
        // Requested only after the details are built, so the operation records always land after
        // the detail rows in dataArray.
        mPresenter!!.getRecordList(param)
    }

    //获取操作记录成功
    override fun getRecordListSuccess(response: List<RepairReportRecordData>?) {
        for (s in response!!) {
            // Records with an empty cOptName add nothing. Each other record adds four items: a
            // step-name header plus three rows.
            if (s.cOptName.isNotEmpty()) {
                dataArray.add(s.cStepName)
                dataArray.add(SetItemBean("操作名称：", s.cOptName))
                dataArray.add(SetItemBean("操作人：", s.cOptAttUserName))
                dataArray.add(SetItemBean("操作时间：", s.dCreatedTime))
            }
        }
        // The only adapter refresh, so the detail rows appear together with the records once this
        // second call succeeds.
        adapter.notifyDataSetChanged()
        val commonView = theItemBean.CommonView!!
        val lstStepOperator = commonView.LstStepOperator!!
        // Submitting is offered only when the record has step operators and the current user's
        // production change type is greater than 1.
        if (lstStepOperator.isNotEmpty()) {
            val userType = MTHomeApplication.getUser()!!.mtmesProductionChangeUserType
            if (userType > 1) {
                binding.layoutOpinion.visibility = View.VISIBLE
                // Clearing actions first keeps a second call from adding another submit button.
                binding.topbar.removeAllActions()
                binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                    override fun performAction(view: View) {
                        showOperatorChoice()
                    }
                })
            }
        }
    }

    //提交意见成功
    override fun checkRecordSuccess(response: String?) {
        toastShow("提交成功")
        // Reports RESULT_OK to the activity that started this screen before finishing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun itemClick(position: Int) {
        // Header strings fall into the empty else branch, so tapping them does nothing.
        when (val setItemBean = dataArray[position]) {
            is SetItemBean -> {
                if (setItemBean.title == "查看附件" && setItemBean.showNext) {
                    val picUrls = arrayListOf<String>()
                    val lstPic = theItemBean.LstPic!!
                    for (item in lstPic) {
                        // Collects every attachment URL in LstPic order and passes the list to
                        // PicPreviewActivity under "picUrls".
                        picUrls.add(item.cUrl)
                    }
                    val bundle = Bundle()
                    bundle.putStringArrayList("picUrls", picUrls)
                    startActivity(PicPreviewActivity::class.java, bundle)
                }
            }
            else -> {

            }
        }
    }

    //选择操作
    private fun showOperatorChoice() {
        val builder: BottomSheet.BottomListSheetBuilder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择操作")
            .setOnSheetItemClickListener { dialog, _, i, _ ->
                dialog.dismiss()
                // The position i matches LstStepOperator because the sheet items are added from
                // the same list in the same order below.
                val lstStepOperator = theItemBean.CommonView!!.LstStepOperator!!
                lastStepId = lstStepOperator[i].ID
                // Choosing a step does not submit yet; submitDialog asks for confirmation first.
                submitDialog()
            }
        val lstStepOperator = theItemBean.CommonView!!.LstStepOperator!!
        for (data in lstStepOperator) {
            builder.addItem(data.cName)
        }
        val bottomListSheetDialog: Dialog = builder.build()
        bottomListSheetDialog.show()
    }

    //提交确认弹窗
    private fun submitDialog() {
        MaterialDialog.Builder(this).title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doCheck()
            }
            .show()
    }

    //提交审核意见
    private fun doCheck() {
        // Copies the loaded record's fields back unchanged. Only iOptId, iAttUserId and
        // ProcessView carry new input.
        val productionChangeVM = ProductionChangeVM()
        productionChangeVM.ID = theItemBean.ID
        productionChangeVM.iOptId = lastStepId
        productionChangeVM.iAttUserId = MTHomeApplication.getUser()!!.userid.toInt()
        productionChangeVM.cReason = theItemBean.cReason
        productionChangeVM.iInside = theItemBean.iInside
        productionChangeVM.iCustomerDescription = theItemBean.iCustomerDescription
        productionChangeVM.cHostFactory = theItemBean.cHostFactory
        productionChangeVM.cBISMT = theItemBean.cBISMT
        productionChangeVM.cSpecifications = theItemBean.cSpecifications
        productionChangeVM.cDepartment = theItemBean.cDepartment
        productionChangeVM.cOffice = theItemBean.cOffice
        productionChangeVM.cApplicant = theItemBean.cApplicant
        productionChangeVM.cChangeBefore = theItemBean.cChangeBefore
        productionChangeVM.cChangeAfter = theItemBean.cChangeAfter

        // The review type comes from CommonView.JointReviewType, not from the LstView entries
        // shown in the list.
        val iType = theItemBean.CommonView!!.JointReviewType
        // Both opinion fields are read as they are, so empty text is submitted as an empty string.
        val identifiedOpinion = binding.txtIdentifiedOpinion.text.toString()
        val otherOpinion = binding.txtOtherOpinion.text.toString()
        val processView = ProductionChangeJointReView(0, iType, identifiedOpinion, otherOpinion)
        productionChangeVM.ProcessView = processView
        productionChangeVM.LstPic = theItemBean.LstPic

        // The server reply arrives in checkRecordSuccess, which closes the screen.
        mPresenter!!.checkRecord(productionChangeVM)
    }
}
