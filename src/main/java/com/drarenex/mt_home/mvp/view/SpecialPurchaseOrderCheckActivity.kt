/*
 * Loads one special purchase order, lists its details and completed approval stages, and lets the
 * signed-in user submit the approval step assigned to them. initView reads the order id from the
 * intent and asks the presenter for the order. getOrderByIdSuccess fills the list and works out
 * checkLevel by comparing the user id with each stage's approver id. Submitting runs through
 * submitDialog, then doCheck, then the presenter, and the success callbacks either send a notice
 * to the chosen next approver or finish with RESULT_OK. The bottom sheets and the submit step
 * share managerId, checkLevel and the lblResult and lblManager labels.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SpecialPurchaseCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckNextgmBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISpecialPurchaseOrderCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain
import com.drarenex.mt_home.mvp.presenter.SpecialPurchaseOrderCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class SpecialPurchaseOrderCheckActivity : BaseMVPActivity<ISpecialPurchaseOrderCheckContract.View, SpecialPurchaseOrderCheckPresenter>(), ISpecialPurchaseOrderCheckContract.View {

    private lateinit var adapter: SpecialPurchaseCheckAdapter
    /**
     * Holds plain strings, which act as section headers, along with SetItemBean rows and product
     * sub-items. It is handed to the adapter in initView and later refilled in place, followed by
     * notifyDataSetChanged.
     */
    private var dataArray: ArrayList<Any> = ArrayList<Any>()

    private lateinit var binding: CommandActivityCheckNextgmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * Both approver pickers share this list. A clicked sheet position indexes straight into it, so
     * items must be added to the sheet in list order.
     */
    private var managerList: ArrayList<CheckManager> = arrayListOf()
    /**
     * Stays 0 unless the user matches an approver for the order's pending stage. At 0, tapping the
     * approver row does nothing and doCheck sends nothing.
     */
    private var checkLevel = 0 //1: 一级审批 2: 二级审批 3: 三级审批
    private var orderId: String? = ""
    /**
     * initView sets this to "0" before anything is picked. It goes to the server as gmId and is
     * used as the notice's userIds.
     */
    private var managerId: String = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckNextgmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SpecialPurchaseOrderCheckPresenter {
        return SpecialPurchaseOrderCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding comes from the base class and holds the binding that getViewBinding inflated,
        // so this cast matches it.
        binding = mBinding as CommandActivityCheckNextgmBinding
        // The stateful RecyclerView layout is bound against the activity's own root view instead
        // of being inflated separately.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("特采审批单").setLeftClickListener { finish() }//设置头部信息

        managerId = "0";
        adapter = SpecialPurchaseCheckAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Opens the approval-result picker. Positions 0 to 2 match the three addItem calls below,
        // in that order.
        binding.layoutResult.setOnClickListener { view: View? ->
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批结论")
                .setOnSheetItemClickListener(object : BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener{
                    override fun onClick(dialog: BottomSheet?, itemView: View?, position: Int, tag: String?) {
                        dialog?.dismiss()
                        when(position){
                            0 -> { binding.lblResult.text = "同意" }
                            1 -> { binding.lblResult.text = "有条件同意" }
                            2 -> { binding.lblResult.text = "不同意" }
                        }
                        // 意见为空时默认填入所选结论
                        if (binding.txtOpinion.text.toString().isEmpty()){
                            binding.txtOpinion.setText(binding.lblResult.text);
                        }
                    }
                })
                .addItem("同意")
                .addItem("有条件同意")
                .addItem("不同意")
                .build()
                .show()
        }

        // The approver picker only works at levels 1 and 2. Level 1 loads the manager list and
        // level 2 loads the president list, and the results come back through
        // getManagerListSuccess or getPresidentListSuccess.
        binding.layoutManager.setOnClickListener { view: View? ->
            when(checkLevel){
                1 -> { mPresenter!!.getManagerList() }
                2 -> { mPresenter!!.getPresidentList() }
            }
        }

        // If the "orderId" extra is missing, orderId is null and the !! on the next line throws.
        orderId = intent.getStringExtra("orderId");
        var map = mapOf<String, String>(Pair("id", orderId!!))
        mPresenter!!.getOrderById(map)
    }

    /**
     * Rebuilds the list in a fixed order: an order header with four rows, then an optional product
     * header with one entry per sub-item, then a header and four rows for each stage whose result
     * is non-empty. For example, an order with no products where only stage 1 is done gives 5 + 5
     * = 10 entries.
     */
    override fun getOrderByIdSuccess(response: SpecialPurchaseMain?) {
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("特采凭证号：", response!!.code))
        dataArray.add(SetItemBean("备注描述：", response.remark))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        val timeStr = DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("申请时间：", timeStr))

        if (!response.itemSubList.isNullOrEmpty()){
            dataArray.add("产品信息")
            for (sub in response.itemSubList!!){
                dataArray.add(sub)
            }
        }

        if (response.sectionResult.isNotEmpty()){
            dataArray.add("一级审批意见")
            dataArray.add(SetItemBean("审批意见：", response.sectionResult))
            dataArray.add(SetItemBean("审批意见说明：", response.sectionOpinion))
            dataArray.add(SetItemBean("审批人：", response.sectionMan))
            val timeStr1 = DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审批时间：", timeStr1))
        }

        if (response.managerResult.isNotEmpty()){
            dataArray.add("二级审批意见")
            dataArray.add(SetItemBean("审批结论：", response.managerResult))
            dataArray.add(SetItemBean("审批结论说明：", response.managerOpinion))
            dataArray.add(SetItemBean("审批人：", response.managerMan))
            val timeStr1 = DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审批时间：", timeStr1))
        }

        if (response.presidentResult.isNotEmpty()){
            dataArray.add("三级审批意见")
            dataArray.add(SetItemBean("审批结论：", response.presidentResult))
            dataArray.add(SetItemBean("审批结论说明：", response.presidentOpinion))
            dataArray.add(SetItemBean("审批人：", response.presidentMan))
            val timeStr1 = DateTimeUtil.format(response.presidentDatetime, "yyyy-MM-dd HH:mm")
            dataArray.add(SetItemBean("审批时间：", timeStr1))
        }

        // The three checks run in order, and a later match overwrites checkLevel and the
        // visibility settings. The opinion area starts hidden. The approver row is only changed
        // when a check matches.
        var canCheck = false
        binding.layoutOpinion.visibility = View.GONE
        // Stage 3 is open once stage 2 has a result and stage 3 does not. The president picks no
        // further approver, so the approver row is hidden.
        if (response.presidentResult.isEmpty() && response.managerResult.isNotEmpty()){
            if (MTHomeApplication.user!!.userid == response.presidentId){
                canCheck = true
                binding.layoutOpinion.visibility = View.VISIBLE
                binding.layoutManager.visibility = View.GONE
                checkLevel = 3
            }
        }

        // Example: sectionResult is filled, managerResult is empty and the user id equals
        // managerId. The user gets level 2, with the approver row shown so a president can be
        // picked.
        if ((response.managerResult.isEmpty() && response.sectionResult.isNotEmpty())){
            if (MTHomeApplication.user!!.userid == response.managerId){
                canCheck = true
                binding.layoutOpinion.visibility = View.VISIBLE
                binding.layoutManager.visibility = View.VISIBLE
                checkLevel = 2
            }
        }

        // Unlike the other checks, this one does not look at the other stages. Because it runs
        // last, a match here always leaves level 1.
        if ((response.sectionResult.isEmpty())){
            if (MTHomeApplication.user!!.userid == response.sectionId){
                canCheck = true
                binding.layoutOpinion.visibility = View.VISIBLE
                binding.layoutManager.visibility = View.VISIBLE
                checkLevel = 1
            }
        }

        adapter.notifyDataSetChanged()

        // A submit action is added only when a level matched. removeAllActions keeps a reload from
        // stacking a second submit button.
        if (canCheck){
            binding.topbar.removeAllActions();
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }
    }

    /**
     * Replaces managerList with the managers and lists their names in a sheet. Picking one shows
     * the name and stores the id in managerId, which doCheck sends as gmId.
     */
    override fun getManagerListSuccess(response: List<CheckManager>?) {
        managerList.clear()
        managerList.addAll(response!!)
        val build = BottomSheet.BottomListSheetBuilder(this);
        build.setTitle("选择审批人")
            .setOnSheetItemClickListener(object : BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener{
                override fun onClick(dialog: BottomSheet?, itemView: View?, position: Int, tag: String?) {
                    dialog?.dismiss()
                    val manager: CheckManager = managerList[position]
                    binding.lblManager.text = manager.name
                    managerId = manager.id
                }
            })
        for (str in managerList){
            build.addItem(str.name)
        }
        build.build().show()
    }

    /**
     * Same flow as the manager picker, but it fills the shared managerList with presidents. Only
     * the most recently loaded list is indexed by sheet clicks.
     */
    override fun getPresidentListSuccess(response: List<CheckManager>?) {
        managerList.clear()
        managerList.addAll(response!!)
        val build = BottomSheet.BottomListSheetBuilder(this);
        build.setTitle("选择审批人")
            .setOnSheetItemClickListener(object : BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener{
                override fun onClick(dialog: BottomSheet?, itemView: View?, position: Int, tag: String?) {
                    dialog?.dismiss()
                    val manager: CheckManager = managerList[position]
                    binding.lblManager.text = manager.name
                    managerId = manager.id
                }
            })
        for (str in managerList){
            build.addItem(str.name)
        }
        build.build().show()
    }

    /**
     * After stage 1, any result other than "不同意" with a non-empty managerId sends a notice
     * carrying a deep link to this order. In that case the screen closes in sendNoticeSuccess;
     * otherwise it closes here.
     */
    override fun doSectionCheckSuccess(response: String?) {
        toastShow(response!!)
        if (binding.lblResult.text != "不同意" && managerId.isNotEmpty()){
            val map = mapOf(
                Pair("title", "特采审批单"), Pair("content", "有一条特采审批单需要你审批，请立即前往。"),
                Pair("url", "mthome://specialPurchaseOrder?orderId=$orderId"),
                Pair("userIds", managerId)
            )
            mPresenter!!.sendNotice(map)
        }else{
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Stage 2 uses the same rule as stage 1: it notifies the chosen president unless the result is
     * "不同意".
     */
    override fun doManagerCheckSuccess(response: String?) {
        toastShow(response!!)
        if (binding.lblResult.text != "不同意" && managerId.isNotEmpty()){
            val map = mapOf(
                Pair("title", "特采审批单"), Pair("content", "有一条特采审批单需要你审批，请立即前往。"),
                Pair("url", "mthome://specialPurchaseOrder?orderId=$orderId"),
                Pair("userIds", managerId)
            )
            mPresenter!!.sendNotice(map)
        }else{
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Stage 3 is the last level, so no notice is sent and the screen closes straight away.
     */
    override fun doPresidenCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Reached only after a stage 1 or stage 2 notice, and closes the screen with RESULT_OK.
     */
    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Checks the input first, then asks for confirmation. A result must be chosen. When the
     * approver row is visible (levels 1 and 2), an approver name is also required unless the
     * result is "不同意". Only the positive button calls doCheck.
     */
    private fun submitDialog(){
        if (binding.lblResult.text.isEmpty()){
            toastShow("请选择审批意见");
            return;
        }

        if (binding.layoutManager.visibility == View.VISIBLE) {
            // An approver is required unless the result is "不同意", which may be submitted
            // without one.
            if (binding.lblManager.text.isEmpty() && binding.lblResult.text != "不同意") {
                toastShow("请选择提交审批人");
                return;
            }
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审批意见吗")
            .positiveText("确定")
            .negativeText("取消")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                doCheck()
            }
            .show()
    }

    /**
     * Builds the request for the current level. Levels 1 and 2 send gmId as the next approver,
     * level 3 leaves it out, and checkMan is the signed-in user's name. Any other checkLevel sends
     * nothing.
     */
    private fun doCheck(){
        when(checkLevel){
            1 -> {
                val map = mapOf(Pair("id", orderId!!) , Pair("checkMan", MTHomeApplication.user!!.name), Pair("result", binding.lblResult.text.toString()), Pair("opinion", binding.txtOpinion.text.toString()),  Pair("gmId", managerId))
                mPresenter!!.doSectionCheck(map)
            }
            2 -> {
                val map = mapOf(Pair("id", orderId!!) , Pair("checkMan", MTHomeApplication.user!!.name), Pair("result", binding.lblResult.text.toString()), Pair("opinion", binding.txtOpinion.text.toString()),  Pair("gmId", managerId))
                mPresenter!!.doManagerCheck(map)
            }
            3 -> {
                val map = mapOf(Pair("id", orderId!!) , Pair("checkMan", MTHomeApplication.user!!.name), Pair("opinion", binding.txtOpinion.text.toString()), Pair("result", binding.lblResult.text.toString()))
                mPresenter!!.doPresidenCheck(map)
            }
        }
    }

}
