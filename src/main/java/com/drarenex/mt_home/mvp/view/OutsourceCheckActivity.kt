/*
 * Shows the approval screen for one order and submits a result for it. initView reads orderId from
 * the intent and asks the presenter for the order. The presenter answers through
 * getOrderByIdSuccess, which fills the list with a header string followed by label and value rows.
 * The user picks a result from a bottom sheet and may edit the opinion text. The top bar action
 * checks that a result was picked, asks for confirmation, and sends the order id, the result text
 * and the opinion. doCheckSuccess shows the reply as a toast, sets RESULT_OK and closes the
 * screen.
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
import com.drarenex.mt_home.mvp.contract.IOutsourceCheckContract
import com.drarenex.mt_home.mvp.model.OutsourceDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.OutsourceCheckPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class OutsourceCheckActivity : BaseMVPActivity<IOutsourceCheckContract.View, OutsourceCheckPresenter>(),
    IOutsourceCheckContract.View {

    /**
     * Holds mixed items, a String header and SetItemBean rows, in one list that is shared by
     * reference with SettingAdapter.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: SettingAdapter
    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * This is set once from the intent extra in initView and read again by doCheck when
     * submitting.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding =
        CommandActivityCheckBinding.inflate(layoutInflater)


    override fun createPresenter(): OutsourceCheckPresenter = OutsourceCheckPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar
            .setTitle("冷镦外购审批")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // Sheet positions 0 and 1 match the two items in the order they are added below. The
        // opinion is filled with the chosen result only when it is empty, so text the user typed
        // is kept.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核意见")
                .setOnSheetItemClickListener { bottomSheet, _, position, _ ->
                    bottomSheet.dismiss()
                    when (position) {
                        0 -> {
                            binding.lblResult.text = "同意"
                            if (binding.txtOpinion.text.toString().isEmpty()) {
                                binding.txtOpinion.setText("同意")
                            }
                        }

                        1 -> {
                            binding.lblResult.text = "不同意"
                            if (binding.txtOpinion.text.toString().isEmpty()) {
                                binding.txtOpinion.setText("不同意")
                            }
                        }
                    }
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }
        // If the extra is missing, the !! below throws before any request is made.
        val stringExtra = intent.getStringExtra("orderId")
        orderId = stringExtra
        val data = mapOf(
            "id" to stringExtra!!
        )
        mPresenter!!.getOrderById(data)
    }

    /**
     * RESULT_OK is set before finishing so an activity that started this screen for a result can
     * see that the submission succeeded.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    override fun getOrderByIdSuccess(response: OutsourceDTO?) {
        // The list is rebuilt from scratch on every call; the order of the adds is the display
        // order, and a null response throws at the first !!.
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("预报编号：", response!!.code))
        dataArray.add(SetItemBean("图号：", response.drawCode))
        dataArray.add(SetItemBean("材料描述：", response.materDescrip))
        dataArray.add(SetItemBean("冷镦需求数：", response.needsNum))
        dataArray.add(SetItemBean("存放位置：", response.position))
        dataArray.add(SetItemBean("设备号：", response.deviceCode))
        dataArray.add(SetItemBean("需求日期：", DateTimeUtil.format(response.needsDate, "yyyy-MM-dd HH:mm")))

        adapter.notifyDataSetChanged()
    }

    private fun submitDialog() {
        val lblResult = binding.lblResult.text
        // An empty label means no result has been picked yet, so the confirmation dialog is not
        // shown.
        if (lblResult.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doCheck()
            }
            .show()
    }

    /**
     * The result is sent as the literal text shown in the label, which is whatever the bottom
     * sheet wrote there.
     */
    private fun doCheck() {
        val data = mapOf(
            "id" to orderId!!,
            "sectionResult" to binding.lblResult.text.toString(),
            "sectionOpinion" to binding.txtOpinion.text.toString()
        )
        mPresenter!!.doCheck(data)
    }
}
