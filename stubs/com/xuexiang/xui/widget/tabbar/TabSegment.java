// Stand-in for XUI's TabSegment (com.xuexiang.xui, not served here): a row of text tabs that
// follows a ViewPager and switches its page when tapped.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * This stub is a LinearLayout, so MODE_SCROLLABLE tabs cannot scroll and extra tabs get clipped,
 * and no indicator is drawn. XUI's TabSegment scrolls sideways and underlines the selected tab.
 */
public class TabSegment extends LinearLayout {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private int mMode = MODE_FIXED;
    private ViewPager mViewPager;

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public static class Tab {
        private final CharSequence mText;

        public Tab(CharSequence text) {
            mText = text;
        }
    }

    public TabSegment addTab(Tab tab) {
        final int index = getChildCount();
        TextView view = new TextView(getContext());
        view.setText(tab.mText);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) mViewPager.setCurrentItem(index);
                select(index);
            }
        });
        addView(view, mMode == MODE_FIXED ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (index == 0) select(0);
        return this;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(mode == MODE_FIXED ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Links to the pager; with useAdapterTitle the tabs are rebuilt from the adapter's page titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) addTab(new Tab(adapter.getPageTitle(i)));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setSelected(i == index);
            view.setTextColor(i == index ? Color.rgb(0x29, 0x9e, 0xe3) : Color.DKGRAY);
        }
    }
}
