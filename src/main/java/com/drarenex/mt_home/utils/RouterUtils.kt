/*
 * Acts as a pass-through activity: it reads the "url" extra and rewrites http or https addresses
 * into an mthome webview route. It launches MainActivity if it is not on the stack, opens the URL
 * with ActivityRouter, then finishes itself.
 */
package com.drarenex.mt_home.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.mzule.activityrouter.router.Routers
import com.drarenex.mt_home.mvp.view.MainActivity
import com.orhanobut.logger.Logger

class RouterUtils : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var url: String = intent.getStringExtra("url")!!
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Encoding keeps the web address's own ":", "/", "?" and "&" inside the single uri
            // parameter.
            url = "mthome://webview?uri=${Uri.encode(url)}"
        }
        Logger.d("url = $url")
        if (!ActivityStack.instance!!.existsActivity(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java))
        }

        Routers.open(this, Uri.parse(url))
        finish()
    }
}
