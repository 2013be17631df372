/*
 * Logs the user in with a phone number and an SMS verification code, using an MVP presenter. Edits
 * to the phone field, the code field and the agreement checkbox all call refreshButton. That
 * method enables login only when both fields validate and the box is checked. Button clicks build
 * string maps and pass them to LoginPresenter. The presenter answers through the *Success
 * callbacks. The privacy flag lives in SettingSPUtils. The agreement version received from the
 * presenter is held in lastAgreementVersion until the user confirms the privacy dialog.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityLoginBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ILoginContract
import com.drarenex.mt_home.mvp.presenter.LoginPresenter
import com.drarenex.mt_home.utils.ActivityStack
import com.drarenex.mt_home.utils.PrivacyUtils
import com.drarenex.mt_home.utils.SettingSPUtils
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.utils.ViewUtils
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class LoginActivity : BaseMVPActivity<ILoginContract.View,LoginPresenter> ()
    , ILoginContract.View {

    private lateinit var binding: ActivityLoginBinding

    /**
     * Created in initView and recycled in onDestroy. It is started only after a code has been sent
     * successfully.
     */
    private var mCountDownHelper: CountDownButtonHelper? = null

    private lateinit var spUtils:SettingSPUtils

    //数据
    private var lastAgreementVersion:String = "0"

    override fun getViewBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The binding must be assigned before any listener or refreshButton uses it.
        binding = mBinding as ActivityLoginBinding

        //获取验证码计时器
        mCountDownHelper = CountDownButtonHelper(binding.btnVarcode, 60 /*秒*/)
        spUtils = SettingSPUtils.instance!!

        val activity = this
        // The checkbox state is saved to preferences, and the login button state is recomputed
        // from it.
        binding.chkAgree.setOnCheckedChangeListener { compoundButton, isChecked ->
            spUtils.isAgreePrivacy = isChecked
            activity.refreshButton()
        }

        binding.txtPhone.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                activity.refreshButton();
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.txtCode.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                activity.refreshButton();
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.lblAgree.setOnClickListener {view->
            val uri = Uri.parse("https://www.agreement-site.example/agreement_android.html")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }

        // A code is requested only when the phone field validates. The countdown starts in
        // getVarcodeSuccess, so a failed request leaves the button usable.
        binding.btnVarcode.setOnClickListener {view ->
            if(binding.txtPhone.validate() == true){
                val map = mapOf(
                    "phone" to binding.txtPhone.getText().toString()
                )
                mPresenter!!.getVarcode(map)
            }
        }

        // Both fields are validated again at click time, not just trusted from the enabled state.
        binding.btnLogin.setOnClickListener {view->
            if(binding.txtPhone.validate() == true
                && binding.txtCode.validate() == true){
                val map = mapOf(
                    "phone" to binding.txtPhone.getText().toString(),
                    "varcode" to binding.txtCode.getText().toString()
                )
                mPresenter!!.doLogin(map)
            }
        }

        //隐私框
        val agreePrivacy = spUtils.isAgreePrivacy
        // The dialog appears only until privacy has been agreed to. On confirm,
        // lastAgreementVersion is stored. That value is "0" unless getAgreementVersionSuccess has
        // already run.
        if(!agreePrivacy){
            PrivacyUtils.showPrivacyDialog(this, false) { dialog: MaterialDialog, action: DialogAction ->
                dialog.dismiss()
                TokenUtils.setAgreementVersion(activity.lastAgreementVersion)
                spUtils.isAgreePrivacy = true
                binding.chkAgree.setChecked(true)
                refreshButton()
            }
        }

        // Sets the checkbox from the saved flag, so a user who agreed earlier sees it checked.
        ViewUtils.setChecked(binding.chkAgree, agreePrivacy)

        //获取协议版本号
        var map = mapOf(
            "appId" to packageName,
        )
        // The reply arrives in getAgreementVersionSuccess.
        mPresenter!!.getAgreementVersion(map)

        // Sets the initial enabled state before the user types anything.
        refreshButton()
    }

    override fun onDestroy() {
        if (mCountDownHelper != null) {
            // Recycles the countdown helper when the screen is destroyed.
            mCountDownHelper!!.recycle()
        }
        super.onDestroy()
    }

    override fun getAgreementVersionSuccess(response: String?) {
        // A null reply falls back to "0".
        lastAgreementVersion = if(response != null) response else "0"
    }

    override fun getVarcodeSuccess(response: String?) {
        toastShow("验证码发送成功，请注意查收")
        // Starts the 60-second countdown on the code button.
        mCountDownHelper!!.start()
    }

    override fun doLoginSuccess(response: String?) {
        var bSuccess = TokenUtils.handleLoginSuccess(response)
        // If handleLoginSuccess returns false or null, the user stays on this screen.
        if(bSuccess == true){
            // Without the forRelogin extra, MainActivity is opened. With it, an existing
            // MainActivity in ActivityStack only reloads its data. In both cases this screen then
            // finishes.
            if(!intent.getBooleanExtra("forRelogin", false)){
                startActivity(MainActivity::class.java)
            }else{
                val acInstance = ActivityStack.getInstance()!!
                if(acInstance.existsActivity(MainActivity::class.java)){
                    MainActivity.instance.reloadData()
                }
            }

            finish()
        }
    }

    /**
     * A valid phone number and code with the agreement box unchecked still leave login disabled.
     */
    private fun refreshButton(){
        ViewUtils.setEnabled(binding.btnLogin,
            (binding.txtCode.validate() == true
                    && binding.txtPhone.validate() == true
                    && binding.chkAgree.isChecked)
        )
    }

}
