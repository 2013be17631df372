// Stand-in for XUtil's ClickUtils (com.xuexiang.xutil, not served here): "press twice to exit".
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public final class ClickUtils {
    private static long sLastClick;

    private ClickUtils() {}

    public interface OnClick2ExitListener {
        void onRetry();

        void onExit();
    }

    /** Calls onExit when pressed again within intervalMillis of the previous press, else onRetry. */
    public static void exitBy2Click(long intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (sLastClick != 0 && now - sLastClick < intervalMillis) {
            sLastClick = 0;
            listener.onExit();
        } else {
            sLastClick = now;
            listener.onRetry();
        }
    }
}
