// Stand-in for XUI's KeyboardUtils (com.xuexiang.xui, not served here).
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

public final class KeyboardUtils {
    private KeyboardUtils() {}

    /** False for the back key (so it is swallowed), true for every other key. */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
