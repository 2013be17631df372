// Stand-in for XUtil's ActivityUtils (com.xuexiang.xutil, not served here): starts an activity
// from the application context.
package com.xuexiang.xutil.app;

import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static void startActivity(Class<?> clazz) {
        Context context = XUtil.getContext();
        context.startActivity(new Intent(context, clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
