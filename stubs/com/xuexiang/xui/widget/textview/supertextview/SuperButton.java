// Stand-in for XUI's SuperButton (com.xuexiang.xui, not served here): a plain Button.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The stub ignores the shape, corner and colour attributes that XUI's SuperButton builds its
 * background from.
 */
public class SuperButton extends Button {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
