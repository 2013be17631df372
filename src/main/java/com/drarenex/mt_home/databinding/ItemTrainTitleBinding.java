/*
 * Binds the item_train_title layout. inflate builds the view tree and hands its root to bind,
 * which looks up the single required TextView by id and wraps it with the root in an immutable
 * holder. Callers use getRoot for the whole row and lblTitle3 for the text, without repeated
 * lookups.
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
public final class ItemTrainTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblTitle3;

    private ItemTrainTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTitle3) {
        this.rootView = rootView;
        this.lblTitle3 = lblTitle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params come from it, while false defers attaching
        // so the check below decides; attachToParent true needs a non-null parent because addView
        // is called on it.
        View root = inflater.inflate(R.layout.item_train_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.lblTitle3;
            TextView lblTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle3 == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout, else a ClassCastException is
            // thrown.
            return new ItemTrainTitleBinding((LinearLayout) rootView, lblTitle3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
