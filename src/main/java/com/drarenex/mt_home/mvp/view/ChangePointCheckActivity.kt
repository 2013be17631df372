/*
 * Shows one workshop change-point record fetched by order id and, while the record is still open,
 * lets the user pick a check result and submit it. initView builds the list and asks the presenter
 * for the record. getByIdSuccess fills the shared dataArray with section headers and label/value
 * rows, refreshes the adapter, and shows the opinion area and a submit action only when closed is
 * "0". submitDialog insists on a chosen result before asking for confirmation, submit sends the
 * form, and doCheckSuccess reports RESULT_OK and closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IChangePointCheckContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ChangePointCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 车间变化点管理
 */
class ChangePointCheckActivity : BaseMVPActivity<IChangePointCheckContract.View, ChangePointCheckPresenter>(),IChangePointCheckContract.View {

    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Mixes String section headers with SetItemBean rows; the adapter is built on this same list,
     * so it is changed in place and then notified rather than replaced.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: SettingAdapter
    /**
     * Stays null when the intent carries no "orderId" extra, and in that case no record is
     * requested.
     */
    private var orderId: String? = ""
    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ChangePointCheckPresenter {
        return ChangePointCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        // Binds the included stateful list layout from the same root view, so its recyclerView is
        // reached without inflating anything else.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("车间变化点管理")
            .setLeftClickListener {
                finish()
            }
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // The sheet offers a single choice; picking it sets the result label, and fills the
        // opinion only when it is empty, so text the user already typed is kept.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批意见")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblResult.text = "执行完成"
                    if(binding.txtOpinion.text.isEmpty())
                        binding.txtOpinion.setText("执行完成")
                }
                .addItem("执行完成")
                .build()
                .show()
        }
        orderId = intent.getStringExtra("orderId")
        if(orderId != null) {
            val params = mapOf(
                "token" to (TokenUtils.getToken()),
                "id" to (orderId!!),
            )
            mPresenter!!.getById(params)
        }

    }

    /**
     * Clears the list before refilling it, so a repeated response does not duplicate rows.
     * Example: a record with an inspector result but an empty director result yields the "单据信息"
     * header plus 8 rows, then the inspector header plus 4 rows, 14 items in all.
     */
    override fun getByIdSuccess(response: ChangePointDTO?) {
        response?.run {
            dataArray.clear()
            dataArray.add("单据信息")

            dataArray.add(SetItemBean("提交人：",applyMan))
            dataArray.add(SetItemBean("提交时间：", DateTimeUtil.format(applyDatetime,"yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("班组：",groupName))
            dataArray.add(SetItemBean("设备号：",equipmentCode))
            dataArray.add(SetItemBean("4M区分：",typeName))
            dataArray.add(SetItemBean("变化点内容：",changeContent))
            dataArray.add(SetItemBean("具体备注：",require))
            dataArray.add(SetItemBean("关闭状态：",if(closed == "1") "执行完毕" else "未完成"))
            // Each audit section, header and rows, is added only when its result text is
            // non-empty.
            if(inspectorResult.isNotEmpty()){
                dataArray.add("检验员审核")
                dataArray.add(SetItemBean("审核人：",inspectorMan))
                dataArray.add(SetItemBean("审核意见：",inspectorDesc))
                dataArray.add(SetItemBean("审核结论：",inspectorResult))
                dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(inspectorDatetime,"yyyy-MM-dd HH:mm"),))
            }
            if(directorResult.isNotEmpty()){
                dataArray.add("车间主任审核")
                dataArray.add(SetItemBean("审核人：",directorMan))
                dataArray.add(SetItemBean("审核意见：",directorDesc))
                dataArray.add(SetItemBean("审核结论：",directorResult))
                dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(directorDatetime,"yyyy-MM-dd HH:mm"),))
            }
            adapter.notifyDataSetChanged()

            // The opinion area is hidden by default; only closed == "0" reveals it and adds the
            // submit action, so a closed value such as "1" leaves the record read-only.
            binding.layoutOpinion.visibility = View.GONE
            if(closed == "0"){
                binding.layoutOpinion.visibility = View.VISIBLE
                binding.topbar.addAction(object : TitleBar.TextAction("提交"){
                    override fun performAction(view: View) {
                        submitDialog()
                    }
                })
            }
        }
    }

    /**
     * Shows the server message and sets RESULT_OK before finishing, so the calling screen can tell
     * that a check was submitted.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog(){
        // lblResult stays empty until the bottom sheet choice is made, so this check stops a
        // submission that has no result.
        if(binding.lblResult.text.isEmpty()){
            toastShow("请选择审核结果")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                submit()
            }
            .show()
    }

    private fun submit(){
        // The result and opinion are read from the on-screen fields at submit time, and checkMan
        // is the name of the current user.
        val params = mutableMapOf(
            "token" to (TokenUtils.getToken()),
            "id" to (orderId!!),
            "checkMan" to (MTHomeApplication.getUser()!!.name),
            "opinion" to binding.txtOpinion.text.toString(),
            "result" to binding.lblResult.text.toString(),
        )
        mPresenter!!.doCheck(params)

    }
}
