/*
 * Binds the item_vacation_list_gm row layout, whose LinearLayout root holds six TextViews. inflate
 * builds the tree, optionally adds it to a parent, then calls bind, which resolves the six labels
 * in a set order. All six must be present, or a NullPointerException names the first gap. The
 * returned holder is immutable, so code filling a row sets text through these fields rather than
 * searching the tree again.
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

@SuppressWarnings("ALL")
public final class ItemVacationListGmBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the LinearLayout type rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblDatetime;

    @NonNull
    public final TextView lblDays;

    @NonNull
    public final TextView lblDeptName;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final TextView lblRemark;

    @NonNull
    public final TextView lblType;

    private ItemVacationListGmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblDatetime, @NonNull TextView lblDays,
            @NonNull TextView lblDeptName, @NonNull TextView lblName, @NonNull TextView lblRemark,
            @NonNull TextView lblType) {
        this.rootView = rootView;
        this.lblDatetime = lblDatetime;
        this.lblDays = lblDays;
        this.lblDeptName = lblDeptName;
        this.lblName = lblName;
        this.lblRemark = lblRemark;
        this.lblType = lblType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVacationListGmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVacationListGmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vacation_list_gm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVacationListGmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared; id is reassigned before each one
            // so that the break below carries the id of the view that was not found.
            id = R.id.lblDatetime;
            TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
            if (lblDatetime == null) {
                break missingId;
            }

            id = R.id.lblDays;
            TextView lblDays = ViewBindings.findChildViewById(rootView, id);
            if (lblDays == null) {
                break missingId;
            }

            id = R.id.lblDeptName;
            TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
            if (lblDeptName == null) {
                break missingId;
            }

            id = R.id.lblName;
            TextView lblName = ViewBindings.findChildViewById(rootView, id);
            if (lblName == null) {
                break missingId;
            }

            id = R.id.lblRemark;
            TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
            if (lblRemark == null) {
                break missingId;
            }

            // Last check; when it passes, every local is non-null and control falls through to the
            // return instead of the exception.
            id = R.id.lblType;
            TextView lblType = ViewBindings.findChildViewById(rootView, id);
            if (lblType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout, for
            // example when bind is given a view from another layout.
            return new ItemVacationListGmBinding((LinearLayout) rootView, lblDatetime, lblDays,
                    lblDeptName, lblName, lblRemark, lblType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
