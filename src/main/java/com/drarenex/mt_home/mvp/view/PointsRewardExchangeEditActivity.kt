/*
 * Lets the signed-in user exchange reward points for a gift or for cash and send the request to a
 * chosen approving manager, either as a new request or as a resubmission of an existing one.
 * Startup fills in the user's name and balance, requests the manager list and, when an "orderId"
 * extra is present, loads that order. Presenter callbacks fill the labels and open the gift and
 * manager pickers, and they share the selected manager's id in checkerId. The title-bar action
 * checks the inputs and asks for confirmation. It then saves through the presenter, and a
 * successful save closes the screen with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityPointsrewardExchangeEditBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeEditContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.PointsRewardExchangeEditPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class PointsRewardExchangeEditActivity : BaseMVPActivity<IPointsRewardExchangeEditContract.View, PointsRewardExchangeEditPresenter>(), IPointsRewardExchangeEditContract.View {
    /**
     * Non-empty only when the screen was opened for an existing order; it then drives both loading
     * and the "id" sent on save.
     */
    private var orderId: String? = ""
    private lateinit var binding: ActivityPointsrewardExchangeEditBinding
    /**
     * Selected approver's id; stays empty until a manager list arrives or an existing order is
     * loaded, and the save is refused while it is empty.
     */
    private var checkerId: String =""
    /**
     * Assigned only in getByIdSuccess, so reading it before an existing order has loaded would
     * throw.
     */
    private lateinit var order: PointsRewardExchangeDTO
    override fun getViewBinding(): ViewBinding {
        return ActivityPointsrewardExchangeEditBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointsRewardExchangeEditPresenter {
        return PointsRewardExchangeEditPresenter(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The base class holds the binding under a general type, so it is cast here to reach this
        // layout's views.
        binding = mBinding as ActivityPointsrewardExchangeEditBinding
        binding!!.topbar.setTitle("积分礼品兑换").setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        binding!!.layoutAward.setOnClickListener {
            var map = mapOf("token" to TokenUtils.getToken(), "dicType" to "6")
            mPresenter!!.getAwardList(map)
        }
        binding!!.layoutGM.setOnClickListener {
            var map = mapOf("token" to TokenUtils.getToken())
            mPresenter!!.getManagerList(map)
        }
        binding!!.lblName.setText(MTHomeApplication.user!!.name)
        binding!!.lblRewardPoints.setText(MTHomeApplication.user!!.rewardPoints.toString())
        // Points stay read-only until the cash entry is picked, so gift costs come only from the
        // dictionary list.
        binding!!.txtPoints.isEnabled = false
        //获取审批人列表
        var managermap = mapOf("token" to TokenUtils.getToken())
        // The same callback handles this startup request and later taps; with checkerId still
        // empty it picks a default instead of opening a picker.
        mPresenter!!.getManagerList(managermap)
        //如果是从已提交的礼品兑换点击进来的,需要获取该礼品兑换单据
        orderId = intent.getStringExtra("orderId")
        if (!orderId.isNullOrEmpty()) {
            var map = mapOf("token" to TokenUtils.getToken(), "id" to orderId!!)
            mPresenter!!.getById(map)
        }
    }

    override fun getByIdSuccess(response: PointsRewardExchangeDTO?) {
        this.order = response!!
        binding!!.lblName.setText(order.userName)
        binding!!.lblGMName.setText(order.sectionMan)
        // Setting checkerId here means a later manager response opens the picker rather than
        // replacing this approver.
        checkerId = order.sectionId.toString()
        binding!!.lblAwardName.setText(order.changeInfo)
        binding!!.txtPoints.setText(order.changePoints.toString())
    }


    override fun getAwardListSuccess(response: List<DataDictionaryDTO>?) {
        var sheet = BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择礼品")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The cash entry is added after all dictionary items, so its position equals the
                // list size; with 3 gifts, positions 0–2 are gifts and 3 is cash.
                if (position == response!!.size) {//现金
                    binding!!.lblAwardName.setText("现金")
                    // Cash starts at 1 point and unlocks the field so the user can type the
                    // amount.
                    binding!!.txtPoints.setText("1")
                    binding!!.txtPoints.isEnabled = true
                } else {//礼品
                    binding!!.lblAwardName.setText(response[position].name)
                    binding!!.txtPoints.setText(response[position].tips)
                    binding!!.txtPoints.isEnabled = false
                }
            }
        response!!.forEach {
            sheet.addItem(it.name + ":" + it.tips + "积分")
        }
        sheet.addItem("现金：1积分=1元(没合适礼品时)")
        sheet.build().show()
    }

    override fun getManagerListSuccess(response: List<UserBean>?) {
        if (!response.isNullOrEmpty()) {
            // The first list after startup silently selects its first manager, and every later
            // list is shown as a picker.
            if (checkerId == "") {
                var user = response[0]
                checkerId = user.userid
                binding!!.lblGMName.setText(user.name)
            } else {
                var sheet = BottomSheet.BottomListSheetBuilder(this)
                    .setTitle("选择审批主管")
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        var user = response[position]
                        checkerId = user.userid
                        binding!!.lblGMName.setText(user.name)
                    }
                response.forEach {
                    sheet.addItem(it.name)
                }
                sheet.build().show()
            }
        }
    }

    override fun saveSuccess(response: String) {
        toastShow("提交成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        if (binding!!.lblAwardName.text.toString().isEmpty()) {
            toastShow("请选择兑换的礼品")
            return
        }
        // Text that is not a plain integer or exceeds Int range counts as zero, so non-numeric
        // input in the unlocked cash field ends this check with a toast.
        if (binding!!.txtPoints.text.toString().isEmpty() || (binding!!.txtPoints.text.toString().toIntOrNull() ?: 0) == 0) {
            toastShow("请输入兑换的积分")
            return
        }
        // A user with 50 points who enters 80 is stopped here, because the balance is smaller than
        // the requested amount.
        if (MTHomeApplication.user!!.rewardPoints < binding!!.txtPoints.text.toString().toInt()) {
            toastShow("你当前积分不足")
            return
        }
        if (checkerId.isEmpty()) {
            toastShow("请选择提交的审批人")
            return
        }
        MaterialDialog.Builder(this).title("提示").content("确定要提交数据吗？").negativeText("取消").positiveText("确定")
            .onPositive { dialogInterface: MaterialDialog, dialogAction: DialogAction ->
                submit()
            }
            .show()
    }

    private fun submit() {
        var map = mutableMapOf<String, String>()
        map["token"] = TokenUtils.getToken()
        map["changeInfo"] = binding?.lblAwardName?.text.toString()                        //兑换的礼品
        map["changePoints"] = binding?.txtPoints?.getText().toString()                    //兑换的积分
        map["sectionId"] = checkerId                               //审批人id
        map["sectionMan"] = binding?.lblGMName?.text.toString()                 //审批人姓名
        // The id is added only when an existing order is being edited, so new requests are sent
        // without it.
        if (!orderId.isNullOrEmpty()) {
            map["id"] = orderId!!
        }
        mPresenter!!.save(map)
    }
}
