/*
 * Wraps the activity_spotcheck layout: inflate builds the tree, and bind finds the submit button,
 * the lblCode and lblUser labels and the TitleBar. It then returns an immutable holder, or throws
 * for the first child it cannot find.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ActivitySpotcheckBinding: 抽查 视图ViewBinding
 */
public final class ActivitySpotcheckBinding implements ViewBinding {
    /**
     * Assigned the view passed to bind, cast to LinearLayout in that method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView lblCode;

    @NonNull
    public final TextView lblUser;

    @NonNull
    public final TitleBar topbar;

    private ActivitySpotcheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull TextView lblCode, @NonNull TextView lblUser, @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.lblCode = lblCode;
        this.lblUser = lblUser;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpotcheckBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpotcheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_spotcheck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpotcheckBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null; id then still holds that
        // lookup's id. For example, if lblCode is missing, btnSubmit was already found, and
        // lblUser and topbar are skipped.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.lblCode;
            TextView lblCode = ViewBindings.findChildViewById(rootView, id);
            if (lblCode == null) {
                break missingId;
            }

            id = R.id.lblUser;
            TextView lblUser = ViewBindings.findChildViewById(rootView, id);
            if (lblUser == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Only reached when all four children are non-null.
            return new ActivitySpotcheckBinding((LinearLayout) rootView, btnSubmit, lblCode, lblUser,
                    topbar);
        }
        // Converts the failing id to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
