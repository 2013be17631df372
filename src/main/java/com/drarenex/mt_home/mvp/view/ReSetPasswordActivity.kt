/*
 * Lets the current user reset their password by requesting a verification code for the stored
 * phone number and then confirming the typed code. The two buttons hand work to
 * ReSetPasswordPresenter, which reports back through getVarcodeSuccess and reSetPasswordSuccess. A
 * successful code request starts a one-second Handler loop on the main looper that disables the
 * code button and counts it down from 60, with secIndex shared between the callback and the
 * runnable. initView must run first, since the listeners and the runnable all use the lateinit
 * binding.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityReSetPasswordBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IReSetPasswordContract
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.mvp.presenter.ReSetPasswordPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ReSetPasswordActivity : BaseMVPActivity<IReSetPasswordContract.View, ReSetPasswordPresenter>(),IReSetPasswordContract.View {
    private lateinit var binding: ActivityReSetPasswordBinding
    override fun getViewBinding(): ViewBinding {
        return ActivityReSetPasswordBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): ReSetPasswordPresenter {
        return ReSetPasswordPresenter(this)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Until this assignment, any use of binding throws UninitializedPropertyAccessException.
        binding= mBinding as ActivityReSetPasswordBinding
        binding.topbar.setTitle("重置密码")
            .setLeftClickListener { _ -> finish() }
        binding.lblPhone.text= MTHomeApplication.getUser()!!.cphone
        binding.btnOK.setOnClickListener {
            if(binding.txtCode.text.isNullOrEmpty())
            {
                toastShow("请输入验证码")
                return@setOnClickListener
            }
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要重置密码吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    val model=UserPasswordVM()
                    // The request carries the stored token, the same phone shown in lblPhone and
                    // the typed code; getUser()!! throws if no user is held.
                    model.token= TokenUtils.getToken()
                    model.phone=MTHomeApplication.getUser()!!.cphone
                    model.varCode=binding.txtCode.text.toString()
                    mPresenter!!.reSetPassword(model)
                }
                .show()
        }
        binding.btnVarcode.setOnClickListener { _ ->
            val param= mapOf("phone" to MTHomeApplication.getUser()!!.cphone)
            mPresenter!!.getVarcode(param)
        }
    }
    private var secIndex=0
    private val handler = Handler(Looper.getMainLooper())
    // Counts down the resend button once per second until it can be used again
    private val runnable = object : Runnable {
        override fun run() {
            // Starting from 60, the first run one second later shows 59s, and the sixtieth run
            // reaches 0 and restores the button, about 60 seconds after the code was sent.
            secIndex--
            if(secIndex<=0){
                binding.btnVarcode.text="获取验证码"
                binding.btnVarcode.isEnabled=true
                // Clears every pending post on this handler, so no further tick runs.
                handler.removeCallbacksAndMessages(null)
            }else{
                binding.btnVarcode.text="${secIndex}s"
                handler.postDelayed(this, 1000)
            }
        }
    }
    override fun reSetPasswordSuccess(response: String) {
        toastShow("密码设置成功")
        finish()
    }
    override fun getVarcodeSuccess() {
        secIndex=60
        binding.btnVarcode.text="60s"
        binding.btnVarcode.isEnabled=false
        toastShow("验证码发送成功，请注意查收")
        handler.postDelayed(runnable, 1000)
    }
}
