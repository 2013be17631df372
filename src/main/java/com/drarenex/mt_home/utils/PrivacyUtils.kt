/*
 * Joins a shared consent text after an opening chosen by isUpdate and shows it in a two-button
 * dialog. Only the agree button reaches the caller, through onAgree, so whatever agreement is
 * recorded happens in that callback.
 */
package com.drarenex.mt_home.utils

import android.content.Context
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/** The service-agreement / privacy-policy consent dialog. */
object PrivacyUtils {

    /**
     * Shows the consent dialog (not cancelable); onAgree runs when the user agrees, and must
     * dismiss it. Declining only closes it, so nothing is recorded as agreed. isUpdate words it as
     * a changed policy rather than a first request.
     */
    @JvmStatic
    fun showPrivacyDialog(context: Context, isUpdate: Boolean, onAgree: MaterialDialog.SingleButtonCallback) {
        val content = (if (isUpdate) "《服务协议》和《隐私政策》已更新，" else "欢迎使用！") +
            "请你务必审慎阅读、充分理解《服务协议》和《隐私政策》各条款，包括但不限于：为了向你提供即时通讯、" +
            "内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看隐私政策。" +
            "如你同意，请点击“同意”开始接受我们的服务。"
        // The title also follows isUpdate, so the heading and the first sentence change together.
        MaterialDialog.Builder(context)
            .title(if (isUpdate) "协议条款更新" else "服务协议和隐私政策")
            .content(content)
            .positiveText("同意")
            .negativeText("不同意")
            .cancelable(false)
            .onPositive(onAgree)
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
