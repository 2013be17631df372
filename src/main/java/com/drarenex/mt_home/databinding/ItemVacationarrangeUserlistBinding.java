/*
 * Binds the item_vacationarrange_userlist row layout, rooted at a SwipeMenuLayout that holds a
 * Button, an inner LinearLayout and four TextViews. Both inflate overloads end in bind, which
 * resolves the six children in order and throws a NullPointerException naming the first missing
 * id, so a returned binding has every field set. getRoot returns the SwipeMenuLayout type, letting
 * callers use it without a cast.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

@SuppressWarnings("ALL")
public final class ItemVacationarrangeUserlistBinding implements ViewBinding {
    /**
     * Root type is fixed to SwipeMenuLayout; bind casts the given view to it.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblBeginDate;

    @NonNull
    public final TextView lblCreateDate;

    @NonNull
    public final TextView lblEndDate;

    @NonNull
    public final TextView lblSumDays;

    private ItemVacationarrangeUserlistBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull Button btnDel, @NonNull LinearLayout layoutItem,
            @NonNull TextView lblBeginDate, @NonNull TextView lblCreateDate,
            @NonNull TextView lblEndDate, @NonNull TextView lblSumDays) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.layoutItem = layoutItem;
        this.lblBeginDate = lblBeginDate;
        this.lblCreateDate = lblCreateDate;
        this.lblEndDate = lblEndDate;
        this.lblSumDays = lblSumDays;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVacationarrangeUserlistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVacationarrangeUserlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment is decided by attachToParent
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_vacationarrange_userlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVacationarrangeUserlistBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The order matters only for the error: the first null lookup sets which id the
            // message names.
            id = R.id.btnDel;
            Button btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            // Assigned as LinearLayout through the generic lookup; a view of another type with
            // this id would throw ClassCastException here.
            LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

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

            // When this passes, all six locals are non-null and control reaches the return.
            id = R.id.lblSumDays;
            TextView lblSumDays = ViewBindings.findChildViewById(rootView, id);
            if (lblSumDays == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a SwipeMenuLayout.
            return new ItemVacationarrangeUserlistBinding((SwipeMenuLayout) rootView, btnDel,
                    layoutItem, lblBeginDate, lblCreateDate, lblEndDate, lblSumDays);
        }
        // Example: a layout lacking only lblEndDate breaks with id equal to R.id.lblEndDate, and
        // the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
