// Stand-in for XUI's TitleBar (com.xuexiang.xui, not served here): a horizontal bar with a back
// view on the left, a centred title and subtitle, and an area of action views on the right.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TitleBar extends LinearLayout {
    private final TextView mLeftText;
    private final TextView mTitleText;
    private final TextView mSubTitleText;
    private final LinearLayout mActionsLayout;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        mLeftText = new TextView(context);
        // This stub shows a plain "<" text as the back view, where XUI's TitleBar shows a
        // back-arrow icon.
        mLeftText.setText("<");
        mLeftText.setTextSize(20);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setPadding(dp(16), 0, dp(16), 0);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(18);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        center.addView(mTitleText);
        mSubTitleText = new TextView(context);
        mSubTitleText.setTextSize(12);
        mSubTitleText.setSingleLine();
        mSubTitleText.setVisibility(GONE);
        center.addView(mSubTitleText);
        addView(center, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mActionsLayout = new LinearLayout(context);
        mActionsLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mActionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    public TitleBar setSubTitle(CharSequence subTitle) {
        mSubTitleText.setText(subTitle);
        mSubTitleText.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /** Adds the action as a clickable text or image view that calls its performAction. */
    public View addAction(final Action action) {
        View view;
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setGravity(Gravity.CENTER);
            view = text;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mActionsLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void addActions(ActionList actions) {
        for (Action action : actions) addAction(action);
    }

    public void removeAllActions() {
        mActionsLayout.removeAllViews();
    }

    /** Something shown on the right of the bar: a text or a drawable resource (0 for none). */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            return 0;
        }
    }

    public abstract static class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }
    }

    public static class ActionList extends ArrayList<Action> {}
}
