/*
 * Base screen for the app's activities. onCreate takes the subclass's ViewBinding as content, runs
 * initView, applies the XUI theme and registers the activity in ActivityStack. It implements
 * BaseView with one lazily created loading dialog, toasts for errors, and a relogin path that
 * clears the token and opens LoginActivity. An ACTION_UP outside the focused EditText hides the
 * soft keyboard, and helpers build Intents for plain and ActivityResultLauncher starts.
 */
package com.drarenex.mt_home.mvp.basemvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.mvp.view.LoginActivity
import com.drarenex.mt_home.utils.ActivityStack
import com.drarenex.mt_home.utils.TokenUtils
import com.orhanobut.logger.Logger
import com.xuexiang.xui.XUI
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.utils.XToastUtils
import com.xuexiang.xui.widget.progress.loading.IMessageLoader

abstract class BaseActivity : AppCompatActivity(), BaseView {
    /**
     * Set in onCreate from getViewBinding(); because it is lateinit, reading it earlier throws.
     */
    open lateinit var mBinding: ViewBinding
    lateinit var mActivity: Activity

    /**
     * 参数初始化
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 获取ViewBinding
     */
    protected abstract fun getViewBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViewBinding() runs before mActivity is set, so it must not use it; initView runs
        // after setContentView, so subclasses can use the bound views there.
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        mActivity = this
        initView(savedInstanceState)
        initAppTheme()
        // Registered on every create; removal happens in onStop when finishing and in onDestroy,
        // so the stack tracks live activities.
        ActivityStack.instance!!.pushActivity(this)
    }

    private fun initAppTheme() {
        XUI.initTheme(this)
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            ActivityStack.instance!!.removeActivity(this)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 获得当前得到焦点的View，一般情况下就是Edittext
        if (ev.action == MotionEvent.ACTION_UP) {
            val v: View? = currentFocus
            if (hideKeyboard(v, ev)) {
                val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                v?.let { imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 点击EditText之外的区域收起软件盘
     */
    private fun hideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Uses strict bounds against the EditText's window rectangle. For example, a field at
        // (100,200) sized 300x50 spans x 100–400 and y 200–250, so a tap at (50,220) returns true
        // and the keyboard hides; a tap exactly on an edge also counts as outside. A focus that is
        // not an EditText returns false.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            val isInEt: Boolean = event.x > left && event.x < right && event.y > top && event.y < bottom
            // 如果点击的是输入框区域，保留点击EditText的事件
            return !isInEt
        }
        return false
    }

    /**
     * Created on the first showLoadDialog and reused afterwards; until then dismissLoadDialog does
     * nothing.
     */
    private var mMessageLoader: IMessageLoader? = null
    override fun showLoadDialog() {
        if (mMessageLoader == null) {
            mMessageLoader = WidgetUtils.getMiniLoadingDialog(mActivity, "正在处理...")
        }
        mMessageLoader!!.show()
    }

    override fun dismissLoadDialog() {
        if (mMessageLoader != null) {
            mMessageLoader!!.dismiss()
        }
    }

    override fun onDestroy() {
        if (mMessageLoader != null) {
            mMessageLoader!!.dismiss()
        }
        ActivityStack.instance!!.removeActivity(this)
        super.onDestroy()
    }

    override fun showError(errCode: Int, errMsg: String) {
        if (errMsg.isNotEmpty()) {
            Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showRelogin(errMsg: String) {
        Logger.d(errMsg)
        // The stack check means several session failures at once open only one login screen; the
        // token is cleared before LoginActivity starts with forRelogin set to true.
        if (!ActivityStack.instance!!.existsActivity(LoginActivity::class.java)) {
            toastShow("你的登录信息已经失效，请重新登录")
            TokenUtils.handleLogoutSuccess()

            val bundle = Bundle()
            bundle.putBoolean("forRelogin", true)
            startActivity(LoginActivity::class.java, bundle)
        }
    }

    open fun toastShow(msg: String) {
        XToastUtils.toast(msg)
    }

    open fun startActivity(clazz: Class<*>?) {
        startActivity(clazz, null)
    }

    open fun startActivity(clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(mActivity, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun startActivityForResult(activityResultLauncher: ActivityResultLauncher<Intent>, clazz: Class<*>?) {
        startActivityForResult(activityResultLauncher, clazz, null)
    }

    /**
     * The result goes to the callback the launcher was registered with.
     */
    open fun startActivityForResult(activityResultLauncher: ActivityResultLauncher<Intent>, clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(mActivity, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activityResultLauncher.launch(intent)
    }
}
