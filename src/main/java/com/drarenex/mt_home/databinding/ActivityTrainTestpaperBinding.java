/*
 * Wraps the activity_train_testpaper layout, keeping the layoutScore and layoutTimeCnt rows, the
 * lblSumScore and lblTimeCnt labels and the TitleBar. bind is the single place where children are
 * resolved; both inflate overloads end there. A binding is either complete, with all five
 * references non-null, or not created at all, because a missing child makes bind throw before the
 * constructor runs.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ActivityTrainTestpaperBinding: 视图ViewBinding
 */
public final class ActivityTrainTestpaperBinding implements ViewBinding {
    /**
     * The root view given to bind, cast to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container rows and the labels they hold are bound separately; each must exist in the layout
     * with exactly this id.
     */
    @NonNull
    public final LinearLayout layoutScore;

    @NonNull
    public final LinearLayout layoutTimeCnt;

    @NonNull
    public final TextView lblSumScore;

    @NonNull
    public final TextView lblTimeCnt;

    @NonNull
    public final TitleBar topbar;

    private ActivityTrainTestpaperBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutScore, @NonNull LinearLayout layoutTimeCnt,
            @NonNull TextView lblSumScore, @NonNull TextView lblTimeCnt,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.layoutScore = layoutScore;
        this.layoutTimeCnt = layoutTimeCnt;
        this.lblSumScore = lblSumScore;
        this.lblTimeCnt = lblTimeCnt;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainTestpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainTestpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; addView performs the attach, so passing a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_train_testpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainTestpaperBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first, so after a break, id identifies the missing view. For
        // example, if layoutScore and layoutTimeCnt resolve but lblSumScore does not, the
        // exception names lblSumScore and the last two lookups are skipped.
        missingId: {
            id = R.id.layoutScore;
            LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutScore == null) {
                break missingId;
            }

            id = R.id.layoutTimeCnt;
            LinearLayout layoutTimeCnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeCnt == null) {
                break missingId;
            }

            id = R.id.lblSumScore;
            TextView lblSumScore = ViewBindings.findChildViewById(rootView, id);
            if (lblSumScore == null) {
                break missingId;
            }

            id = R.id.lblTimeCnt;
            TextView lblTimeCnt = ViewBindings.findChildViewById(rootView, id);
            if (lblTimeCnt == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Runs only when all five children were found.
            return new ActivityTrainTestpaperBinding((LinearLayout) rootView, layoutScore,
                    layoutTimeCnt, lblSumScore, lblTimeCnt, topbar);
        }
        // Builds the error text from the resource name of whichever id stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
