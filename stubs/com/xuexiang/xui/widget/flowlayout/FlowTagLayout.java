// Stand-in for XUI's FlowTagLayout (com.xuexiang.xui, not served here): the app only inflates it,
// so a plain horizontal LinearLayout.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Children stay on one line without wrapping, and there is no adapter or tag selection, unlike
 * XUI's FlowTagLayout.
 */
public class FlowTagLayout extends LinearLayout {
    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
