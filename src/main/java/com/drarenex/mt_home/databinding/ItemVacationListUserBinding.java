/*
 * Binds the item_vacation_list_user row layout, whose root is a SwipeMenuLayout from the
 * swipemenulib library holding a Button, an inner LinearLayout and five TextViews. inflate passes
 * the new root to bind, which resolves the seven children in order and throws naming the first
 * missing id. Because getRoot returns SwipeMenuLayout, callers get that type without a cast, while
 * btnDel and layoutItem are exposed as their own views alongside the labels.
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
public final class ItemVacationListUserBinding implements ViewBinding {
    /**
     * Typed as SwipeMenuLayout, so only layouts whose root is that class can be bound here.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblDatetime;

    @NonNull
    public final TextView lblDays;

    @NonNull
    public final TextView lblRemark;

    @NonNull
    public final TextView lblResult;

    @NonNull
    public final TextView lblType;

    private ItemVacationListUserBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
            @NonNull LinearLayout layoutItem, @NonNull TextView lblDatetime,
            @NonNull TextView lblDays, @NonNull TextView lblRemark, @NonNull TextView lblResult,
            @NonNull TextView lblType) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.layoutItem = layoutItem;
        this.lblDatetime = lblDatetime;
        this.lblDays = lblDays;
        this.lblRemark = lblRemark;
        this.lblResult = lblResult;
        this.lblType = lblType;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVacationListUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVacationListUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the root; attachToParent true requires one,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_vacation_list_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVacationListUserBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // btnDel is checked first, so if both it and a later view are absent, the message
            // names btnDel.
            id = R.id.btnDel;
            Button btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            // findChildViewById is generic, so the result is assigned to LinearLayout without an
            // explicit cast; a view with this id but of another type would fail at this
            // assignment.
            LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.lblDatetime;
            TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
            if (lblDatetime == null) {
                break missingId;
            }

            id = R.id.lblDays;
            TextView lblDays = ViewBindings.findChildViewById(rootView, id);
            if (lblDays == null) {
                break missingId;
            }

            id = R.id.lblRemark;
            TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
            if (lblRemark == null) {
                break missingId;
            }

            id = R.id.lblResult;
            TextView lblResult = ViewBindings.findChildViewById(rootView, id);
            if (lblResult == null) {
                break missingId;
            }

            id = R.id.lblType;
            TextView lblType = ViewBindings.findChildViewById(rootView, id);
            if (lblType == null) {
                break missingId;
            }

            // Passes arguments in field order; the root cast throws ClassCastException if the
            // layout root is not a SwipeMenuLayout.
            return new ItemVacationListUserBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
                    lblDatetime, lblDays, lblRemark, lblResult, lblType);
        }
        // Resolves the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
