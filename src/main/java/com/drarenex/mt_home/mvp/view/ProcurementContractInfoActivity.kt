/*
 * Shows one procurement order's details and approval history, and lets a user whose
 * procurementContractUserType is 62 to 66 submit an approval result. initView asks the presenter
 * for the order and, for types 62 to 65, for the list of possible next approvers. The presenter
 * answers through getByIdSuccess and getNextCheckManSuccess. Submitting goes through submitDialog,
 * then doCheck, then a per-type presenter call, then doCheckSuccess. An approval with a chosen
 * approver (gmId above 0) sends a notice before the screen closes with RESULT_OK; any other result
 * closes it at once.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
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
import com.drarenex.mt_home.mvp.contract.IProcurementContractInfoContract
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.ProcurementContractInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * Acts as the View of IProcurementContractInfoContract, so the presenter built in createPresenter
 * calls back into the *Success methods below.
 */
class ProcurementContractInfoActivity : BaseMVPActivity<IProcurementContractInfoContract.View, ProcurementContractInfoPresenter>(), IProcurementContractInfoContract.View {
    private lateinit var binding: CommandActivityCheckNextgmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter: SettingAdapter
    /**
     * Holds mixed entries: a String comes before each group, followed by SetItemBean rows.
     * itemClick looks up the adapter's click position in this list, so the adapter must share this
     * same list instance.
     */
    private val dataArray = arrayListOf<Any>()

    /**
     * Stays empty until getNextCheckManSuccess gets a non-null list, so the approver picker does
     * nothing for type 66 or before the reply comes.
     */
    private var checkManArray: List<UserBean> = arrayListOf()
    private lateinit var order: ProcurementContractDTO
    /**
     * Id of the next approver, where 0 means none is chosen; doCheck sends it as a string and
     * doCheckSuccess sends a notice only when it is above 0.
     */
    private var gmId = 0
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckNextgmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProcurementContractInfoPresenter {
        return ProcurementContractInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Both bindings refer to views inside the one hierarchy inflated by getViewBinding; the
        // stateful recycler layout is found by binding it to the same root.
        binding = mBinding as CommandActivityCheckNextgmBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("采购订单审批").setLeftClickListener { finish() }
        adapter = SettingAdapter(this, dataArray)
        // The adapter reports only a position, which itemClick uses as an index into dataArray.
        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this@ProcurementContractInfoActivity)
                .setTitle("审核意见")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the addItem order below: 0 is the first item (agree) and 1
                    // is the second (disagree).
                    when (position) {
                        0 -> {
                            binding.lblResult.text = "同意"
                            if (binding.txtOpinion.text.toString().isEmpty()) {
                                binding.txtOpinion.setText("同意")
                            }

                            // The approver row is shown only for types 62 to 65; type 66 can
                            // approve but never picks a next approver.
                            if(MTHomeApplication.user!!.procurementContractUserType >= 62 &&MTHomeApplication.user!!.procurementContractUserType <= 65 ){
                                //存在领导审批或者自动分配领导及可手动选择领导
                                binding.layoutManager.visibility = View.VISIBLE
                                // A single candidate is picked automatically, so choosing disagree
                                // and then agree restores gmId, which the disagree branch had
                                // reset to 0.
                                if (checkManArray.size == 1) {
                                    gmId = checkManArray[0].userid.toInt()
                                    binding.lblManager.text = checkManArray[0].name
                                }
                            }
                        }
                        1 -> {
                            binding.lblResult.text = "不同意"
                            if (binding.txtOpinion.text.toString().isEmpty()) {
                                binding.txtOpinion.setText("不同意")
                            }
                            // Clearing gmId and hiding the row means a disagree result never
                            // triggers the approver check in submitDialog or the notice in
                            // doCheckSuccess.
                            gmId=0
                            binding.lblManager.text = ""
                            binding.layoutManager.visibility = View.GONE
                        }
                    }
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }

        binding.layoutManager.setOnClickListener {
            // With zero or one candidate there is nothing to choose: one candidate is already set
            // automatically, and with none gmId stays 0.
            if (checkManArray.isEmpty() || checkManArray.size == 1) {
                return@setOnClickListener
            }
            val build: BottomSheet.BottomListSheetBuilder = BottomSheet.BottomListSheetBuilder(this@ProcurementContractInfoActivity)
            build
                .setTitle("选择审批人")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The sheet position matches checkManArray because items are added in list
                    // order in the loop below.
                    val item = checkManArray[position]
                    gmId = item.userid.toInt()
                    binding.lblManager.text = item.name
                }

            for (value in checkManArray) {
                build.addItem(value.name)
            }
            build.build().show()
        }

        orderId = intent.getStringExtra("orderId")

        // The `!!` throws if the intent has no "orderId" extra, so callers must always supply it.
        mPresenter!!.getById(mapOf("id" to orderId!!))


        // The reply may come after the user has already chosen a result; getNextCheckManSuccess
        // then sets gmId itself when only one candidate is returned.
        if(MTHomeApplication.user!!.procurementContractUserType >= 62 &&MTHomeApplication.user!!.procurementContractUserType <= 65 ){
            //需要获取领导信息
            mPresenter!!.getNextCheckMan(mapOf("token" to TokenUtils.token))
        }

    }

    override fun getByIdSuccess(data: ProcurementContractDTO?) {
        order = data!!
        // The opinion area stays hidden unless the user type check at the end of this method shows
        // it again.
        binding.layoutOpinion.visibility = View.GONE

        // The list is rebuilt from scratch, so a repeated load does not duplicate rows.
        dataArray.clear()

        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：", data.code))
        dataArray.add(SetItemBean("采购合同：", data.contractNo))
        dataArray.add(SetItemBean("计划员：", data.applyMan))
        dataArray.add(SetItemBean("提交日期：", DateTimeUtil.format(data.applyDatetime, "yyyy-MM-dd HH:mm")))
        // The attachment row is the only one built with the third argument true, which is the
        // showNext flag that itemClick requires.
        if (data.fileUrl.isNotEmpty()) {
            dataArray.add(SetItemBean("查看附件：", "1份", true))
        }

        // The whole check record list goes into one SetItemBean rather than one row per record.
        if (data.checkInfoList.isNotEmpty()) {
            dataArray.add("审批流程记录")
            dataArray.add(SetItemBean(data.checkInfoList, ""))
        }

        // Each approval stage adds its group of a title plus four rows only when that stage's
        // result is non-empty, so stages that have not acted are left out.
        if (data.deptManagerResult.isNotEmpty()) {
            dataArray.add("科室主管")
            dataArray.add(SetItemBean("审核人：", data.deptManagerName))
            dataArray.add(SetItemBean("审核意见：", data.deptManagerResult))
            dataArray.add(SetItemBean("审核描述：", data.deptManagerRemark))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(data.deptManagerDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (data.workShopSuperResult.isNotEmpty()) {
            dataArray.add("车间主管")
            dataArray.add(SetItemBean("审核人：", data.workShopSuperName))
            dataArray.add(SetItemBean("审核意见：", data.workShopSuperResult))
            dataArray.add(SetItemBean("审核描述：", data.workShopSuperRemark))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(data.workShopSuperDatetime, "yyyy-MM-dd HH:mm")))
        }
        if (data.workShopManagerResult.isNotEmpty()) {
            dataArray.add("车间经理")
            dataArray.add(SetItemBean("审核人：", data.workShopManagerName))
            dataArray.add(SetItemBean("审核意见：", data.workShopManagerResult))
            dataArray.add(SetItemBean("审核描述：", data.workShopManagerRemark))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(data.workShopManagerDatetime, "yyyy-MM-dd HH:mm")))
        }
        if (data.supperManagerResult .isNotEmpty()) {
            dataArray.add("供应部经理")
            dataArray.add(SetItemBean("审核人：", data.supperManagerName))
            dataArray.add(SetItemBean("审核意见：", data.supperManagerResult))
            dataArray.add(SetItemBean("审核描述：", data.supperManagerRemark))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(data.supperManagerDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (data.purchaserResult.isNotEmpty()) {
            dataArray.add("供应部采购员")
            dataArray.add(SetItemBean("审核人：", data.purchaserName))
            dataArray.add(SetItemBean("审核意见：", data.purchaserResult))
            dataArray.add(SetItemBean("审核描述：", data.purchaserRemark))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(data.purchaserDatetime, "yyyy-MM-dd HH:mm")))
        }

        adapter.notifyDataSetChanged()
        // This range includes 66, unlike the 62 to 65 checks, so type 66 gets the opinion box and
        // the submit action but no approver selection.
        if(MTHomeApplication.user!!.procurementContractUserType >= 62 &&MTHomeApplication.user!!.procurementContractUserType <= 66 ){
            binding.layoutOpinion.visibility = View.VISIBLE
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }

    }

    /**
     * A null reply keeps the previous list and gmId unchanged.
     */
    override fun getNextCheckManSuccess(items: List<UserBean>?) {
        if(items!=null){
            checkManArray =items

            // For example, if one user comes back, gmId becomes that user's id converted with
            // toInt and the label shows the name before any result is chosen.
            if (checkManArray.size == 1) {
                val userBean = checkManArray[0]
                gmId = userBean.userid.toInt()
                binding.lblManager.text = userBean.name

            }
        }

    }

    override fun doCheckSuccess(data: String?) {
        toastShow(data!!)

        // For example, an agree result with gmId 7 sends a notice for user "7" and waits for
        // sendNoticeSuccess to close the screen. A disagree result, or agree with gmId 0 (as for
        // type 66), closes the screen right away.
        if (binding.lblResult.text == "同意") {
            if (gmId > 0) {//需要通知
                // The url carries orderId, so the notified user can open this same order.
                var map = mapOf(
                    "title" to "采购订单审批",
                    "content" to "有一条采购订单审批需要你审批，请立即前往。",
                    "url" to "mthome://procurementContract?orderId=" + orderId,
                    "userIds" to gmId.toString()
                )
                mPresenter!!.sendNotice(map)
                return
            }

        }
        setResult(Activity.RESULT_OK)
        finish()

    }

    /**
     * The screen closes only after the notice succeeds; the code here has no separate failure
     * path.
     */
    override fun sendNoticeSuccess(data: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun itemClick(position: Int) {
        val item = dataArray[position]
        if (item is SetItemBean) {
            // Both checks must pass, so only the attachment row opens the file dialog, and String
            // entries are ignored.
            if (item.showNext && item.title == "查看附件：") {
                showFileDialog()
            }
        }
    }

    private fun showFileDialog() {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()

                when (position) {
                    0 -> {
                        // fileUrl was non-empty when the row was added, but this check still
                        // guards the open action.
                        if(order.fileUrl.isEmpty()){
                            toastShow("文件路径无效！")
                            return@setOnSheetItemClickListener
                        }
                        val uri: Uri = Uri.parse(this@ProcurementContractInfoActivity.order.fileUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                    1 -> {
                        // The second option puts the raw fileUrl on the clipboard instead of
                        // opening it.
                        val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // 将文本内容放到系统剪贴板里。
                        val mClipData = ClipData.newPlainText("url", order.fileUrl)
                        cm.setPrimaryClip(mClipData)
                        toastShow("复制成功")
                    }
                }
            }
            .addItem("直接打开")
            .addItem("复制文档连接")
            .build()
            .show()
    }

    private fun submitDialog() {
        // An empty result label means neither sheet item has been chosen yet.
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }
        // The approver is required only while the row is visible, which happens only after agree
        // for types 62 to 65. For example, with three candidates and none picked, the submit is
        // refused.
        if (binding.layoutManager.visibility == View.VISIBLE && gmId == 0) {
            toastShow("请选择审批人")
            return
        }


        // The check request starts only after the positive button is pressed; cancelling sends
        // nothing.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which -> doCheck() }
            .show()
    }


    private fun doCheck() {
        // The result is sent as the label's text, so the server receives the chosen sheet item's
        // text, not its position.
        val map = mapOf(
            "id" to orderId!!,
            "checkMan" to MTHomeApplication.user!!.name,
            "opinion" to binding.txtOpinion.text.toString(),
            "result" to binding.lblResult.text.toString(),
            "gmId" to gmId.toString(),
        )
        // Each type from 62 to 66 calls a different presenter method with the same map; any other
        // type matches no branch, so nothing is sent.
        when(MTHomeApplication.user!!.procurementContractUserType){
            62->{
                mPresenter!!.doDeptManagerCheck(map)
            }
            63->{
                mPresenter!!.doWorkShopSuperCheck(map)
            }
            64->{
                mPresenter!!.doWorkShopManagerCheck(map)
            }
            65->{
                mPresenter!!.doSupperManagerCheck(map)
            }
            66->{
                mPresenter!!.doPurchaserCheck(map)
            }
        }

    }


}
