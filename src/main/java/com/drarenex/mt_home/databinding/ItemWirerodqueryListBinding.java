/*
 * Binds the item_wirerodquery_list row layout, a LinearLayout with four TextViews. Either inflate
 * overload ends in bind, which resolves lblIndex, lblName, lblOrderType and lblWeight in order. It
 * throws a NullPointerException naming the first missing id, so a returned binding has all four
 * fields non-null.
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
public final class ItemWirerodqueryListBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the given root to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblIndex;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final TextView lblOrderType;

    @NonNull
    public final TextView lblWeight;

    private ItemWirerodqueryListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblIndex,
            @NonNull TextView lblName, @NonNull TextView lblOrderType,
            @NonNull TextView lblWeight) {
        this.rootView = rootView;
        this.lblIndex = lblIndex;
        this.lblName = lblName;
        this.lblOrderType = lblOrderType;
        this.lblWeight = lblWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWirerodqueryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWirerodqueryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wirerodquery_list, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWirerodqueryListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.lblIndex;
            TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
            if (lblIndex == null) {
                break missingId;
            }

            // Reached only when lblIndex was found; from here on, a miss is reported under this
            // view's id instead.
            id = R.id.lblName;
            TextView lblName = ViewBindings.findChildViewById(rootView, id);
            if (lblName == null) {
                break missingId;
            }

            id = R.id.lblOrderType;
            TextView lblOrderType = ViewBindings.findChildViewById(rootView, id);
            if (lblOrderType == null) {
                break missingId;
            }

            // Final lookup; when it succeeds, control skips the throw and returns the filled
            // holder.
            id = R.id.lblWeight;
            TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
            if (lblWeight == null) {
                break missingId;
            }

            return new ItemWirerodqueryListBinding((LinearLayout) rootView, lblIndex, lblName,
                    lblOrderType, lblWeight);
        }
        // Example: with lblOrderType absent, the break happens after lblName is found, id is
        // R.id.lblOrderType, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
