/*
 * Shows a title bar whose back action closes the screen and, below it, an image banner with circle
 * indicators built from the "picUrls" string list in the launching intent.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.BannerImageAdapter
import com.drarenex.mt_home.databinding.ActivityPicPreviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.youth.banner.indicator.CircleIndicator

class PicPreviewActivity : BaseActivity() {

    private lateinit var binding: ActivityPicPreviewBinding

    override fun getViewBinding(): ViewBinding = ActivityPicPreviewBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        binding = mBinding as ActivityPicPreviewBinding

        binding.topbar.setTitle("查看附件").setLeftClickListener {
            finish()
        }

        /*banner*/
        val picUrls = intent.getStringArrayListExtra("picUrls")

        binding.banner.apply {
            setIndicator(CircleIndicator(this@PicPreviewActivity))
            // The launching intent must supply "picUrls", because the `!!` throws if that extra is
            // missing, before the banner gets an adapter.
            setAdapter(BannerImageAdapter(picUrls!!))
        }
    }
}
