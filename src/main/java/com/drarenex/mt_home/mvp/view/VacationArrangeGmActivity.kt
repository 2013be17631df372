/*
 * Shows one vacation-arrangement request for approval and lets the user send an approve or reject
 * opinion. initView builds the list and the opinion picker, then asks the presenter for the record
 * by the intent's "orderId". getInfoByIdSuccess fills the shared dataArray with rows. The title
 * bar's submit action checks that an opinion is picked, confirms with a dialog, then sends it
 * through doCheck. On success the screen returns RESULT_OK and closes.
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
import com.drarenex.mt_home.mvp.contract.IVacationArrangeCheckContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.presenter.VacationArrangeCheckPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class VacationArrangeGmActivity : BaseMVPActivity<IVacationArrangeCheckContract.View, VacationArrangeCheckPresenter>(), IVacationArrangeCheckContract.View {
    /**
     * Backing list shared by reference with the adapter; it mixes plain String section headers
     * with SetItemBean label/value rows.
     */
    private val dataArray = ArrayList<Any>()
    private lateinit var adapter: SettingAdapter
    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Set from the intent in initView and reused by doCheck, so both requests target the same
     * record.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VacationArrangeCheckPresenter {
        return VacationArrangeCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        // Binds the included stateful RecyclerView layout from the same root view instead of
        // inflating a second layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("休假安排审批")
            .setLeftClickListener {
                finish()
            }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        // The adapter keeps this exact list, so later updates must change dataArray in place
        // rather than replace it.
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // Tapping the result row opens a bottom sheet; the chosen text is stored only in
        // lblResult, which doCheck later reads.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批意见")
                .setOnSheetItemClickListener { sheet, _, position, _ ->
                    sheet.dismiss()
                    // Positions follow the addItem order below: 0 is the first item (agree), 1 the
                    // second (disagree).
                    when (position) {
                        0 -> {
                            binding.lblResult.text = "同意"
                        }
                        1 -> {
                            binding.lblResult.text = "不同意"
                        }
                    }
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }
        // If the extra is absent, orderId becomes null and the !! on the next call throws before
        // any request is made.
        orderId = intent.getStringExtra("orderId")
        mPresenter!!.getInfoById(
            mapOf(
                "token" to TokenUtils.getToken(),
                "id" to orderId!!
            )
        )
    }

    override fun getInfoByIdSuccess(response: VacationArrangeMainDTO?) {
        // Clearing first keeps a repeated success callback from appending duplicate rows.
        dataArray.clear()
        dataArray.add(SetItemBean("提交人",response!!.createrName))
        dataArray.add(SetItemBean("提交时间",DateTimeUtil.format(response.createDatetime,"yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("休假原因",response.reason))
        dataArray.add("休假时间")
        // beginAP of 1 appends the morning label; any other value, such as 0 or 2, appends the
        // afternoon label.
        dataArray.add(SetItemBean("开始时间",DateTimeUtil.format(response.beginDatetime,"yyyy-MM-dd") + if(response.beginAP == 1) "上午" else "下午"))
        dataArray.add(SetItemBean("结束时间",DateTimeUtil.format(response.endDatetime,"yyyy-MM-dd") + if(response.endAP == 1) "上午" else "下午"))
        dataArray.add(SetItemBean("合计时间",response.getsumDays()))
        dataArray.add("休假人员")
        // Adds one row per person, with the department as label and the user name as value; an
        // empty subList leaves the header with no rows beneath it.
        response.subList.forEach {
            dataArray.add(SetItemBean(it.deptName,it.userName))
        }
        // The adapter is not told which rows changed, so it redraws the whole list.
        adapter.notifyDataSetChanged()
    }

    override fun doManageCheckSuccess(response: String?) {
        toastShow(response!!)
        // Lets the calling screen know an opinion was submitted before this one closes.
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog(){
        // lblResult is only filled by the bottom sheet, so empty text means no opinion has been
        // chosen yet.
        if(binding.lblResult.text.isEmpty()){
            toastShow("请选择审批意见")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审批意见吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doCheck()
            }
            .show()
    }

    /**
     * Sends the label's displayed text as the result value, so the server receives the option text
     * itself, not a code.
     */
    private fun doCheck(){
        mPresenter!!.doManageCheck(
            mapOf(
                "token" to TokenUtils.getToken(),
                "id" to orderId!!,
                "result" to binding.lblResult.text.toString()
            )
        )
    }
}
