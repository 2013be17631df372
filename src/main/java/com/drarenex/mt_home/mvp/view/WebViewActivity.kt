/*
 * Shows web pages inside the app in a WebView chosen by the launching intent. The WebViewClient
 * keeps link navigation inside the view and shows a loading dialog between page start and page
 * finish. The WebChromeClient copies each page title into the title bar. The title bar's left
 * button walks back through the page history before closing the activity, and its action reloads
 * the current page.
 */
package com.drarenex.mt_home.mvp.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityWebviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.xuexiang.xui.widget.actionbar.TitleBar

class WebViewActivity : BaseActivity() {

    private lateinit var binding : ActivityWebviewBinding
    /**
     * Read from the "type" intent extra with a default of 0, and only used to choose the starting
     * page.
     */
    private var type = 0

    override fun getViewBinding(): ViewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Loading the URL into the same view and returning true keeps every followed link inside this
     * WebView instead of handing it to another app.
     */
    private val client = object : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        // Paired with onPageFinished; each page start shows the dialog and each finish dismisses
        // it.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            showLoadDialog()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            dismissLoadDialog()
        }
    }
    private val chromeClient = object  : WebChromeClient() {
        // The title can be null, and that value is passed to the title bar unchanged.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

            binding.topbar.setTitle(title)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as ActivityWebviewBinding

        binding.topbar.setLeftClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
            .addAction(object : TitleBar.TextAction("刷新") {
                override fun performAction(view: View) {
                    binding.webView.reload()
                }
            })
        binding.webView.webViewClient = client
        binding.webView.webChromeClient = chromeClient
        // Wide viewport together with overview mode opens pages zoomed out to fit the screen
        // width, and zoom stays available with built-in controls.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.mixedContentMode = 0
        // The "type" extra selects which page is shown; without it, the routed "uri" extra (RouterUtils) is shown
        type = this.intent.getIntExtra("type",0)
        // Each page URL is the value returned by BasePresenter.host plus a fixed path. Types 2 and
        // 3 open the same list view and differ only by UserType, 1 or 2, with the user id appended
        // to the query. Any other type loads nothing.
        when(type){
            0 -> intent.getStringExtra("uri")?.let { binding.webView.loadUrl(it) }
            1->{
                binding.webView.loadUrl(BasePresenter.host("http://app-server.example:50318") + "/other/MobileIndex/Index")

            }
            2->{
                val userId = MTHomeApplication.user!!.userid
                binding.webView.loadUrl(BasePresenter.host("http://app-server.example:50318") + "/other/Device_Abnormal_LD/ListView?UserType=1&UserId=" + userId)
            }
            3->{
                val userId = MTHomeApplication.user!!.userid
                binding.webView.loadUrl(BasePresenter.host("http://app-server.example:50318") + "/Other/Device_Abnormal_LD/ListView?UserType=2&UserId=" + userId)
            }
        }
    }
}
