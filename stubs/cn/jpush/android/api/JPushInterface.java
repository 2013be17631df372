// Plain stand-in for the JPush client (cn.jpush.android, not served here): no push connection; the
// registration ID is the one last delivered to the app (a REGISTRATION broadcast through
// JPushMessageReceiver), kept in the stand-in's own preferences as the SDK keeps it; only the
// members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class JPushInterface {
    /**
     * Ignored here, whereas JPush toggles its debug logs.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty here, whereas JPush's init starts the SDK and its push connection.
     */
    public static void init(Context context) {
    }

    /**
     * Ignored here, whereas JPush sets the launcher badge where the device supports it.
     */
    public static void setBadgeNumber(Context context, int number) {
    }

    private static final String PREFS = "cn.jpush.android.stand-in";

    /** The registration ID delivered to the app last, else "" (none has arrived yet). */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registrationId", "");
    }

    /** Stand-in only (not an SDK member): JPushMessageReceiver keeps the registration ID it delivers. */
    public static void registered(Context context, String registrationId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("registrationId", registrationId).apply();
    }

    /** 1 if the app may post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
