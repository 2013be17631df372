// Plain stand-in for the JPush client (cn.jpush.android, not served here): a BroadcastReceiver that
// hands the broadcasts below to the callbacks the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Knows only four actions and four callbacks, whereas JPush's receiver also has callbacks for
 * custom messages, arrived notifications, connection state and tag or alias results, none of which
 * exist here.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /** Extras: EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_CONTENT, EXTRA_EXTRA (JSON string). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Extra "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA" (JSON string); the intent goes over as is. */
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    /** Extra EXTRA_REGISTRATION_ID. */
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    /** Extras EXTRA_CMD (int), EXTRA_ERROR_CODE (int), EXTRA_MSG, EXTRA_CMD_EXTRA (Bundle). */
    public static final String ACTION_COMMAND_RESULT = "cn.jpush.android.intent.COMMAND_RESULT";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_CONTENT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_MSG = "cn.jpush.android.MSG";
    public static final String EXTRA_CMD_EXTRA = "cn.jpush.android.CMD_EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = orEmpty(intent.getStringExtra(EXTRA_MSG_ID));
            message.notificationTitle = orEmpty(intent.getStringExtra(EXTRA_TITLE));
            message.notificationContent = orEmpty(intent.getStringExtra(EXTRA_CONTENT));
            message.notificationExtras = orEmpty(intent.getStringExtra(EXTRA_EXTRA));
            onNotifyMessageOpened(context, message);
        } else if (ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        } else if (ACTION_REGISTRATION.equals(action)) {
            String id = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            if (id != null) JPushInterface.registered(context, id); // getRegistrationID answers it from now on
            onRegister(context, id);
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            CmdMessage message = new CmdMessage();
            message.cmd = intent.getIntExtra(EXTRA_CMD, 0);
            message.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            message.msg = orEmpty(intent.getStringExtra(EXTRA_MSG));
            message.extra = intent.getBundleExtra(EXTRA_CMD_EXTRA);
            onCommandResult(context, message);
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
