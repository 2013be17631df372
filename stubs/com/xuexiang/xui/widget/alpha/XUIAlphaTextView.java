// Stand-in for XUI's XUIAlphaTextView (com.xuexiang.xui, not served here): a plain TextView.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView in this stub: unlike XUI's, it does not fade when pressed or disabled.
 */
public class XUIAlphaTextView extends TextView {
    public XUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
