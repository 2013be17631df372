/*
 * Ties the activity_seqkoukuancreate layout to seven typed view fields: two LinearLayout rows, two
 * TextView labels, a TitleBar and two EditText inputs. Callers inflate the layout through either
 * inflate overload or hand an existing tree to bind. bind finds each child by id in declaration
 * order and constructs the holder once all seven are present. Otherwise it throws with the first
 * missing id.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Immutable after construction; the private constructor leaves inflate and bind as the only ways
 * to obtain an instance.
 */
public final class ActivitySeqkoukuancreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutSupplier;

    @NonNull
    public final LinearLayout layoutType;

    @NonNull
    public final TextView lblSupplier;

    @NonNull
    public final TextView lblType;

    @NonNull
    public final TitleBar topbar;

    @NonNull
    public final EditText txtAmount;

    @NonNull
    public final EditText txtRemark;

    private ActivitySeqkoukuancreateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutSupplier, @NonNull LinearLayout layoutType,
            @NonNull TextView lblSupplier, @NonNull TextView lblType, @NonNull TitleBar topbar,
            @NonNull EditText txtAmount, @NonNull EditText txtRemark) {
        this.rootView = rootView;
        this.layoutSupplier = layoutSupplier;
        this.layoutType = layoutType;
        this.lblSupplier = lblSupplier;
        this.lblType = lblType;
        this.topbar = topbar;
        this.txtAmount = txtAmount;
        this.txtRemark = txtRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivitySeqkoukuancreateBinding inflate(@NonNull LayoutInflater inflater) {
        // A shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeqkoukuancreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_seqkoukuancreate, parent, false);
        // attachToParent affects only whether the root is added to parent afterwards; the root
        // handed to bind is the same in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeqkoukuancreateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step overwrites id before its lookup, so after a break id holds exactly the id
            // that failed. With txtAmount absent, five lookups succeed and id ends as
            // R.id.txtAmount.
            id = R.id.layoutSupplier;
            LinearLayout layoutSupplier = ViewBindings.findChildViewById(rootView, id);
            if (layoutSupplier == null) {
                break missingId;
            }

            id = R.id.layoutType;
            LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
            if (layoutType == null) {
                break missingId;
            }

            id = R.id.lblSupplier;
            TextView lblSupplier = ViewBindings.findChildViewById(rootView, id);
            if (lblSupplier == null) {
                break missingId;
            }

            id = R.id.lblType;
            TextView lblType = ViewBindings.findChildViewById(rootView, id);
            if (lblType == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtRemark;
            EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
            if (txtRemark == null) {
                break missingId;
            }

            // All seven views are non-null here, but the root must still be a LinearLayout for the
            // cast to succeed.
            return new ActivitySeqkoukuancreateBinding((LinearLayout) rootView, layoutSupplier,
                    layoutType, lblSupplier, lblType, topbar, txtAmount, txtRemark);
        }
        // getResourceName gives the full package:id/name form, and that is what the error message
        // carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
