/*
 * Binds an inflated item_safecheck_monitor_list row, giving typed access to a delete button, an
 * item layout and three labels. The inflate overloads only create the view tree and hand it to
 * bind, which resolves the five children by id one after another and fails fast on the first one
 * absent. The row's root must be a SwipeMenuLayout because bind casts it to that type. All
 * references are final and fixed at construction, so each binding belongs to exactly the view it
 * was bound from.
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

  public final class ItemSafecheckMonitorListBinding implements ViewBinding {
    /**
     * Private root reference; getRoot returns it typed as SwipeMenuLayout rather than plain View.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblCheck;

    @NonNull
    public final TextView lblCreaterName;

    @NonNull
    public final TextView lblDate;

    /**
     * Reachable only through bind, which guarantees that every argument has been found in the
     * layout.
     */
    private ItemSafecheckMonitorListBinding(@NonNull SwipeMenuLayout rootView,
        @NonNull Button btnDel, @NonNull LinearLayout layoutItem, @NonNull TextView lblCheck,
        @NonNull TextView lblCreaterName, @NonNull TextView lblDate) {
      this.rootView = rootView;
      this.btnDel = btnDel;
      this.layoutItem = layoutItem;
      this.lblCheck = lblCheck;
      this.lblCreaterName = lblCreaterName;
      this.lblDate = lblDate;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSafecheckMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience form with no parent; the result is detached and has no parent-derived layout
      // params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSafecheckMonitorListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and adding by hand below lets the parent supply layout params
      // while the method still returns the row's own binding. A null parent with attachToParent
      // true ends in a NullPointerException from addView.
      View root = inflater.inflate(R.layout.item_safecheck_monitor_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSafecheckMonitorListBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
        id = R.id.btnDel;
        Button btnDel = ViewBindings.findChildViewById(rootView, id);
        if (btnDel == null) {
          break missingId;
        }

        id = R.id.layoutItem;
        LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
        if (layoutItem == null) {
          break missingId;
        }

        // Lookups run in the order btnDel, layoutItem, lblCheck, lblCreaterName, lblDate; if both
        // lblCheck and lblDate are absent, the error names lblCheck because the block is left at
        // the first miss.
        id = R.id.lblCheck;
        TextView lblCheck = ViewBindings.findChildViewById(rootView, id);
        if (lblCheck == null) {
          break missingId;
        }

        id = R.id.lblCreaterName;
        TextView lblCreaterName = ViewBindings.findChildViewById(rootView, id);
        if (lblCreaterName == null) {
          break missingId;
        }

        id = R.id.lblDate;
        TextView lblDate = ViewBindings.findChildViewById(rootView, id);
        if (lblDate == null) {
          break missingId;
        }

        // Throws ClassCastException if the root element of the layout is not a SwipeMenuLayout.
        return new ItemSafecheckMonitorListBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
            lblCheck, lblCreaterName, lblDate);
      }
      // id still holds the value set just before the failed lookup, which is how the message names
      // the right view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
