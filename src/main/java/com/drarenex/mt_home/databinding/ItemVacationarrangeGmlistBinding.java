/*
 * Binds the item_vacationarrange_gmlist row layout: a LinearLayout root with five TextViews and a
 * plain View named viewUnRead. inflate hands the inflated root to bind, which resolves the six
 * children in a fixed order. It either builds the holder or throws a NullPointerException naming
 * the first absent id. Callers keep the returned binding and reach each child through its final
 * field.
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
public final class ItemVacationarrangeGmlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblBeginDate;

    @NonNull
    public final TextView lblCreateDate;

    @NonNull
    public final TextView lblEndDate;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final TextView lblSumDays;

    /**
     * Declared as View rather than a widget subclass, so a view of any type with this id satisfies
     * bind.
     */
    @NonNull
    public final View viewUnRead;

    /**
     * Private; bind is the only path in, and it supplies every argument already checked for null.
     */
    private ItemVacationarrangeGmlistBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblBeginDate, @NonNull TextView lblCreateDate,
            @NonNull TextView lblEndDate, @NonNull TextView lblName, @NonNull TextView lblSumDays,
            @NonNull View viewUnRead) {
        this.rootView = rootView;
        this.lblBeginDate = lblBeginDate;
        this.lblCreateDate = lblCreateDate;
        this.lblEndDate = lblEndDate;
        this.lblName = lblName;
        this.lblSumDays = lblSumDays;
        this.viewUnRead = viewUnRead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVacationarrangeGmlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVacationarrangeGmlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps inflate returning the layout's own root; attaching is done just below
        // when asked, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vacationarrange_gmlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVacationarrangeGmlistBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.lblBeginDate;
            TextView lblBeginDate = ViewBindings.findChildViewById(rootView, id);
            if (lblBeginDate == null) {
                break missingId;
            }

            id = R.id.lblCreateDate;
            TextView lblCreateDate = ViewBindings.findChildViewById(rootView, id);
            if (lblCreateDate == null) {
                break missingId;
            }

            id = R.id.lblEndDate;
            TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
            if (lblEndDate == null) {
                break missingId;
            }

            id = R.id.lblName;
            TextView lblName = ViewBindings.findChildViewById(rootView, id);
            if (lblName == null) {
                break missingId;
            }

            id = R.id.lblSumDays;
            TextView lblSumDays = ViewBindings.findChildViewById(rootView, id);
            if (lblSumDays == null) {
                break missingId;
            }

            // Last lookup; reaching it means the five labels were found, so a failure here reports
            // viewUnRead.
            id = R.id.viewUnRead;
            View viewUnRead = ViewBindings.findChildViewById(rootView, id);
            if (viewUnRead == null) {
                break missingId;
            }

            // Arguments follow the field order; the cast fails with ClassCastException if the root
            // is not a LinearLayout.
            return new ItemVacationarrangeGmlistBinding((LinearLayout) rootView, lblBeginDate,
                    lblCreateDate, lblEndDate, lblName, lblSumDays, viewUnRead);
        }
        // Only reached via break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
