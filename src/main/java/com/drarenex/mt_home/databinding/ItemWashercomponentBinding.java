/*
 * Binds the item_washercomponent row layout, a LinearLayout with four TextViews. inflate creates
 * the tree and passes its root to bind, which looks up lblCreatedTime, lblPerson, lblState and
 * lblUser in that order. It returns a holder only when all four exist; otherwise it throws naming
 * the first id not found.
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
public final class ItemWashercomponentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblCreatedTime;

    @NonNull
    public final TextView lblPerson;

    @NonNull
    public final TextView lblState;

    @NonNull
    public final TextView lblUser;

    /**
     * Private; instances come only from bind, after each view has been found.
     */
    private ItemWashercomponentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblCreatedTime, @NonNull TextView lblPerson, @NonNull TextView lblState,
            @NonNull TextView lblUser) {
        this.rootView = rootView;
        this.lblCreatedTime = lblCreatedTime;
        this.lblPerson = lblPerson;
        this.lblState = lblState;
        this.lblUser = lblUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWashercomponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the caller places getRoot into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWashercomponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply the root's layout params, and false keeps the returned
        // view the layout's own root for bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_washercomponent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWashercomponentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still names the view that was
            // missing.
            id = R.id.lblCreatedTime;
            TextView lblCreatedTime = ViewBindings.findChildViewById(rootView, id);
            if (lblCreatedTime == null) {
                break missingId;
            }

            id = R.id.lblPerson;
            TextView lblPerson = ViewBindings.findChildViewById(rootView, id);
            if (lblPerson == null) {
                break missingId;
            }

            id = R.id.lblState;
            TextView lblState = ViewBindings.findChildViewById(rootView, id);
            if (lblState == null) {
                break missingId;
            }

            id = R.id.lblUser;
            TextView lblUser = ViewBindings.findChildViewById(rootView, id);
            if (lblUser == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemWashercomponentBinding((LinearLayout) rootView, lblCreatedTime, lblPerson,
                    lblState, lblUser);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
