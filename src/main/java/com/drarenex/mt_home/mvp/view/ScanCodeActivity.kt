/*
 * Runs a barcode-scanning screen by hosting a DecoratedBarcodeView and handing its work to a
 * CaptureManager. initView builds the title bar, adds a torch toggle when the device has a flash,
 * registers this activity as the torch listener, then creates the manager from the launching
 * intent and starts decoding. The resume, pause, destroy, state-save and permission callbacks each
 * call super first and then forward to the manager. Because capture is lateinit, it must be
 * assigned in initView before onResume reaches it, or the access throws.
 */
package com.drarenex.mt_home.mvp.view

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.drarenex.mt_home.databinding.ActivityScancodeBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.xuexiang.xui.widget.actionbar.TitleBar

class ScanCodeActivity : BaseActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var binding: ActivityScancodeBinding
    private lateinit var capture: CaptureManager
    /**
     * Mirrors the torch state reported back by the view; it starts false, so the first tap on the
     * toggle turns the torch on.
     */
    private var lightOnOff: Boolean = false

    override fun getViewBinding(): ViewBinding {
        return ActivityScancodeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as ActivityScancodeBinding
        binding.topbar.setTitle("扫一扫").setLeftClickListener { finish() }
        // The torch action appears only when the device reports the camera-flash feature;
        // otherwise the title bar has just the back action.
        if (hasFlash()) {
            // lightOnOff itself is updated by the torch listener callbacks
            binding.topbar.addAction(object : TitleBar.TextAction("手电筒") {
                override fun performAction(view: View) {
                    if (lightOnOff) {
                        binding.barcodeScanView.setTorchOff()
                    } else {
                        binding.barcodeScanView.setTorchOn()
                    }
                }
            })
        }
        // The listener is registered even without a flash, so lightOnOff follows every torch
        // change the view reports, not only changes made from the button.
        binding.barcodeScanView.setTorchListener(this)

        capture = CaptureManager(this, binding.barcodeScanView)
        // Takes scan options from the launching intent and restores the manager's saved state when
        // savedInstanceState is non-null.
        capture.initializeFromIntent(intent, savedInstanceState)
        // Turns off the manager's own dialog for a missing camera permission.
        capture.setShowMissingCameraPermissionDialog(false)
        capture.decode()
    }

    override fun onTorchOn() {
        lightOnOff = true
    }

    override fun onTorchOff() {
        lightOnOff = false
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key event first; the activity's default handling runs only
        // when the view returns false.
        return binding.barcodeScanView.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event)
    }

    /**
     * 判断是否包含闪光灯
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }
}
