/*
 * Lets the user fill in a material shortage registration (drawing code, material code, quantity,
 * need date and a remark) and submit it through MaterLackRegPresenter. The title bar's text action
 * leads to submitDialog. It checks the fields in order and asks for confirmation. Then submit
 * packs the fields and the token into a map for createMaterLackReg. On success the presenter calls
 * createMaterLackRegSuccess, which toasts the reply, sends a local reload broadcast and closes the
 * screen.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityMaterLackRegBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMaterLackRegContract
import com.drarenex.mt_home.mvp.presenter.MaterLackRegPresenter
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class MaterLackRegActivity : BaseMVPActivity<IMaterLackRegContract.View,MaterLackRegPresenter>(),IMaterLackRegContract.View {

    companion object {
        /**
         * Action of the local broadcast sent after a successful submit. A receiver must register
         * for this exact string with LocalBroadcastManager to hear it.
         */
        const val ActionForReloadMaterLackReg = "com.drarenex.mt_home.action.ReloadMaterLackReg"
    }

    private lateinit var binding : ActivityMaterLackRegBinding
    private lateinit var pickerDate: DatePicker

    override fun getViewBinding(): ViewBinding {
        return ActivityMaterLackRegBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): MaterLackRegPresenter {
        return MaterLackRegPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding holds whatever getViewBinding returned, so this cast holds only while that
        // method keeps inflating ActivityMaterLackRegBinding.
        binding = mBinding as ActivityMaterLackRegBinding
        binding.topbar.setTitle("缺料登记表")
            .setLeftClickListener({
                finish()
            })
            .addAction(object: TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        // pickerDate is assigned further down in initView. The listener only runs on a tap, after
        // initView has finished, so the lateinit field is set by then.
        binding.layoutNeedDate.setOnClickListener {
            pickerDate.setTitle("请选择需求日期")
            pickerDate.show()
        }

        //region 需求日期
        pickerDate = DatePicker(this)
        val row = pickerDate.wheelLayout
        row.setDateMode(DateMode.YEAR_MONTH_DAY)
        row.setDateLabel("年", "月", "日")
        row.setDateFormatter(UnitDateFormatter())
        // With the current year Y, the selectable span runs from Y-1, January 1 to Y+1, December
        // 31, and the wheel starts on today.
        row.setRange(
            DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
            DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
            DateEntity.today()
        )
        row.setCurtainEnabled(true)
        row.setIndicatorEnabled(true)
        row.setResetWhenLinkage(false)
        // Month and day arrive as plain ints, so the string is not zero-padded: month 3, day 7
        // gives "-3-7". DateTimeUtil.format turns it into the label text that submit later sends
        // as needDate.
        pickerDate.setOnDatePickedListener({ year, month, day ->
            binding.lblNeedDate.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
        })
        //endregion

    }

    override fun createMaterLackRegSuccess(response: String?) {
        // The non-null assertion makes a null response throw rather than show a toast.
        toastShow(response!!)

        //刷新列表信息
        var intent = Intent()
        intent.setAction(ActionForReloadMaterLackReg)
        var manager = LocalBroadcastManager.getInstance(this)
        // The intent carries only the action and no extras, so a receiver learns only that it
        // should reload.
        manager.sendBroadcast(intent)

        finish()
    }

    /**
     * 提交前弹出确认信息窗
     */
    private fun submitDialog() {
        // Checks stop at the first failure, so the user sees one toast at a time, in the order
        // drawing code, material code, quantity, date.
        if (binding.txtDrawCode.text.toString().isEmpty()){
            toastShow("请输入图号")
            return;
        }
        if (binding.txtMaterCode.text.toString().isEmpty()){
            toastShow("请输入料号")
            return;
        }
        // Non-numeric or overflowing text counts as zero, which is rejected like an empty field.
        if (binding.txtQuantity.text.toString().isEmpty() || (binding.txtQuantity.text.toString().toIntOrNull() ?: 0) == 0){
            toastShow("请输入数量")
            return;
        }
        if (binding.lblNeedDate.text.toString().isEmpty()){
            toastShow("请选择需求日期")
            return;
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交数据吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // submit runs only on the positive button; the negative button just dismisses
                    // the dialog and nothing is sent.
                    submit()
                }
            })
            .show()
    }

    /**
     * 提交数据
     */
    private fun submit() {
        // All values go out as raw text. Quantity stays a string even though it was parsed during
        // validation, and the remark may be empty because it is never checked.
        val parms = mapOf(
            "token" to TokenUtils.token,
            "drawCode" to binding.txtDrawCode.text.toString(),
            "materCode" to binding.txtMaterCode.text.toString(),
            "quantity" to binding.txtQuantity.text.toString(),
            "needDate" to binding.lblNeedDate.text.toString(),
            "demandRemark" to binding.txtRemark.text.toString()
        )
        // Success comes back through createMaterLackRegSuccess.
        mPresenter!!.createMaterLackReg(parms)

    }
}
