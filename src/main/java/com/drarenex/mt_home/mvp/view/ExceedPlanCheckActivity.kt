/*
 * Shows one over-plan approval order and lets the current user submit a review decision on it. On
 * start, the presenter loads the order by the "orderId" intent extra, and getOrderByIdSuccess
 * flattens the order into one mixed list that the adapter renders. The user picks a conclusion and
 * an opinion, and tags sub-items that lack a risk level. On submit, the input is validated and
 * confirmed in a dialog. doCheck then sends a manager or section check, and the matching success
 * callback closes the screen with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ExceedPlanCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IExceedPlanCheckContract
import com.drarenex.mt_home.mvp.model.ExceedPlanMain
import com.drarenex.mt_home.mvp.model.ExceedPlanSub
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ExceedPlanCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ExceedPlanCheckActivity : BaseMVPActivity<IExceedPlanCheckContract.View, ExceedPlanCheckPresenter>(), IExceedPlanCheckContract.View {

    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * Holds String section headers, SetItemBean label/value rows and ExceedPlanSub rows in display
     * order. The adapter is built on this same list, so every change must be followed by a notify
     * call.
     */
    private val dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: ExceedPlanCheckAdapter
    private var orderId: String? = ""
    private var orderModel: ExceedPlanMain? = null
    /**
     * drawNo of the last sub-item given a risk tag. It is sent as "option2" and stays empty if no
     * tag was chosen.
     */
    private var drawCode: String = ""
    /**
     * Tag of the last risk choice, sent as "option1". Each choice overwrites the previous one, so
     * only one item's tag is submitted.
     */
    private var flagTemp: String = ""


    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ExceedPlanCheckPresenter {
        return ExceedPlanCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityCheckBinding
        // Binds the included stateful RecyclerView layout from the same root view rather than
        // inflating a second copy.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("超计划审批单")
        binding.topbar.setLeftClickListener {
            // RESULT_CANCELED tells the caller that nothing was submitted.
            this.setResult(RESULT_CANCELED)
            this.finish()
        }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        adapter = ExceedPlanCheckAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ExceedPlanCheckAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = (DefaultItemAnimator())
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核结论")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Sheet positions follow the addItem order below: 0 is the first item and 1
                    // the second. A typed opinion is kept, and only an empty one is prefilled with
                    // the conclusion text.
                    when(position){
                        0->{
                            binding.lblResult.text = "不同意"
                            if(binding.txtOpinion.text.toString().isEmpty()){
                                binding.txtOpinion.setText("不同意")
                            }
                        }
                        1->{
                            binding.lblResult.text = "同意"
                            if(binding.txtOpinion.text.toString().isEmpty()){
                                binding.txtOpinion.setText("同意")
                            }
                        }
                    }

                }
                .addItem("不同意")
                .addItem("同意")
                .build()
                .show()
        }

        // The loaded order arrives in getOrderByIdSuccess, and doCheck reuses orderId as the "id"
        // field.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf<String,String>(Pair("id",orderId!!))
        mPresenter!!.getOrderById(map)
    }

    /**
     * Rebuilds the whole list from scratch. The header rows come first, then the detail rows, then
     * the section and manager blocks. A block is added only when that stage already has a result.
     */
    override fun getOrderByIdSuccess(response: ExceedPlanMain?) {
        orderModel = response
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：",response!!.code))
        dataArray.add(SetItemBean("编制人：",response.creator))
        dataArray.add(SetItemBean("大计划单号：",response.planCode))
        dataArray.add(SetItemBean("编制时间：",DateTimeUtil.format(response.createDatetime,"yyyy-MM-dd HH:mm")))

        // The sub-list must be non-null. Each ExceedPlanSub is added as its own row so that
        // itemClick can find it by adapter position.
        if(response.itemSubList!!.isNotEmpty()){
            dataArray.add("明细信息")
            for(bean in response.itemSubList!!){
                dataArray.add(bean)
            }
        }
        // An empty sectionResult means the section check has not happened yet, so no block is
        // shown for it.
        if(response.sectionResult.isNotEmpty()){
            dataArray.add("审核情况")
            dataArray.add(SetItemBean("审核意见：",response.sectionOpnion))
            dataArray.add(SetItemBean("审核结论：",response.sectionResult))
            dataArray.add(SetItemBean("审核人：",response.sectionName))
            dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(response.sectionDatetime,"yyyy-MM-dd HH:mm")))
        }
        if(response.managerResult.isNotEmpty()){
            dataArray.add("审批情况")
            dataArray.add(SetItemBean("审核意见：",response.managerOpinion))
            dataArray.add(SetItemBean("审核结论：",response.managerResult))
            dataArray.add(SetItemBean("审核人：",response.managerName))
            dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(response.managerDatetime,"yyyy-MM-dd HH:mm")))
        }


        adapter.notifyDataSetChanged()
    }

    /**
     * Both success callbacks show the server message, set RESULT_OK and finish. The caller
     * therefore sees RESULT_OK only after a submission that succeeded.
     */
    override fun doSectionCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    override fun doManagerCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    private fun itemClick(position: Int) {
        val o = dataArray[position]
        if(o is ExceedPlanSub){
            // Items that already carry a riskLevel are read-only. Clicks on headers and
            // SetItemBean rows are ignored.
            if(o.riskLevel.isEmpty()){
                BottomSheet.BottomListSheetBuilder(this)
                    .setTitle("选择风险标识")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        drawCode = o.drawNo
                        // The tag is stored on the item so that the adapter can show it after the
                        // notify call, and submitDialog accepts the item once flagTemp is
                        // non-empty.
                        o.flagTemp = tag!!
                        flagTemp = tag
                        adapter.notifyDataSetChanged()
                    }
                    .addItem("低风险")
                    .addItem("中风险")
                    .addItem("高风险")
                    .build()
                    .show()
            }
        }
    }

    private fun submitDialog(){
        // The checks run in order (opinion, then conclusion, then risk tags), and only the first
        // failure is shown. For example, a missing opinion is reported even when the conclusion is
        // also empty.
        if(binding.txtOpinion.text.toString().isEmpty()){
            toastShow("请输入审核意见")
            return
        }
        if(binding.lblResult.text.isEmpty()){
            toastShow("请选择审核结论")
            return
        }
        dataArray.let {
            for(o in it){
                if(o is ExceedPlanSub){
                    if(o.riskLevel.isEmpty()&&o.flagTemp.isEmpty()){
                        toastShow("选择风险标识")
                        return
                    }
                }
            }
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { materialDialog, dialogAction -> doCheck()}
            .show()
    }

    private fun doCheck(){
        val map = mutableMapOf<String,String>(Pair("id",orderId!!))
        map.put("checkMan",MTHomeApplication.getUser()!!.name)
        map.put("opinion",binding.txtOpinion.text.toString())
        map.put("result",binding.lblResult.text.toString())
        map.put("option2",drawCode)
        map.put("option1",flagTemp)
        // The manager stage is tested first. A user who is both managerId and sectionId submits as
        // manager while managerResult is empty. If neither branch matches, no request is sent and
        // the screen stays open.
        if(MTHomeApplication.getUser()!!.userid==orderModel!!.managerId&&orderModel!!.managerResult.isEmpty()){
            //审批
            mPresenter!!.doManagerCheck(map)
        }else if(MTHomeApplication.getUser()!!.userid==orderModel!!.sectionId&&orderModel!!.sectionResult.isEmpty()){
            //审核
            mPresenter!!.doSectionCheck(map)
        }
    }
}
