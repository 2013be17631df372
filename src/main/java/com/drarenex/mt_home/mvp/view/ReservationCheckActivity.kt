/*
 * Shows one loading/unloading reservation and lets the user submit an approval verdict on it. On
 * start, the order id from the launching intent is sent to the presenter, and getByIdSuccess fills
 * a list that the adapter renders: a header string followed by label/value rows. A bottom sheet
 * sets the verdict label and may prefill the opinion text. The title-bar action checks both
 * fields, asks for confirmation, and then doCheck sends the verdict with the current user's id and
 * name. A successful check toasts the reply, returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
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
import com.drarenex.mt_home.mvp.contract.IReservationCheckContract
import com.drarenex.mt_home.mvp.model.ReservationDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ReservationCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ReservationCheckActivity: BaseMVPActivity<IReservationCheckContract.View, ReservationCheckPresenter>(),
    IReservationCheckContract.View {

    /**
     * The base class keeps this binding as mBinding, which initView casts back to the concrete
     * type.
     */
    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReservationCheckPresenter {
        return ReservationCheckPresenter(this)
    }

    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter:SettingAdapter

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private var dataArray = ArrayList<Any>()

    private var orderId = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        // The recycler view belongs to the included stateful layout, so it is bound from the
        // activity binding's root.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("装卸货预约").setLeftClickListener { finish() }.addAction(
            object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        //审核意见
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核意见")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the addItem order below: 0 is "同意" and 1 is "不同意". The
                    // opinion is prefilled only when it is empty, so text the user already typed
                    // is kept.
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
                        else -> {
                        }
                    }
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }

        // The launching code must pass an "orderId" extra, or the assertion throws. The fetch
        // starts only after the views and adapter above are ready.
        orderId = intent.getStringExtra("orderId")!!
        mPresenter!!.getById(mapOf("id" to orderId))
    }

    override fun doCheckSuccess(response: String?) {
        // The presenter must deliver a non-null message here.
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Every call rebuilds the list from scratch: the header string comes first, then the
     * label/value rows in display order.
     */
    override fun getByIdSuccess(response: ReservationDTO?) {
        dataArray.clear()
        dataArray.add("预约信息")
        dataArray.add(SetItemBean("物流公司：", response!!.unitName))
        dataArray.add(SetItemBean("货物名称：", response.goodsName))
        val applyDate = DateTimeUtil.format(response.applyDate, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("申请时间：", applyDate))
        // Only 0 maps to "装货"; any other value, for example 1, shows "卸货".
        val type = if (response.type==0) "装货" else "卸货"
        dataArray.add(SetItemBean("装卸货：", type))
        dataArray.add(SetItemBean("车牌号码：", response.plateNum))
        dataArray.add(SetItemBean("车型：", response.carType))
        dataArray.add(SetItemBean("司机姓名：", response.driverName))
        dataArray.add(SetItemBean("联系电话：", response.driverPhone))
        val reservationDate = DateTimeUtil.format(response.reservationDate, "yyyy-MM-dd")
        dataArray.add(SetItemBean("预约装货日期：", reservationDate))
        dataArray.add(SetItemBean("预约窗口时间：", response.reservationTime))

        // The whole list was replaced, so a full refresh is used instead of item-level
        // notifications.
        adapter.notifyDataSetChanged()
    }





    private fun submitDialog() {
        // The verdict label stays empty until an option is picked in the bottom sheet.
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }
        // A rejection needs a reason, while an approval may be sent with an empty opinion if the
        // user cleared the prefilled text.
        if (binding.lblResult.text=="不同意" && binding.txtOpinion.text.isEmpty()) {
            toastShow("请输入不同意原因")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doCheck()
            }.show()
    }

    private fun doCheck() {
        // The result field carries the label text itself ("同意" or "不同意"), and the check needs a
        // logged-in user, or the user assertions throw.
        val map = mapOf("id" to orderId,
            "checkId" to MTHomeApplication.user!!.userid,
            "checkMan" to MTHomeApplication.user!!.name,
            "result" to binding.lblResult.text.toString(),
            "opinion" to binding.txtOpinion.text.toString())
        mPresenter!!.doCheck(map)
    }


}
