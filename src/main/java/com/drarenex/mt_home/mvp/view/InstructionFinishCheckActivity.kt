/*
 * Shows one order, looked up by the "orderId" intent extra, as a list of section headers and
 * label/value rows, and lets the user confirm it as finished. initView sets up the toolbar and the
 * RecyclerView, then asks the presenter for the order. The presenter calls back
 * getOrderByIdSuccess, which refills the shared dataArray and refreshes the adapter. The toolbar's
 * submit action opens a confirmation dialog. Its positive button calls doCheck, and the
 * presenter's doFinishCheckSuccess callback returns RESULT_OK and closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.InstructionFinishCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInstructionFinishCheckContract
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.InstructionFinishCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class InstructionFinishCheckActivity : BaseMVPActivity<IInstructionFinishCheckContract.View, InstructionFinishCheckPresenter>(), IInstructionFinishCheckContract.View {

    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * Holds a mix of String headers, SetItemBean rows and sub-list items. The adapter is given
     * this same instance, so it is cleared and refilled in place rather than reassigned.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: InstructionFinishCheckAdapter

    /**
     * Set once in initView and reused by doCheck. Both places use !!, so a missing extra throws.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InstructionFinishCheckPresenter {
        return InstructionFinishCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is the binding made by getViewBinding, so this cast matches what that method
        // inflates.
        binding = mBinding as CommandActivityListBinding
        // Binds the included stateful list layout from the same root, giving access to its
        // recyclerView.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("快件单确认")
                .setLeftClickListener { v: View? ->
                    setResult(RESULT_CANCELED)
                    finish()
                }
                .addAction(object : TitleBar.TextAction("提交") {
                    override fun performAction(view: View) {
                        // Submitting always goes through the confirmation dialog first, never
                        // straight to the presenter.
                        submitDialog()
                    }
                })

        adapter = InstructionFinishCheckAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        /*添加动画*/
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        orderId = intent.getStringExtra("orderId")
        // Throws if the extra is absent or no user is set in MTHomeApplication.
        var param = mapOf("id" to orderId!!, "userId" to MTHomeApplication.getUser()!!.userid)
        mPresenter!!.getOrderById(param)
    }

    override fun getOrderByIdSuccess(response: InstructionMainBean?) {
        dataArray.clear()
        // Plain strings in the list act as section headers between the SetItemBean rows.
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("编号：", response!!.code))
        dataArray.add(SetItemBean("日期：", DateTimeUtil.format(response.createDatetime, "yyyy-MM-dd")))
        dataArray.add(SetItemBean("主机厂：", response.factory))
        dataArray.add(SetItemBean("图号：", response.drawingNo))
        dataArray.add(SetItemBean("名称：", response.name))
        dataArray.add(SetItemBean("规格：", response.specs))
        dataArray.add(SetItemBean("材质：", response.material))
        dataArray.add(SetItemBean("机械性能：", response.property))
        dataArray.add(SetItemBean("表面处理：", response.surface))
        dataArray.add(SetItemBean("计划数(千件)：", response.planNumber.toString()))
        dataArray.add(SetItemBean("计划类型：", response.planType))
        dataArray.add(SetItemBean("发货日期：", DateTimeUtil.format(response.sendDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("批次指定：", response.batch))
        dataArray.add(SetItemBean("原因：", response.reason))
        dataArray.add(SetItemBean("编制：", response.creator))
        dataArray.add("审核信息")
        dataArray.add(SetItemBean("审核意见：", response.checkResult))
        dataArray.add(SetItemBean("审核人：", response.checker))
        var itemSubList = response.itemSubList
        if (itemSubList != null && itemSubList.isNotEmpty()) {
            // The first item involving the current user decides the section title
            val first = itemSubList.firstOrNull { it.liableId == MTHomeApplication.getUser()!!.userid || it.groupId == MTHomeApplication.getUser()!!.userid }
            if (first != null && first.liableId == MTHomeApplication.getUser()!!.userid){
                dataArray.add("责任人标题")
            }else{
                dataArray.add("组长标题")
            }
            // Keeps only the items where the user is liable or the group leader; all others are
            // left out of the list.
            for (item in itemSubList) {
                if (item.liableId == MTHomeApplication.getUser()!!.userid
                        || item.groupId == MTHomeApplication.getUser()!!.userid){
                    dataArray.add(item)
                }
            }
        }
        // A full refresh, since the whole list was rebuilt.
        adapter.notifyDataSetChanged()
    }

    override fun doFinishCheckSuccess(response: String?) {
        // RESULT_OK lets the calling screen know the finish check was sent successfully.
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要完成吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog: MaterialDialog, which: DialogAction ->
                    doCheck()
                }
                .show()
    }

    private fun doCheck() {
        // Uses the same userId and id keys as the load request in initView.
        var param = mapOf("userId" to MTHomeApplication.getUser()!!.userid,
                "id" to orderId!!)
        mPresenter!!.doFinishCheck(param)
    }

}
