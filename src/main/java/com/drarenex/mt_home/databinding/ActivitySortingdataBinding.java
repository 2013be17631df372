/*
 * Builds the binding for the activity_sortingdata layout, which has four buttons, the layoutBack
 * and layoutSearch containers, the lblDatetime label and a TitleBar. inflate creates the tree, and
 * bind resolves each child in field order. If every child is present, bind wraps the views in an
 * immutable holder; otherwise it stops at the first gap and throws. getRoot hands back the same
 * LinearLayout that bind was given.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ActivitySortingdataBinding: 视图ViewBinding
 */
public final class ActivitySortingdataBinding implements ViewBinding {
    /**
     * Set from bind's argument through a LinearLayout cast, so a layout whose root is a different
     * type fails in bind rather than here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBegin;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnEnd;

    @NonNull
    public final Button btnOk;

    /**
     * Typed as RelativeLayout, unlike layoutSearch; if the XML element type differs, the generic
     * lookup in bind fails with a ClassCastException when it assigns the result.
     */
    @NonNull
    public final RelativeLayout layoutBack;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final TextView lblDatetime;

    @NonNull
    public final TitleBar topbar;

    private ActivitySortingdataBinding(@NonNull LinearLayout rootView, @NonNull Button btnBegin,
            @NonNull Button btnCancel, @NonNull Button btnEnd, @NonNull Button btnOk,
            @NonNull RelativeLayout layoutBack, @NonNull LinearLayout layoutSearch,
            @NonNull TextView lblDatetime, @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.btnBegin = btnBegin;
        this.btnCancel = btnCancel;
        this.btnEnd = btnEnd;
        this.btnOk = btnOk;
        this.layoutBack = layoutBack;
        this.layoutSearch = layoutSearch;
        this.lblDatetime = lblDatetime;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySortingdataBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySortingdataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never allowed to attach, which keeps one code path for both cases. When
        // attachToParent is true, addView does the attaching, and a null parent then fails with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_sortingdata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySortingdataBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a break jumps past the block, id still
        // holds the id that was not found. For example, if the four buttons and layoutBack resolve
        // but layoutSearch is absent, the message names layoutSearch and lblDatetime and topbar
        // are never searched.
        missingId: {
            id = R.id.btnBegin;
            Button btnBegin = ViewBindings.findChildViewById(rootView, id);
            if (btnBegin == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnEnd;
            Button btnEnd = ViewBindings.findChildViewById(rootView, id);
            if (btnEnd == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.layoutBack;
            RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.lblDatetime;
            TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
            if (lblDatetime == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Runs only after all eight children were found.
            return new ActivitySortingdataBinding((LinearLayout) rootView, btnBegin, btnCancel,
                    btnEnd, btnOk, layoutBack, layoutSearch, lblDatetime, topbar);
        }
        // The resource name is looked up only on the failure path, so a successful bind never
        // touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
