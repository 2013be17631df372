/*
 * Shows the app's version name and code on a splash screen, then waits 2000 ms and leaves. The
 * delayed task is posted to a Handler on the main looper, so it runs on the UI thread. It opens
 * MainActivity when TokenUtils reports a stored token and LoginActivity otherwise. It then
 * finishes this screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.SystemUtil
import com.drarenex.mt_home.databinding.ActivityLanuchBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xutil.app.ActivityUtils

class LaunchActivity : BaseActivity() {

    private lateinit var binding:ActivityLanuchBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityLanuchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast holds only because getViewBinding returns an ActivityLanuchBinding.
        binding = mBinding as ActivityLanuchBinding
        // A version name of 1.2.0 and a version code of 12 produce the label "V1.2.0 (Build 12)".
        binding.lblVersion.setText("V"+SystemUtil.GetSystemVersionName()+" (Build "+SystemUtil.GetSystemVersionCode().toString()+")")
        //延迟2s
        val activity = this
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if(TokenUtils.hasToken()){
                ActivityUtils.startActivity(MainActivity::class.java)
            }else{
                ActivityUtils.startActivity(LoginActivity::class.java)
            }

            // Finishing here removes the splash screen from the back stack, so pressing back on
            // the next screen does not return to it.
            activity.finish()
        }, 2000)
    }

    /**
     * Because && short-circuits, super.onKeyDown runs only when onDisableBackKeyDown(keyCode)
     * returns true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //屏蔽返回按钮
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event)
    }
}
