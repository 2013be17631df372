/*
 * Lets the user either set a first password or change an existing one, picking the mode from the
 * server's answer about whether a password already exists. At the end of initView the token goes
 * to the presenter's isPasswordNull. The success callback shows the old-password field, and the
 * error callback hides it. That field's visibility then decides both which inputs are validated
 * and whether the confirm dialog calls updatePassword or setPassword. Either success callback
 * closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivitySetPasswordBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISetPasswordContract
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.mvp.presenter.SetPasswordPresenter
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class SetPasswordActivity : BaseMVPActivity<ISetPasswordContract.View, SetPasswordPresenter>(), ISetPasswordContract.View {

    private lateinit var binding: ActivitySetPasswordBinding

    override fun getViewBinding(): ViewBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SetPasswordPresenter {
        return SetPasswordPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast relies on mBinding holding the ActivitySetPasswordBinding that getViewBinding
        // inflates.
        binding = mBinding as ActivitySetPasswordBinding
        binding.topbar.setLeftClickListener { finish() }

        binding.btnOK.setOnClickListener {
            // The old password is required only while its layout is visible, which
            // isPasswordNullSuccess sets; before the presenter answers, the layout's initial
            // visibility decides.
            if (binding.layoutOldPwd.visibility == View.VISIBLE) {
                if (binding.txtOldPwd.text.isNullOrEmpty()) {
                    toastShow("请输入原密码")
                    return@setOnClickListener
                }
            }
            if (binding.txtNewPwd.text.isNullOrEmpty()) {
                toastShow("请输入密码")
                return@setOnClickListener
            }
            if (binding.txtRePwd.text.isNullOrEmpty()) {
                toastShow("请输入确认密码")
                return@setOnClickListener
            }
            // Both fields are known to be non-empty here, so this compares exact text: "abc"
            // against "abd" stops with a toast.
            if (binding.txtNewPwd.text.toString() != binding.txtRePwd.text.toString()) {
                toastShow("两次密码输入不一致")
                return@setOnClickListener
            }
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which ->
                    if (binding.layoutOldPwd.visibility == View.VISIBLE){
                        val vm:UserPasswordVM = UserPasswordVM()
                        vm.token = TokenUtils.token
                        vm.oldPassword = binding.txtOldPwd.text.toString()
                        vm.newPassword = binding.txtNewPwd.text.toString()
                        // Change mode sends the old and the new password together.
                        mPresenter!!.updatePassword(vm)
                    }
                    else{
                        val vm:UserPasswordVM = UserPasswordVM()
                        vm.token = TokenUtils.token
                        vm.newPassword = binding.txtNewPwd.text.toString()
                        // Set mode has no old password, so only the token and the new password go
                        // out.
                        mPresenter!!.setPassword(vm)
                    }
                }
                .show()
        }

        var map = mapOf(
            "token" to TokenUtils.token
        )
        // The mode query runs after the listeners are attached; its result arrives through
        // isPasswordNullSuccess or isPasswordNullError.
        mPresenter!!.isPasswordNull(map)
    }

    override fun setPasswordSuccess(response: String?) {
        toastShow("密码设置成功")
        finish()
    }

    override fun updatePasswordSuccess(response: String?) {
        toastShow("密码修改成功")
        finish()
    }

    override fun isPasswordNullSuccess(response: String?) {
        binding.topbar.setTitle("修改密码")
        binding.layoutOldPwd.visibility = View.VISIBLE

    }

    override fun isPasswordNullError(response: String?) {
        binding.topbar.setTitle("设置密码")
        binding.layoutOldPwd.visibility = View.GONE
    }


}
