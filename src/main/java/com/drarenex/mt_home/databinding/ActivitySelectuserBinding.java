/*
 * Gives typed access to the views of the activity_selectuser layout. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind looks up five required
 * children by id in a fixed order and builds the holder only when every lookup succeeds. If the
 * root is not a LinearLayout, or any id is absent, binding throws instead of returning.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Every field is final and assigned once in the private constructor, so the only way to get an
 * instance is through inflate or bind.
 */
public final class ActivitySelectuserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSelAll;

    @NonNull
    public final Button btnSelDis;

    @NonNull
    public final Button btnUnSel;

    @NonNull
    public final LinearLayout layoutSelBtn;

    @NonNull
    public final TitleBar topbar;

    private ActivitySelectuserBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelAll,
            @NonNull Button btnSelDis, @NonNull Button btnUnSel, @NonNull LinearLayout layoutSelBtn,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.btnSelAll = btnSelAll;
        this.btnSelDis = btnSelDis;
        this.btnUnSel = btnUnSel;
        this.layoutSelBtn = layoutSelBtn;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout, which is the view to hand to setContentView or to a
        // container.
        return rootView;
    }

    @NonNull
    public static ActivitySelectuserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectuserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching happens afterwards, so the view passed to bind
        // is the layout root and not the parent that inflate would return. With attachToParent
        // true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_selectuser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectuserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnSelAll;
            Button btnSelAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelAll == null) {
                break missingId;
            }

            id = R.id.btnSelDis;
            Button btnSelDis = ViewBindings.findChildViewById(rootView, id);
            if (btnSelDis == null) {
                break missingId;
            }

            id = R.id.btnUnSel;
            Button btnUnSel = ViewBindings.findChildViewById(rootView, id);
            if (btnUnSel == null) {
                break missingId;
            }

            id = R.id.layoutSelBtn;
            LinearLayout layoutSelBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelBtn == null) {
                break missingId;
            }

            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here.
            return new ActivitySelectuserBinding((LinearLayout) rootView, btnSelAll, btnSelDis,
                    btnUnSel, layoutSelBtn, topbar);
        }
        // Maps the failed id to its resource name, such as com.drarenex.mt_home:id/btnUnSel when
        // that button is the first one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
