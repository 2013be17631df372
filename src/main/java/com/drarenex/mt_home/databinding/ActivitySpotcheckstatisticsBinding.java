/*
 * Binds the activity_spotcheckstatistics layout, which has three LinearLayout rows (layoutBegin,
 * layoutDept, layoutEnd), six TextView labels and a TitleBar. inflate produces the view tree and
 * delegates to bind. bind resolves the ten children one after another, and the private constructor
 * stores them once all are found. If any child is absent, no binding is created: bind throws a
 * NullPointerException that names the first missing id in lookup order. getRoot exposes the
 * LinearLayout that bind was handed.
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
 * ActivitySpotcheckstatisticsBinding: 抽查统计 视图ViewBinding
 */
public final class ActivitySpotcheckstatisticsBinding implements ViewBinding {
    /**
     * Comes from bind's rootView argument through a LinearLayout cast; a different root type makes
     * bind throw ClassCastException after the children are resolved.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three row containers are kept separately from the labels inside them, so code can reach
     * either the row or its text.
     */
    @NonNull
    public final LinearLayout layoutBegin;

    @NonNull
    public final LinearLayout layoutDept;

    @NonNull
    public final LinearLayout layoutEnd;

    @NonNull
    public final TextView lblAllCnt;

    @NonNull
    public final TextView lblBegin;

    @NonNull
    public final TextView lblCheckCnt;

    @NonNull
    public final TextView lblDept;

    @NonNull
    public final TextView lblEnd;

    /**
     * The field name keeps the layout id exactly as lblpercentCheck, including its lowercase p;
     * renaming the id in the layout renames this field.
     */
    @NonNull
    public final TextView lblpercentCheck;

    @NonNull
    public final TitleBar topbar;

    private ActivitySpotcheckstatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutBegin, @NonNull LinearLayout layoutDept,
            @NonNull LinearLayout layoutEnd, @NonNull TextView lblAllCnt,
            @NonNull TextView lblBegin, @NonNull TextView lblCheckCnt, @NonNull TextView lblDept,
            @NonNull TextView lblEnd, @NonNull TextView lblpercentCheck,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.layoutBegin = layoutBegin;
        this.layoutDept = layoutDept;
        this.layoutEnd = layoutEnd;
        this.lblAllCnt = lblAllCnt;
        this.lblBegin = lblBegin;
        this.lblCheckCnt = lblCheckCnt;
        this.lblDept = lblDept;
        this.lblEnd = lblEnd;
        this.lblpercentCheck = lblpercentCheck;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpotcheckstatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params; the caller adds the root where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpotcheckstatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false every time; addView below attaches
        // instead, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_spotcheckstatistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpotcheckstatisticsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being searched, so a break reports that exact view. For
        // example, if every lookup through lblEnd succeeds and lblpercentCheck is absent, the
        // message names lblpercentCheck and topbar is never checked. When several views are
        // missing, only the earliest in this order is reported.
        missingId: {
            id = R.id.layoutBegin;
            LinearLayout layoutBegin = ViewBindings.findChildViewById(rootView, id);
            if (layoutBegin == null) {
                break missingId;
            }

            id = R.id.layoutDept;
            LinearLayout layoutDept = ViewBindings.findChildViewById(rootView, id);
            if (layoutDept == null) {
                break missingId;
            }

            id = R.id.layoutEnd;
            LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnd == null) {
                break missingId;
            }

            id = R.id.lblAllCnt;
            TextView lblAllCnt = ViewBindings.findChildViewById(rootView, id);
            if (lblAllCnt == null) {
                break missingId;
            }

            id = R.id.lblBegin;
            TextView lblBegin = ViewBindings.findChildViewById(rootView, id);
            if (lblBegin == null) {
                break missingId;
            }

            id = R.id.lblCheckCnt;
            TextView lblCheckCnt = ViewBindings.findChildViewById(rootView, id);
            if (lblCheckCnt == null) {
                break missingId;
            }

            id = R.id.lblDept;
            TextView lblDept = ViewBindings.findChildViewById(rootView, id);
            if (lblDept == null) {
                break missingId;
            }

            id = R.id.lblEnd;
            TextView lblEnd = ViewBindings.findChildViewById(rootView, id);
            if (lblEnd == null) {
                break missingId;
            }

            id = R.id.lblpercentCheck;
            TextView lblpercentCheck = ViewBindings.findChildViewById(rootView, id);
            if (lblpercentCheck == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Reached only with all ten children non-null.
            return new ActivitySpotcheckstatisticsBinding((LinearLayout) rootView, layoutBegin,
                    layoutDept, layoutEnd, lblAllCnt, lblBegin, lblCheckCnt, lblDept, lblEnd,
                    lblpercentCheck, topbar);
        }
        // Maps the failing numeric id to its resource name; this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
