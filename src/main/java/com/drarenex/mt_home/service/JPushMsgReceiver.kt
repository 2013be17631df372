/*
 * Reacts to JPush push events. Opening a notification or clicking a notification action parses a
 * JSON extra into PushExtraBean and starts MainActivity if ActivityStack has none. Then, if the
 * bean's uri is non-empty, it starts RouterUtils with that uri under the "url" key. Registration
 * saves the registration id and, if MainActivity is alive, asks it to bind the device; command
 * results only log a vendor token.
 */
package com.drarenex.mt_home.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import com.drarenex.mt_home.mvp.model.PushExtraBean
import com.drarenex.mt_home.mvp.view.MainActivity
import com.drarenex.mt_home.utils.ActivityStack
import com.drarenex.mt_home.utils.RouterUtils
import com.drarenex.mt_home.utils.SettingSPUtils
import com.orhanobut.logger.Logger

class JPushMsgReceiver:JPushMessageReceiver() {

  override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
    if (message != null) {

        Logger.d("极光推送 onNotifyMessageOpened message：$message")

        val notificationExtras = message.notificationExtras
        // With no extras there is nothing to route, so the app is not opened.
        if (notificationExtras.isEmpty()) {
            return
        }

        val pushExtraBean = Gson().fromJson(notificationExtras, PushExtraBean::class.java)
        if (pushExtraBean != null) {
            // MainActivity is started before the routed screen, so the route opens with the main
            // screen underneath. Both starts add FLAG_ACTIVITY_NEW_TASK because a receiver's
            // context is not an Activity.
            if (!ActivityStack.instance!!.existsActivity(MainActivity::class.java)) {
                val main = Intent(context, MainActivity::class.java)
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(main)
            }


            // An empty uri still leaves MainActivity opened above, but routing is skipped.
            if (pushExtraBean.uri.isEmpty()) {
                return
            }

            val bundle = Bundle()
            bundle.putString("url", pushExtraBean.uri)
            val intent = Intent(context, RouterUtils::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
        }

    }
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        super.onMultiActionClicked(context, intent)

        // The extra key is read exactly as spelled. A missing intent, bundle or value throws.
        val nActionExtra = intent!!.extras!!
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")!!

        Logger.d("极光推送 用户点击了通知 附件内容是：$nActionExtra")

        val nm = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // All of the app's notifications are cleared before the extra is checked, so they are
        // cleared even when the extra is empty.
        nm.cancelAll()

        if (nActionExtra.isEmpty()) {
            return
        }

        val pushExtraBean = Gson().fromJson(nActionExtra, PushExtraBean::class.java)
        // fromJson can return null, for example when the text is the JSON literal null.
        if (pushExtraBean == null) {
            return
        }

        if (!ActivityStack.instance!!.existsActivity(MainActivity::class.java)) {
            val main = Intent(context, MainActivity::class.java)
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(main)
        }


        if (pushExtraBean.uri.isEmpty()) {
            return
        }

        val bundle = Bundle()
        bundle.putString("url", pushExtraBean.uri)
        val intent = Intent(context, RouterUtils::class.java)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        Logger.d("极光推送 得到REGISTRATION_ID=" + registrationId!!)
        // The id is saved before bindingDevice is called. That call happens only while
        // MainActivity exists in ActivityStack.
        SettingSPUtils.instance!!.jPushId = registrationId!!
        if (ActivityStack.instance!!.existsActivity(MainActivity::class.java)) {
            MainActivity.instance!!.bindingDevice()
        }
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        Logger.d("[onCommandResult]$cmdMessage")
        // Only command 10000 with a non-null extra is handled. Its extra is read as a token string
        // and an integer platform number.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            if (cmdMessage.extra != null) {

                val token = cmdMessage.extra!!.getString("token")

                val platform = cmdMessage.extra!!.getInt("platform")

                // 推送通道编号对应的厂商名
                val platformStr = when (platform) {
                    1 -> "小米"
                    2 -> "华为"
                    3 -> "魅族"
                    4 -> "OPPO"
                    5 -> "VIVO"
                    6 -> "ASUS"
                    7 -> "荣耀"
                    8 -> "FCM"
                    16 -> "NIO"
                    else -> {
                        "unknown"
                    }
                }

                // Platform numbers not listed above are logged as unknown.
                Logger.d("获取到" + platformStr + "的 token:" + token)
            }
        }
    }
}
