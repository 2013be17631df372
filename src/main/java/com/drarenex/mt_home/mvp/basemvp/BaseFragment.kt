/*
 * Base fragment that mirrors BaseActivity. onCreateView inflates the subclass's ViewBinding and
 * returns its root, then onViewCreated calls initView, so the bound views are ready there. It
 * implements BaseView with a single loading dialog that is created lazily, reused across views and
 * dismissed in onDestroyView. Relogin also clears MTHomeApplication.user before logging out and
 * opening LoginActivity through the host activity.
 */
package com.drarenex.mt_home.mvp.basemvp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.mvp.view.LoginActivity
import com.drarenex.mt_home.utils.ActivityStack
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.progress.loading.IMessageLoader

abstract class BaseFragment : Fragment(), BaseView {
    open lateinit var mBinding: ViewBinding

    /**
     * 参数初始化
     */
    protected abstract fun initView(savedInstanceState: Bundle?)


    /**
     * 获取ViewBinding
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    private var mMessageLoader: IMessageLoader? = null
    /**
     * Creates the shared loader without a message if none exists; requireContext() throws when the
     * fragment is detached.
     */
    fun getMessageLoader(): IMessageLoader {
        if (mMessageLoader == null) {
            mMessageLoader = WidgetUtils.getMiniLoadingDialog(requireContext())
        }
        return mMessageLoader!!
    }

    /**
     * Creates the loader with this message or, if one exists, changes its text. Because of
     * message!!, a null message throws only on the creating path.
     */
    fun getMessageLoader(message: String?): IMessageLoader {
        if (mMessageLoader == null) {
            mMessageLoader = WidgetUtils.getMiniLoadingDialog(requireContext(), message!!)
        } else {
            mMessageLoader!!.updateMessage(message)
        }
        return mMessageLoader!!
    }

    override fun showLoadDialog() {
        if (mMessageLoader == null) {
            mMessageLoader = WidgetUtils.getMiniLoadingDialog(requireContext(), "正在处理...")
        }
        mMessageLoader!!.show()
    }

    override fun dismissLoadDialog() {
        if (mMessageLoader != null) {
            mMessageLoader!!.dismiss()
        }
    }

    /**
     * The loader is dismissed but kept, so a recreated view reuses it.
     */
    override fun onDestroyView() {
        if (mMessageLoader != null) {
            mMessageLoader!!.dismiss()
        }
        super.onDestroyView()
    }

    override fun showError(errCode: Int, errMsg: String) {
        if (errMsg.isNotEmpty()) {
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showRelogin(errMsg: String) {
        // Skipped when LoginActivity is already on the stack, so expiry errors that arrive
        // together open only one login screen.
        if (!ActivityStack.instance!!.existsActivity(LoginActivity::class.java)) {
            toastShow("你的登录信息已经失效，请重新登录")
            MTHomeApplication.user = null
            TokenUtils.handleLogoutSuccess()

            val bundle = Bundle()
            bundle.putBoolean("forRelogin", true)
            startActivity(LoginActivity::class.java, bundle)
        }
    }

    open fun toastShow(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    open fun startActivity(clazz: Class<*>?) {
        startActivity(clazz, null)
    }

    /**
     * Starts through requireActivity(), which throws if the fragment has no host.
     */
    open fun startActivity(clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(activity, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        requireActivity().startActivity(intent)
    }
}
