/*
 * Binds the item_usertestpaper_list row layout, a LinearLayout holding three TextViews. Inflating
 * routes through bind, which checks lblDatetime, lblScore and lblState in that order. It either
 * returns a holder with all three or throws naming the first missing id, so a returned binding
 * never holds a null field.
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
public final class ItemUsertestpaperListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblDatetime;

    @NonNull
    public final TextView lblScore;

    @NonNull
    public final TextView lblState;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemUsertestpaperListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblDatetime, @NonNull TextView lblScore, @NonNull TextView lblState) {
        this.rootView = rootView;
        this.lblDatetime = lblDatetime;
        this.lblScore = lblScore;
        this.lblState = lblState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsertestpaperListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsertestpaperListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off here and done by hand below, so bind always receives the inflated
        // root itself rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.item_usertestpaper_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsertestpaperListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.lblDatetime;
            TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
            if (lblDatetime == null) {
                break missingId;
            }

            id = R.id.lblScore;
            TextView lblScore = ViewBindings.findChildViewById(rootView, id);
            if (lblScore == null) {
                break missingId;
            }

            // Example: if lblDatetime and lblScore exist but lblState does not, id is
            // R.id.lblState at the break and the message names lblState.
            id = R.id.lblState;
            TextView lblState = ViewBindings.findChildViewById(rootView, id);
            if (lblState == null) {
                break missingId;
            }

            return new ItemUsertestpaperListBinding((LinearLayout) rootView, lblDatetime, lblScore,
                    lblState);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
