// Stand-in for XUI's XToastUtils (com.xuexiang.xui, not served here): a short android Toast.
package com.xuexiang.xui.utils;

import android.widget.Toast;

import com.xuexiang.xui.XUI;

public final class XToastUtils {
    private XToastUtils() {}

    public static void toast(CharSequence msg) {
        Toast.makeText(XUI.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
