// Stand-in for XUI's ViewUtils (com.xuexiang.xui, not served here).
package com.xuexiang.xui.utils;

import android.view.View;
import android.widget.CompoundButton;

public final class ViewUtils {
    private ViewUtils() {}

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view != null) view.setChecked(checked);
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) view.setEnabled(enabled);
    }
}
