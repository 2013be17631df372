/*
 * Binds the activity_usertestpaper_list layout, whose only required child is the TitleBar. inflate
 * builds the tree and delegates to bind, which finds topbar and wraps it together with the root
 * LinearLayout.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ActivityUsertestpaperListBinding: 用户试卷列表 视图ViewBinding
 */
public final class ActivityUsertestpaperListBinding implements ViewBinding {
    /**
     * bind's argument, stored after a LinearLayout cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar topbar;

    private ActivityUsertestpaperListBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUsertestpaperListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUsertestpaperListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView attaches the root below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_usertestpaper_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUsertestpaperListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, any failure reports topbar.
            id = R.id.topbar;
            TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The cast runs only after topbar has been found, so a non-LinearLayout root fails
            // here with ClassCastException.
            return new ActivityUsertestpaperListBinding((LinearLayout) rootView, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
