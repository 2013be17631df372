/*
 * Shows a screen whose title bar carries a fixed title and a back action that closes it; initView
 * sets up nothing else.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityDownloadBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity

class DownLoadActivity : BaseActivity(){

    private lateinit var binding: ActivityDownloadBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityDownloadBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Narrows the base binding to this layout's type so the title bar can be reached.
        binding = mBinding as ActivityDownloadBinding

        binding.topbar.setTitle("下载二维码").setLeftClickListener { finish() }

    }
}
