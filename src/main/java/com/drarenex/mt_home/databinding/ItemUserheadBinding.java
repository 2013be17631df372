/*
 * Binds the item_userhead layout to an ImageView and a TextView. Either inflate overload builds
 * the tree and passes its root to bind, which resolves both children by id in a fixed order and
 * fails fast on the first one absent. The resulting holder keeps final references, so later code
 * reads imgHead and lblUserTitle directly.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

@SuppressWarnings("ALL")
public final class ItemUserheadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final TextView lblUserTitle;

    private ItemUserheadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
            @NonNull TextView lblUserTitle) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.lblUserTitle = lblUserTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserheadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserheadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_userhead, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserheadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.imgHead;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            // Reached only when imgHead was found; id now holds this view's id, so a miss here is
            // reported under lblUserTitle, not imgHead.
            id = R.id.lblUserTitle;
            TextView lblUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblUserTitle == null) {
                break missingId;
            }

            return new ItemUserheadBinding((LinearLayout) rootView, imgHead, lblUserTitle);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
