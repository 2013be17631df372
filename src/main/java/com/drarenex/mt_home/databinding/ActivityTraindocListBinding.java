/*
 * Binds the activity_traindoc_list layout by holding its layoutSearch container, the lblDatetime
 * label and the TitleBar. inflate creates the tree, and bind resolves the three children in order,
 * throwing for the first one that is missing. getRoot returns the root LinearLayout.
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
 * ActivityTraindocListBinding: 培训文档列表 视图ViewBinding
 */
public final class ActivityTraindocListBinding implements ViewBinding {
    /**
     * Set from bind's argument; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final TextView lblDatetime;

    @NonNull
    public final TitleBar topbar;

    private ActivityTraindocListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutSearch, @NonNull TextView lblDatetime,
            @NonNull TitleBar topbar) {
        this.rootView = rootView;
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
    public static ActivityTraindocListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached and lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTraindocListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach happens through addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_traindoc_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTraindocListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the absent view's id. For example, a layout without lblDatetime
        // stops here, after layoutSearch, and topbar is never searched.
        missingId: {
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

            return new ActivityTraindocListBinding((LinearLayout) rootView, layoutSearch,
                    lblDatetime, topbar);
        }
        // Converts that id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
