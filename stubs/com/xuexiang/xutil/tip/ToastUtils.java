// Stand-in for XUtil's ToastUtils (com.xuexiang.xutil, not served here): a short android Toast.
package com.xuexiang.xutil.tip;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {
    private ToastUtils() {}

    public static void toast(CharSequence msg) {
        Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
