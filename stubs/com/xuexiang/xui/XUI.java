// Stand-in for XUI's XUI (com.xuexiang.xui, not served here): keeps the application context.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xuexiang.xutil.XUtil;

public final class XUI {
    private static Application sApp;

    private XUI() {}

    public static void init(Application app) {
        sApp = app;
    }

    /** The stand-in views take their look from the app theme, so there is nothing to set here. */
    public static void initTheme(Activity activity) {}

    public static Context getContext() {
        return sApp != null ? sApp : XUtil.getContext();
    }
}
