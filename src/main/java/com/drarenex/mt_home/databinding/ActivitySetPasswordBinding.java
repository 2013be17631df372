/*
 * Gives typed access to the activity_set_password layout: a button, a LinearLayout row, a TitleBar
 * and three EditText fields. Both inflate overloads create the tree from that layout and route it
 * through bind. bind checks each required id in order and builds the holder only if every one
 * resolves. The first absent id ends the call with a NullPointerException.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Holds view references only; reading the EditText contents is up to the code that owns the
 * binding.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final LinearLayout layoutOldPwd;

    @NonNull
    public final TitleBar topbar;

    @NonNull
    public final EditText txtNewPwd;

    @NonNull
    public final EditText txtOldPwd;

    @NonNull
    public final EditText txtRePwd;

    private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
            @NonNull LinearLayout layoutOldPwd, @NonNull TitleBar topbar,
            @NonNull EditText txtNewPwd, @NonNull EditText txtOldPwd, @NonNull EditText txtRePwd) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.layoutOldPwd = layoutOldPwd;
        this.topbar = topbar;
        this.txtNewPwd = txtNewPwd;
        this.txtOldPwd = txtOldPwd;
        this.txtRePwd = txtRePwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Hands back the LinearLayout root captured in bind.
        return rootView;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        // Needs a non-null parent when attachToParent is true. Attaching after inflation leaves
        // bind with the layout root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            // If both layoutOldPwd and txtOldPwd were absent, the error would name layoutOldPwd,
            // since it is checked before topbar and txtOldPwd.
            id = R.id.layoutOldPwd;
            LinearLayout layoutOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (layoutOldPwd == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txtNewPwd;
            EditText txtNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (txtNewPwd == null) {
                break missingId;
            }

            id = R.id.txtOldPwd;
            EditText txtOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (txtOldPwd == null) {
                break missingId;
            }

            id = R.id.txtRePwd;
            EditText txtRePwd = ViewBindings.findChildViewById(rootView, id);
            if (txtRePwd == null) {
                break missingId;
            }

            // The root view given to bind must be a LinearLayout or this cast throws.
            return new ActivitySetPasswordBinding((LinearLayout) rootView, btnOK, layoutOldPwd,
                    topbar, txtNewPwd, txtOldPwd, txtRePwd);
        }
        // Converts the id left by the failed check into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
