/*
 * Shows one product exception transfer-order application and lets the current user submit a review
 * of it, either as section chief or as manager. initView asks the presenter for the order.
 * getOrderByIdSuccess flattens the order into a mixed list for the adapter and decides which
 * review form, if any, to show. Submitting runs submitDialog's checks, then a confirmation, then
 * doCheck, which picks the section or manager call from whether the manager picker is visible. A
 * section approval with a chosen manager sends a notice before the activity finishes with
 * RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ProductETOrderCheckAdapter
import com.drarenex.mt_home.databinding.ActivityProductETOrderCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProductETOrderCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.ProductETOrderMain
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ProductETOrderCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ProductETOrderCheckActivity : BaseMVPActivity<IProductETOrderCheckContract.View, ProductETOrderCheckPresenter>(),
    IProductETOrderCheckContract.View {

    private lateinit var binding: ActivityProductETOrderCheckBinding
    /**
     * Bound to the same root as binding, so the included stateful list layout is reached through
     * the main layout's views.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter:ProductETOrderCheckAdapter
    /**
     * Holds String section headers, SetItemBean label/value rows and the order's sub-items. The
     * adapter receives this same list, so every change here must be followed by a notify call.
     */
    private val dataArray = ArrayList<Any>()
    /**
     * Kept so a tapped sheet position can be mapped back to its CheckManager; the sheet items are
     * added in this list's order.
     */
    private val managerList = ArrayList<CheckManager>()
    private var orderId = ""
    /**
     * "0" means no manager has been chosen; doSectionCheckSuccess checks for it before sending a
     * notice.
     */
    private var managerId = ""

    override fun getViewBinding(): ViewBinding {

        return ActivityProductETOrderCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProductETOrderCheckPresenter {

        return ProductETOrderCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityProductETOrderCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("产品例外转序审核")

        binding.topbar.setLeftClickListener {
            finish()
        }

        managerId = "0"

        adapter = ProductETOrderCheckAdapter(this, dataArray)

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核结论")
                .setOnSheetItemClickListener { dialogInterface, view, i, s ->

                    dialogInterface.dismiss()

                    // i is the sheet position: 0 is the first added item (agree) and 1 the second
                    // (disagree). The opinion box is only prefilled when empty, so text the user
                    // typed is never overwritten.
                    if (i == 0){
                        binding.lblResult.text = "同意"
                        if (binding.txtOpinion.text.toString().isEmpty()){
                            binding.txtOpinion.setText("同意")
                        }
                    }else if (i == 1){
                        binding.lblResult.text = "不同意"
                        if (binding.txtOpinion.text.toString().isEmpty()){
                            binding.txtOpinion.setText("不同意")
                        }
                    }

                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()

        }

        binding.layoutManager.setOnClickListener {
            // The list is fetched on every tap, and the picker is built in getManagerListSuccess
            // once it arrives.
            mPresenter!!.getManagerList()
        }

        // The caller must pass orderId, otherwise !! throws here.
        orderId = intent.getStringExtra("orderId")!!

        val param = HashMap<String, String>()
        param["id"] = orderId
        mPresenter!!.getOrderById(param)
    }

    override fun getOrderByIdSuccess(response: ProductETOrderMain) {

        // Cleared first so a repeated load does not append a second copy of every row.
        dataArray.clear()

        dataArray.add("单据信息")
        dataArray.add(SetItemBean("申请单号：", response.code))
        dataArray.add(SetItemBean("申请原因：", response.reason))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        dataArray.add(SetItemBean("申请时间：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))

        // The product header is added only when there are sub-items to go under it.
        if (!response.itemSubList.isNullOrEmpty()){
            dataArray.add("产品信息")

            for (item in response.itemSubList!!){
                dataArray.add(item)
            }
        }

        // A review block appears once its result is non-empty, and the section block always comes
        // before the manager block.
        if (response.sectionResult.isNotEmpty()){
            dataArray.add("科长审核意见")
            dataArray.add(SetItemBean("审核意见：", response.sectionOpinion))
            dataArray.add(SetItemBean("审核结论：", response.sectionResult))
            dataArray.add(SetItemBean("审核人：", response.sectionMan))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (response.managerResult.isNotEmpty()){
            dataArray.add("经理审核意见")
            dataArray.add(SetItemBean("审核意见：", response.managerOpinion))
            dataArray.add(SetItemBean("审核结论：", response.managerResult))
            dataArray.add(SetItemBean("审核人：", response.managerMan))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")))
        }

        var showCheck = false

        binding.layoutOpinion.visibility = View.GONE
        // Example: section result filled, manager result empty, and the current user is the
        // order's managerId gives the manager form without the picker. This and the next condition
        // cannot both hold, since one needs sectionResult non-empty and the other empty.
        if (response.managerResult.isEmpty() && response.sectionResult.isNotEmpty() && MTHomeApplication.user!!.userid == response.managerId){
            binding.layoutOpinion.visibility = View.VISIBLE
            binding.layoutManager.visibility = View.GONE
            showCheck = true
        }

        // With no section result yet and the current user as sectionId, the section form is shown
        // with the manager picker. If neither condition holds, the form stays hidden and no submit
        // action is added.
        if (response.sectionResult.isEmpty() && MTHomeApplication.user!!.userid == response.sectionId){
            binding.layoutOpinion.visibility = View.VISIBLE
            binding.layoutManager.visibility = View.VISIBLE
            showCheck = true
        }

        adapter.notifyDataSetChanged()

        if (showCheck){
            // Existing actions are removed first so reloading the order does not stack several
            // submit buttons.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交"){
                override fun performAction(view: View) {

                    submitDialog()
                }
            })
        }

    }

    override fun getManagerListSuccess(response: List<CheckManager>) {
        managerList.clear()
        managerList.addAll(response)

        // Sheet positions line up with managerList indices because the items are added by
        // iterating that list.
        val bottomSheetBuilder = BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择审核经理")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->

                dialog.dismiss()

                val items = managerList[position]
                binding.lblManager.text = items.name
                managerId = items.id
            }

        for (item in managerList){
            bottomSheetBuilder.addItem(item.name)
        }

        bottomSheetBuilder.build().show()

    }

    override fun doSectionCheckSuccess(response:String){

        toastShow(response)

        // The notice is sent only when the section review agrees and a manager was picked. A
        // disagreement, or an agreement with managerId still "0", finishes at once. The activity
        // then closes in sendNoticeSuccess.
        if (binding.lblResult.text.equals("同意")  && managerId != "0"){

            val param = HashMap<String, String>()
            param["title"] = "产品例外转序申请单审批"
            param["content"] = "有一条产品例外转序申请单需要你审批，请立即前往。"
            // Deep link that carries this order's id, so the notified manager can open the same
            // order.
            param["url"] = "mthome://productETOrder?orderId=" + orderId
            param["userIds"] = managerId
            mPresenter!!.sendNotice(param)

        }else{
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun doManagerCheckSuccess(response: String) {

        toastShow(response)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A section approval only closes the activity after the notice call succeeds.
     */
    override fun sendNoticeSuccess(response: String) {
        setResult(Activity.RESULT_OK)
        finish()
    }

//region - 审核 -

    private fun submitDialog(){

        // Checks run in order (opinion, then result, then manager), and the first failure shows a
        // message and stops the submit.
        if (binding.txtOpinion.text.toString().isEmpty()){
            toastShow("请输入审核意见")
            return
        }

        if (binding.lblResult.text.isEmpty()){
            toastShow("请选择审核结论")
            return
        }

        if (binding.layoutManager.visibility == View.VISIBLE){
            // A manager is required only for the section form and only for an agreement, so a
            // disagreement can be submitted without choosing one.
            if (binding.lblManager.text.isEmpty() && binding.lblResult.text == "同意"){
                toastShow("请选择提交审核经理")
                return
            }
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive{
                    dialog, which ->

                doCheck()
            }
            .show()

    }

    private fun doCheck(){

        // The picker's visibility, set in getOrderByIdSuccess, acts as the mode flag. The section
        // call also sends gmId, which is "0" when no manager was chosen.
        if (binding.layoutManager.visibility == View.VISIBLE){
            val param = HashMap<String, String>()
            param["id"] = orderId
            param["checkMan"] = MTHomeApplication.user!!.name
            param["opinion"] = binding.txtOpinion.text.toString()
            param["result"] = binding.lblResult.text.toString()
            param["gmId"] = managerId
            mPresenter!!.doSectionCheck(param)
        }else{
            // The manager review carries no gmId because it is the last step.
            val param = HashMap<String, String>()
            param["id"] = orderId
            param["checkMan"] = MTHomeApplication.user!!.name
            param["opinion"] = binding.txtOpinion.text.toString()
            param["result"] = binding.lblResult.text.toString()
            mPresenter!!.doManagerCheck(param)
        }

    }

//endregion


}
