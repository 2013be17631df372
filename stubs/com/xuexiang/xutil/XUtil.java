// Stand-in for XUtil's XUtil (com.xuexiang.xutil, not served here): holds the application context.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {
    private static Application sApp;

    private XUtil() {}

    public static void init(Application app) {
        sApp = app;
    }

    /** The application given to init(), else the running one (found through ActivityThread). */
    public static Context getContext() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("XUtil.init(Application) was not called", e);
            }
        }
        return sApp;
    }
}
