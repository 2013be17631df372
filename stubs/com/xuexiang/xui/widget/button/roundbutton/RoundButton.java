// Stand-in for XUI's RoundButton (com.xuexiang.xui, not served here): a plain Button.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The stub ignores the rounded-corner and colour attributes that XUI's RoundButton draws its
 * background from.
 */
public class RoundButton extends Button {
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
