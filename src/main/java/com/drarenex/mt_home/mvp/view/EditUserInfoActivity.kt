/*
 * Shows and edits the signed-in user's identity, address, emergency contact and bank card fields,
 * prefilled from the shared MTHomeApplication.user object. Each scan button passes a type code to
 * checkPermissionCamera, which asks for camera permission if needed; startRecognition then starts
 * ID card or bank card capture, and the capture callbacks write results into the inputs on the UI
 * thread. Submit checks six required fields, asks for confirmation, and hands all seven values
 * plus the token to the presenter. On the updateUserInfoSuccess callback, the same input values
 * are copied into the shared user object and the activity finishes with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult
import com.drarenex.mt_home.databinding.ActivityEditUserInfoBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEditUserInfoContract
import com.drarenex.mt_home.mvp.presenter.EditUserInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class EditUserInfoActivity : BaseMVPActivity<IEditUserInfoContract.View, EditUserInfoPresenter>(),
    IEditUserInfoContract.View {

    /**
     * Set in initView from the base class's mBinding, so every later method depends on initView
     * having run first.
     */
    private lateinit var binding: ActivityEditUserInfoBinding

    /**
     * initView casts the base class's mBinding back to this concrete binding type.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityEditUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * The presenter receives this activity as its contract view.
     */
    override fun createPresenter(): EditUserInfoPresenter {
        return EditUserInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast succeeds only while getViewBinding inflates ActivityEditUserInfoBinding; any
        // other type throws here.
        binding = mBinding as ActivityEditUserInfoBinding
        val activity: EditUserInfoActivity = this@EditUserInfoActivity
        // The left button finishes without saving, and the text action only opens the validation
        // and confirmation flow in submitDialog.
        binding.topbar.setTitle("员工信息").setLeftClickListener { view -> activity.finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                public override fun performAction(view: View) {
                    submitDialog()
                }
            })

        // The type code is carried through the permission request, so the matching capture still
        // starts after permission is granted.
        binding.btnScanIdCardFront.setOnClickListener {
            checkPermissionCamera(1)
        }

        binding.btnScanIdCardBack.setOnClickListener {
            checkPermissionCamera(2)
        }

        binding.btnScanBankCard.setOnClickListener {
            checkPermissionCamera(3)
        }

        // Hands the agreement page to whichever app handles ACTION_VIEW for that URI.
        binding.lblAgree.setOnClickListener {
            val uri: Uri = Uri.parse("https://www.company.example/agreement_android.html")
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // The !! throws if no user is loaded; the inputs are prefilled, so an untouched form
        // submits the stored values again.
        binding.txtIdCardNo.setText(MTHomeApplication.user!!.idCardNo)
        binding.txtAddressIdCard.setText(MTHomeApplication.user!!.addressIdCard)
        binding.txtValidity.setText(MTHomeApplication.user!!.validity)
        binding.txtAddressLife.setText(MTHomeApplication.user!!.addressLife)
        binding.txtLineMan.setText(MTHomeApplication.user!!.lineMan)
        binding.txtLinePhone.setText(MTHomeApplication.user!!.linePhone)
        binding.txtBankCardNo.setText(MTHomeApplication.user!!.bankCardNo)
    }

    /**
     * Fields are checked in a fixed order and only the first empty one is reported; for example,
     * with an ID number present but no ID address, only the address prompt shows. The bank card
     * number is not checked, so it may be submitted empty.
     */
    private fun submitDialog() {
        val text: Editable? = binding.txtIdCardNo.text
        if (text == null || text.isEmpty()) {
            toastShow("请输入身份证号")
        } else {
            val text2: Editable? = binding.txtAddressIdCard.text
            if (text2 == null || text2.isEmpty()) {
                toastShow("请输入身份证地址")
            } else {
                val text3: Editable? = binding.txtValidity.text
                if (text3 == null || text3.isEmpty()) {
                    toastShow("请输入身份证有效期限")
                } else {
                    val text4: Editable? = binding.txtAddressLife.text
                    if (text4 == null || text4.isEmpty()) {
                        toastShow("请输入现在住址")
                    } else {
                        val text5: Editable? = binding.txtLineMan.text
                        if (text5 == null || text5.isEmpty()) {
                            toastShow("请输入紧急联系人")
                        } else {
                            val text6: Editable? = binding.txtLinePhone.text
                            if (text6 == null || text6.isEmpty()) {
                                toastShow("请输入联系人电话")
                            } else {
                                val activity: EditUserInfoActivity = this
                                // The request map is built only when the positive button is
                                // tapped, reading the inputs at that moment; cancelling sends
                                // nothing.
                                MaterialDialog.Builder(activity).title("提示")
                                    .content("确定要保存信息吗？").negativeText("取消")
                                    .positiveText("确定").onPositive { materialDialog, dialogAction ->
                                        mPresenter!!.updateUserInfo(
                                            mapOf(
                                                "token" to TokenUtils.getToken(),
                                                "idCardNo" to binding.txtIdCardNo.text.toString(),
                                                "addressIdCard" to binding.txtAddressIdCard.text.toString(),
                                                "validity" to binding.txtValidity.text.toString(),
                                                "addressLife" to binding.txtAddressLife.text.toString(),
                                                "lineMan" to binding.txtLineMan.text.toString(),
                                                "linePhone" to binding.txtLinePhone.text.toString(),
                                                "bankCardNo" to binding.txtBankCardNo.text.toString()
                                            )
                                        )
                                    }.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The response body is not read. Copying the inputs into the shared user keeps it equal to
     * what was just sent, for other screens that read it.
     */
    override fun updateUserInfoSuccess(response: String?) {
        MTHomeApplication.user!!.idCardNo = binding!!.txtIdCardNo.text.toString()
        MTHomeApplication.user!!.addressIdCard = binding!!.txtAddressIdCard.text.toString()
        MTHomeApplication.user!!.validity = binding!!.txtValidity.text.toString()
        MTHomeApplication.user!!.addressLife = binding!!.txtAddressLife.text.toString()
        MTHomeApplication.user!!.lineMan = binding!!.txtLineMan.text.toString()
        MTHomeApplication.user!!.linePhone = binding!!.txtLinePhone.text.toString()
        MTHomeApplication.user!!.bankCardNo = binding!!.txtBankCardNo.text.toString()

        toastShow("员工信息保存成功")
        // RESULT_OK tells the starting activity that the data changed.
        this@EditUserInfoActivity.setResult(Activity.RESULT_OK)
        this@EditUserInfoActivity.finish()
    }

    private fun checkPermissionCamera(type: Int) {
        // 0 is PackageManager.PERMISSION_GRANTED, so capture starts at once with no dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
            startRecognition(type)
            return
        }

        val context: EditUserInfoActivity = this@EditUserInfoActivity
        // An explanation dialog comes before the system prompt; choosing the negative button just
        // closes it and no request is made.
        MaterialDialog.Builder(context).title("权限申请")
            .content("app需要使用相机权限，拍摄照片，是否同意？").positiveText("同意")
            .negativeText("不同意").onPositive { dialog, which ->
                RxPermissions(context).request(
                    Manifest.permission.CAMERA,
                ).subscribe {
                    // The emitted value is true only when the permission was granted; a denial
                    // ends here with no message.
                    if (it) {
                        context.startRecognition(type)
                    }
                }

                // The dialog is dismissed right after the request is issued, without waiting for
                // the permission result.
                dialog.dismiss()
            }.show()
    }

    // 1: ID card front, 2: ID card back, 3: bank card
    private fun startRecognition(type: Int) {
        // Any code other than 1, 2 or 3 returns without starting a capture.
        when (type) {
            1 -> {
                startIDCardRecognition(true)
                return
            }

            2 -> {
                startIDCardRecognition(false)
                return
            }

            3 -> {
                startBankCardRecognition()
                return
            }

            else -> return
        }
    }

    /**
     * The same isFront flag sets which side the capture reads and which fields displayIdCardResult
     * fills.
     */
    private fun startIDCardRecognition(isFront: Boolean) {
        MLCnIcrCaptureFactory.getInstance().getIcrCapture(
            MLCnIcrCaptureConfig.Factory().setFront(isFront).create()
        ).capture(object : MLCnIcrCapture.CallBack {
            // The result is posted to the UI thread because it updates views; a null result is
            // dropped silently.
            override fun onSuccess(result: MLCnIcrCaptureResult?) {
                if (result != null) {
                    runOnUiThread { displayIdCardResult(result, isFront) }
                }
            }

            // Cancelling capture is only logged and the fields stay unchanged.
            override fun onCanceled() {
                Logger.d("Canceled")
            }

            override fun onDenied() {
                toastShow("相机调用错误")
            }

            override fun onFailure(resultCode: Int, bitmap: Bitmap?) {
                toastShow("身份证识别错误")
            }
        }, this@EditUserInfoActivity)
    }

    /**
     * The front side fills the ID number and ID address, and the back side fills only the
     * validity; no other inputs change.
     */
    private fun displayIdCardResult(result: MLCnIcrCaptureResult, isFront: Boolean) {
        if (isFront) {
            binding!!.txtIdCardNo.setText(result.idNum)
            binding!!.txtAddressIdCard.setText(result.address)
        } else {
            binding!!.txtValidity.setText(result.validDate)
        }
        toastShow("身份证识别成功")
    }

    private fun startBankCardRecognition() {
        // The result type and orientation values are passed to the capture config unchanged.
        MLBcrCaptureFactory.getInstance().getBcrCapture(
            MLBcrCaptureConfig.Factory().setResultType(2)
                .setOrientation(1).create()
        ).captureFrame(this@EditUserInfoActivity, object : MLBcrCapture.Callback {
            override fun onSuccess(result: MLBcrCaptureResult?) {
                if (result != null) {
                    runOnUiThread { displayBankCardResult(result) }
                }
            }

            override fun onCanceled() {
                Logger.d("Canceled")
            }

            override fun onDenied() {
                toastShow("相机调用错误")
            }

            override fun onFailure(resultCode: Int, bitmap: Bitmap) {
                toastShow("银行卡识别错误")
            }
        })
    }

    private fun displayBankCardResult(result: MLBcrCaptureResult) {
        // The number is accepted only when the recognized issuer string equals this one name
        // exactly; any other issuer, including a different spelling, discards the number and shows
        // the error toast instead.
        if (result.issuer == "中国工商银行") {
            binding.txtBankCardNo.setText(result.number)
            toastShow("银行卡识别成功")
            return
        }
        toastShow("银行卡错误，工资卡仅支持中国工商银行")
    }
}
