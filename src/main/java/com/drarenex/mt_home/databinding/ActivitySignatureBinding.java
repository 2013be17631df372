/*
 * Inflates or wraps the activity_signature layout and keeps typed references to its seven child
 * views. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id and then calls the private constructor, or throws naming the first id it
 * could not find. The fields are final and set once, so a binding exists only after every lookup
 * has succeeded.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.drarenex.mt_home.utils.SignatureView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ActivitySignatureBinding: 签名 视图ViewBinding
 */
public final class ActivitySignatureBinding implements ViewBinding {
    /**
     * Holds the view that bind received, cast to LinearLayout; the cast throws ClassCastException
     * if the layout's root is any other type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnRedo;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnUndo;

    @NonNull
    public final CheckBox chkAgree;

    @NonNull
    public final SignatureView signView;

    @NonNull
    public final TitleBar topbar;

    private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
            @NonNull Button btnRedo, @NonNull Button btnSubmit, @NonNull Button btnUndo,
            @NonNull CheckBox chkAgree, @NonNull SignatureView signView,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnRedo = btnRedo;
        this.btnSubmit = btnSubmit;
        this.btnUndo = btnUndo;
        this.chkAgree = chkAgree;
        this.signView = signView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is created without parent-derived layout params and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here.
        // The explicit addView below does the attaching, which means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id naming the first absent view. For example, if btnClear is found but btnRedo is not,
        // the exception reports btnRedo and the remaining five lookups never run.
        missingId: {
            id = R.id.btnClear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnRedo;
            Button btnRedo = ViewBindings.findChildViewById(rootView, id);
            if (btnRedo == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btnUndo;
            Button btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.chkAgree;
            CheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
            if (chkAgree == null) {
                break missingId;
            }

            id = R.id.signView;
            SignatureView signView = ViewBindings.findChildViewById(rootView, id);
            if (signView == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            return new ActivitySignatureBinding((LinearLayout) rootView, btnClear, btnRedo,
                    btnSubmit, btnUndo, chkAgree, signView, topbar);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
