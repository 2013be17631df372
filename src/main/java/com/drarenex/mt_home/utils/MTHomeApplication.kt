/*
 * Sets up the UI, utility and logging libraries once per process, and exposes the Application
 * context, the cached logged-in user and the download folder through the companion. It also runs
 * the update check: the backend reply is parsed into an update entry whose version code is
 * compared with the installed build. It turns picked pictures into upload-sized JPEG bytes by
 * decoding at a reduced size and then compressing in steps. appContext is set first in onCreate,
 * and every companion member reads it. getLocalPath only builds a path, falling back to the
 * internal files folder when external storage is unavailable.
 */
package com.drarenex.mt_home.utils

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bridalor.kisstools.KissTools
import com.bridalor.kisstools.utils.SystemUtil
import com.drarenex.mt_home.BuildConfig
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.update.UpdateInfoModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.xuexiang.xui.XUI
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xutil.XUtil
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The Application: sets up the libraries the screens rely on and holds the logged-in user.
 * Push is set up by MainActivity.
 */
class MTHomeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Every companion helper and TokenUtils read appContext, and reading it before this line
        // throws UninitializedPropertyAccessException.
        appContext = this
        KissTools.init(this)
        XUI.init(this)
        XUtil.init(this)
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // All log priorities follow this one build flag, so a build with LOG_DEBUG off prints
            // nothing at all.
            override fun isLoggable(priority: Int, tag: String?): Boolean = BuildConfig.LOG_DEBUG
        })
    }

    /**
     * Asks the backend for the latest version. A newer one is offered in a prompt; otherwise the
     * failure listener reports it ("已经是最新版" only when needErrorTip).
     */
    fun checkUpdate(context: Context, needErrorTip: Boolean) {
        XUpdate.newBuild(context)
            .updateUrl(BasePresenter.host(BuildConfig.Api_Java_Host) + "/mtupdate/version/getVersionInfo")
            .updateHttpService(OKHttpUpdateHttpService())
            .updateParser { json ->
                val type = object : TypeToken<ComResponse<UpdateInfoModel>>() {}.type
                val response: ComResponse<UpdateInfoModel>? = Gson().fromJson(json, type)
                val info = response?.body
                // A null result is what XUpdate reports as a parse failure. An unreadable body,
                // success=false and a missing body all end up here.
                if (response == null || !response.success || info == null) null
                else UpdateEntity().apply {
                    // Only a strictly higher backend code counts as new. A backend code of 12
                    // against an installed 12 gives false, and the failure listener then reports
                    // that no update is needed.
                    hasUpdate = info.versionCode > SystemUtil.GetSystemVersionCode()
                    versionCode = info.versionCode
                    versionName = info.versionName
                    updateContent = info.updateContent
                    downloadUrl = info.downloadUrl
                }
            }
            .setOnUpdateFailureListener(CustomUpdateFailureListener(needErrorTip))
            .update()
    }

    /**
     * The picture at uri as JPEG bytes for upload: decoded at a reduced size (longer side at most
     * 1280 px) and compressed by compressImage. Null when it cannot be read.
     */
    fun getBitmapFormUri(context: Context, uri: Uri): ByteArrayOutputStream? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The lambda ends in Unit, so use() is non-null whenever the stream opens, and only a null
        // stream from the resolver reaches return null. This pass fills in only the picture's
        // dimensions.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit }
            ?: return null
        var sample = 1
        // The sample size doubles until the longer side fits. For 4000x3000 the longer side goes
        // 4000, 2000, then 1000 at sample 4. If the bounds pass could not decode, the sizes stay
        // negative and the loop does not run.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // A second stream is opened because the bounds pass has already used up the first. A
        // failed decode gives null, which compressImage passes on as null.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return compressImage(bitmap)
    }

    /** The bitmap as JPEG, quality lowered in steps of 10 until it is at most 500 KB (or 10). */
    fun compressImage(bitmap: Bitmap?): ByteArrayOutputStream? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // For example, 900 KB at quality 100 is retried at 90, 80 and so on until it is at most
        // 512000 bytes. It stops at quality 10 even if the result is still larger.
        while (out.size() > 500 * 1024 && quality > 10) {
            // reset() drops the previous attempt, so each size check measures only the newest
            // encoding.
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return out
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
            private set

        /**
         * This field backs both the user property and getUser(). The property getter is renamed to
         * user() on the JVM so it does not clash with the explicit getUser function.
         */
        private var currentUser: UserBean? = null

        /** The logged-in user as last loaded from the backend; null before that. */
        var user: UserBean?
            @JvmName("user") get() = currentUser
            set(value) {
                currentUser = value
            }

        @JvmStatic
        fun getUser(): UserBean? = currentUser

        /** The folder downloaded documents and media are kept in. */
        @JvmStatic
        fun getLocalPath(): String =
            File(appContext.getExternalFilesDir(null) ?: appContext.filesDir, "download").absolutePath
    }
}
