// Stand-in for XUI's StatefulLayout (com.xuexiang.xui, not served here): shows either its content
// (the children from the layout) or a state text (empty / error with retry).
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {
    private TextView mStateText;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        showState(null, null);
    }

    public void showEmpty() {
        showState("暂无数据", null);
    }

    public void showError(View.OnClickListener retry) {
        showState("加载失败，点击重试", retry);
    }

    /** text null shows the content; otherwise hides it and shows text (clicking it runs onClick). */
    private void showState(CharSequence text, View.OnClickListener onClick) {
        if (mStateText == null && text != null) {
            mStateText = new TextView(getContext());
            mStateText.setGravity(Gravity.CENTER);
            addView(mStateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateText) child.setVisibility(text == null ? VISIBLE : GONE);
        }
        if (mStateText != null) {
            mStateText.setText(text);
            mStateText.setOnClickListener(onClick);
            mStateText.setClickable(onClick != null);
            mStateText.setVisibility(text == null ? GONE : VISIBLE);
        }
    }
}
