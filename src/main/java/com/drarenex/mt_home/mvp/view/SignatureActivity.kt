/*
 * Shows a landscape handwriting pad with undo, redo and clear buttons, and returns the signature
 * to the caller as compressed image bytes. Submit first checks that the agreement box is ticked,
 * then checks that a signature bitmap exists. The bytes go under the "bitmap" key of the result
 * intent, and the screen finishes with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.databinding.ActivitySignatureBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.utils.MTHomeApplication

class SignatureActivity : BaseActivity() {

    override fun getViewBinding(): ViewBinding {
        return ActivitySignatureBinding.inflate(layoutInflater)
    }

    private lateinit var binding: ActivitySignatureBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as ActivitySignatureBinding
        // The orientation is forced to landscape so the signing area is wide.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding.topbar.setTitle("手写签字").setLeftClickListener { finish() }
        binding.btnUndo.setOnClickListener {
            binding.signView.undo()
        }
        binding.btnRedo.setOnClickListener {
            binding.signView.redo()
        }
        binding.btnClear.setOnClickListener {
            binding.signView.clear()
        }
        binding.btnSubmit.setOnClickListener {
            // Without the agreement tick, nothing is returned and the screen stays open.
            if (!binding.chkAgree.isChecked) {
                toastShow("请核对确认本月工资条，打勾表示准确无误！")
                return@setOnClickListener
            }
            // A null bitmap is treated as "no signature drawn".
            if (binding.signView.getSignatureBitmap() != null) {
                val outputStream = MTHomeApplication().compressImage(binding.signView.getSignatureBitmap())
                val buffBytes: ByteArray = outputStream!!.toByteArray()
                val intent = Intent()
                val bundle = Bundle()
                bundle.putByteArray("bitmap", buffBytes);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent)
                finish()
            } else {
                toastShow("你没有签字")
            }
        }
        // The agreement box starts unticked, so the user must tick it on every visit.
        binding.chkAgree.isChecked = false
    }
}
