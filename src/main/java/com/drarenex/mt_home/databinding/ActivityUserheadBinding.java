/*
 * Wraps the activity_userhead layout. It keeps the btnPhoto and btnSubmit buttons, the imgHead
 * ImageView, an XUIAlphaTextView label from the XUI library and the TitleBar. inflate creates the
 * views, bind resolves all five by id, and the private constructor stores them. A missing child
 * stops bind with an exception naming it.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

/**
 * ActivityUserheadBinding: 用户头像 视图ViewBinding
 */
public final class ActivityUserheadBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPhoto;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView imgHead;

    /**
     * Declared with the XUI library's XUIAlphaTextView type, so the element in the layout must be
     * that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final XUIAlphaTextView lblAgree;

    @NonNull
    public final TitleBar topbar;

    private ActivityUserheadBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhoto,
            @NonNull Button btnSubmit, @NonNull ImageView imgHead,
            @NonNull XUIAlphaTextView lblAgree, @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.btnPhoto = btnPhoto;
        this.btnSubmit = btnSubmit;
        this.imgHead = imgHead;
        this.lblAgree = lblAgree;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserheadBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent; the caller is responsible for attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserheadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so when asked, which requires parent to be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_userhead, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserheadBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break reports the view that was missing. For example,
        // if imgHead is absent, both buttons were already found, and lblAgree and topbar are
        // skipped.
        missingId: {
            id = R.id.btnPhoto;
            Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.imgHead;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.lblAgree;
            XUIAlphaTextView lblAgree = ViewBindings.findChildViewById(rootView, id);
            if (lblAgree == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ActivityUserheadBinding((LinearLayout) rootView, btnPhoto, btnSubmit, imgHead,
                    lblAgree, topbar);
        }
        // Turns the failing id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
