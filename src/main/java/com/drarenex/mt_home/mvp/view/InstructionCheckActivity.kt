/*
 * Shows one express instruction order for approval and submits the current user's step, which
 * depends on the managerType the server returns. initView builds the list UI and requests the
 * order. getOrderByIdSuccess fills the shared dataArray and, for types 1 and 3, adds a submit
 * action that leads through submitDialog to doCheck. For type 2 the flow starts instead when the
 * user taps a sub-item they are liable for, then picks a group leader and confirms. Later
 * callbacks read state set by earlier ones (group, rnId, liableList) and finish with RESULT_OK
 * either directly or after a notice is sent.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.InstructionCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInstructionCheckContract
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.mvp.model.InstructionSubBean
import com.drarenex.mt_home.mvp.model.LiableBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.InstructionCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

//快件指令单审批
class InstructionCheckActivity:BaseMVPActivity<IInstructionCheckContract.View, InstructionCheckPresenter>() , IInstructionCheckContract.View {

    private lateinit var binding: CommandActivityCheckBinding
    /**
     * Bound on the same root view as binding, so the included stateful RecyclerView layout is
     * reached through it.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter:InstructionCheckAdapter
    /**
     * Mixed rows shared by reference with the adapter: String section headers, SetItemBean
     * label/value pairs and InstructionSubBean items. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private var dataArray:ArrayList<Any> = arrayListOf()

    private var orderId:String = ""
    private var code:String = ""
    /**
     * Taken from the loaded order, it picks the step: 1 is the manager verdict, 2 is the liable
     * person choosing a group leader, and 3 is the group check. It stays 0 until the order
     * arrives, so doCheck sends nothing before then.
     */
    private var managerType = 0
    /**
     * Leader chosen in the sheet from getManagerListSuccess. doCheck type 2 and
     * doLiableCheckSuccess read it with !!, so it must be set before either runs.
     */
    private var group:CheckManager? = null
    /**
     * rnId of the tapped sub-item, sent as a string in the type 2 check.
     */
    private var rnId:Int = 0
    /**
     * Starts empty and is replaced by getLiableListSuccess, which is requested only for type 1.
     * Until then a pass builds an empty userId string and sends no notice.
     */
    private var liableList:List<LiableBean>? = ArrayList()
    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InstructionCheckPresenter {
        return InstructionCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super<BaseMVPActivity>.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        val activity = this
        binding.topbar
            .setTitle("快件指令单")
            .setLeftClickListener {
                // The back button reports RESULT_CANCELED to the caller.
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            }

        adapter = InstructionCheckAdapter(activity, dataArray)
        adapter.setOnAdapterListener(object : InstructionCheckAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                activity)
        )
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(activity)
                .setTitle("审批结论")
                .setOnSheetItemClickListener{ dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions 0 and 1 follow the order of the addItem calls below. The label
                    // text itself is later sent as the result and compared with 通过.
                    if(position == 0){
                        binding.lblResult.text = "通过"
                    } else if(position == 1){
                        binding.lblResult.text = "不通过"
                    }
                }
                .addItem("通过")
                .addItem("不通过")
                .build()
                .show()
        }

        //获取数据
        orderId = intent.getStringExtra("orderId")!!
        // The orderId extra above and the application user are both read with !!, so opening this
        // screen without either throws.
        val user: UserBean = MTHomeApplication.user!!
        var map = mapOf("id" to orderId, "userId" to user.userid)
        // The reply arrives in getOrderByIdSuccess.
        mPresenter!!.getOrderById(map)
    }

    override fun getOrderByIdSuccess(response: InstructionMainBean?) {
        code = response!!.code
        managerType = response.managerType

        // Rows are rebuilt from scratch, so a repeated response does not append duplicates.
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("编号：", response.code))
        dataArray.add(
            SetItemBean(
                "日期：",
                DateTimeUtil.format(response.createDatetime, "yyyy-MM-dd")
            )
        )
        dataArray.add(SetItemBean("主机厂：", response.factory))
        dataArray.add(SetItemBean("图号：", response.drawingNo))
        dataArray.add(SetItemBean("名称：", response.name))
        dataArray.add(SetItemBean("规格：", response.specs))
        dataArray.add(SetItemBean("材质：", response.material))
        dataArray.add(SetItemBean("机械性能：", response.property))
        dataArray.add(SetItemBean("表面处理：", response.surface))
        // planNumber is shown as is, in thousands of pieces per its label.
        dataArray.add(SetItemBean("计划数(千件)：", response.planNumber.toString()))
        dataArray.add(SetItemBean("计划类型：", response.planType))
        dataArray.add(
            SetItemBean(
                "发货日期：",
                DateTimeUtil.format(response.sendDatetime, "yyyy-MM-dd HH:mm")
            )
        )
        dataArray.add(SetItemBean("批次指定：", response.batch))
        dataArray.add(SetItemBean("原因：", response.reason))
        dataArray.add(SetItemBean("编制：", response.creator))
        dataArray.add("审核信息")
        dataArray.add(SetItemBean("审核意见：", response.checkResult))
        dataArray.add(SetItemBean("审核人：", response.checker))

        if(!response.itemSubList.isNullOrEmpty()){
            // For type 2 the header changes and every sub-item gets liableState = 1 before it is
            // added.
            if(managerType == 2){
                dataArray.add("指令单标题责任人")
            }else{
                dataArray.add("指令单标题")
            }
            for(o in response.itemSubList!!){
                if(managerType == 2){
                    o.liableState = 1
                }
                dataArray.add(o)
            }
        }

        adapter.notifyDataSetChanged() //刷新数据

        // Hidden by default; only type 1 shows the opinion row where the verdict is chosen.
        binding.layoutOpinion.visibility = View.GONE
        // Type 2 and any other value return here, so no submit action is added; type 2 continues
        // by tapping a sub-item.
        when (managerType) {
            1 -> {
                binding.layoutOpinion.visibility = View.VISIBLE
                //获取责任人列表
                val map = mapOf("id" to orderId)
                mPresenter!!.getLiableList(map)
            }
            3 -> {
                binding.layoutOpinion.visibility = View.GONE
            }
            else -> return
        }

        //提交
        binding.topbar.removeAllActions();
        // Existing actions are removed first, so loading again does not stack submit buttons.
        binding.topbar.addAction(object : TitleBar.TextAction("提交"){
            override fun performAction(view: View) {
                submitDialog()
            }
        });
    }

    override fun getManagerListSuccess(response: List<CheckManager>?) {
        val activity = this
        val builder = BottomSheet.BottomListSheetBuilder(activity)
        builder.setTitle("选择组长")
            .setOnSheetItemClickListener{ dialog, itemView, position, tag ->
                dialog.dismiss()

                // position indexes response directly, because the names are added below in list
                // order.
                group = response!!.get(position)
                MaterialDialog.Builder(activity).title("提示") .content("确定选择 " + group!!.name + " 吗？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive { dialog, which ->
                        doCheck()
                    }.show()
            }
        for(it in response!!){
            builder.addItem(it.name)
        }

        builder.build().show()
    }

    override fun doManagerCheckSuccess(response: String?) {
        // The server reply is shown as a toast before branching on the verdict.
        toastShow(response!!)
        // Only a pass notifies the liable users; a fail closes the screen at once with RESULT_OK.
        if(binding.lblResult.text == "通过"){
            var s = ""
            // userIds are joined with commas, so liable users u1 and u2 give "u1,u2".
            for(it in liableList!!){
                if(s.isEmpty()){
                    s = it.userId
                }else{
                    s += "," + it.userId
                }
            }
            // With no liable users no notice is sent and the screen stays open.
            if(s.isNotEmpty()){
                //发消息给责任人
                val map = mapOf("title" to "快件指令单","content" to "编号：" + code + " 指令单需要你确认。","url" to "mthome://instructionFinish?orderId=" + orderId, "userIds" to s
                    ,"departId" to "","ApplyChangeId" to "")
                // The screen closes in sendNoticeSuccess.
                mPresenter!!.sendNotice(map)
            }
        }else{
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getLiableListSuccess(response: List<LiableBean>?) {
        liableList = response
    }

    override fun doLiableCheckSuccess(response: String?) {
        // With an empty leader id nothing is sent and the screen stays open. Otherwise the leader
        // gets a notice linking to the instruction, and sendNoticeSuccess closes the screen.
        if(group!!.id.isNotEmpty()){
            //发消息给组长
            val map = mapOf("title" to "快件指令单","content" to "编号：" + code + " 指令单需要你确认。","url" to "mthome://instruction?orderId=" + orderId, "userIds" to group!!.id
                ,"departId" to "","ApplyChangeId" to "")
            mPresenter!!.sendNotice(map)
        }
    }

    override fun doGroupCheckSuccess(response: String?) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Shared by both notice paths (liable users after a type 1 pass, and the leader after type 2),
     * and it ends each of them.
     */
    override fun sendNoticeSuccess(response: String?) {
        setResult(RESULT_OK)
        finish()
    }

    private fun itemClick(position:Int){
        val o = dataArray.get(position);
        if(o is InstructionSubBean){
            // Only sub-items whose liable user is the current user react; header rows, field rows
            // and other users' items are ignored.
            if(o.liableId == MTHomeApplication.user!!.userid){
                rnId = o.rnId
                val map = mapOf("userId" to MTHomeApplication.user!!.userid)
                // The manager list reply opens the leader picker in getManagerListSuccess.
                mPresenter!!.getManagerList(map)
            }
        }
    }

    private fun submitDialog(){
        when (managerType) {
            1 -> {
                // Only type 1 needs a verdict; an empty label means nothing was picked in the
                // sheet.
                if(binding.lblResult.text.length == 0){
                    toastShow("请选择审核意见")
                    return
                }
            }
        }

        var activity = this
        MaterialDialog.Builder(activity)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doCheck()
            }
            .show()
    }

    /**
     * Reached from the submit confirmation (types 1 and 3) and from the leader confirmation (type
     * 2). Each branch sends its own request, and that request's success callback continues the
     * flow.
     */
    private  fun doCheck(){
        when (managerType) {
            1 -> {
                // The verdict is sent as the displayed label text, together with the current
                // user's id and name.
                val map = mapOf<String, String>("result" to binding.lblResult.text.toString(), "userId" to MTHomeApplication.user!!.userid,"checkMan" to MTHomeApplication.user!!.name,"id" to orderId)
                mPresenter!!.doManagerCheck(map)
            }
            2 -> {
                // Uses the leader picked in the sheet and the rnId of the tapped sub-item.
                val map = mapOf<String, String>("groupId" to group!!.id, "groupName" to group!!.name,"rnId" to rnId.toString(),"id" to orderId)
                mPresenter!!.doLiableCheck(map)
            }
            3 -> {
                // The group check sends only the current user and the order id.
                val map = mapOf<String, String>("userId" to MTHomeApplication.user!!.userid,"id" to orderId)
                mPresenter!!.doGroupCheck(map)
            }
        }
    }

}
