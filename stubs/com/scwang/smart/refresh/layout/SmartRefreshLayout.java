// Stand-in for SmartRefreshLayout (io.github.scwang90 kernel, compiled against the old Support Library,
// which is not served here): a container of its content. Dragging down while the content can't scroll up
// pulls the content along; releasing after at least 64dp sets the state to Refreshing and calls the
// OnRefreshListener; finishRefresh() sets it back to None. No header view, no load-more.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private final int touchSlop, triggerDistance;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener listener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public RefreshState getState() { return state; }

    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    /** Load-more is not part of this stand-in. */
    public void setEnableLoadMore(boolean enabled) { }

    /**
     * Only resets the state here. The library also plays its finish animation and closes the
     * header.
     */
    public void finishRefresh() { state = RefreshState.None; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                if (dragging) offsetContent(Math.max(0, dy) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The content springs back at once on release, even when a refresh starts. The
                // library holds the header open until finishRefresh.
                offsetContent(0);
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= triggerDistance) {
                    state = RefreshState.Refreshing;
                    if (listener != null) listener.onRefresh(this);
                }
                dragging = false;
                break;
        }
        return true;
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (!dragging && state == RefreshState.None && ev.getY() - downY > touchSlop && !canScrollUp(this)) {
            dragging = true;
        }
    }

    private static boolean canScrollUp(View v) {
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) return true;
            }
        }
        return false;
    }

    private void offsetContent(float y) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(y);
    }
}
