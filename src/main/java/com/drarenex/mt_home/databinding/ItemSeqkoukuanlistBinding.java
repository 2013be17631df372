/*
 * Binds an inflated item_seqkoukuanlist row to typed references for its delete button, item layout
 * and six labels: lblAmount, lblCurrent, lblDate, lblKoukuanType, lblState and lblSupplier. The
 * inflate overloads only create the view tree; bind then resolves the eight children by id in
 * declaration order, leaving at the first absent one and throwing with its resource name. Only
 * when all eight are found is the binding constructed, with the root cast to SwipeMenuLayout, so
 * the layout's top element must be that type. References are final, so a binding always reflects
 * the single view tree it was built from.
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

  public final class ItemSeqkoukuanlistBinding implements ViewBinding {
    /**
     * Held privately; callers reach it through getRoot as a SwipeMenuLayout.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblAmount;

    @NonNull
    public final TextView lblCurrent;

    @NonNull
    public final TextView lblDate;

    @NonNull
    public final TextView lblKoukuanType;

    @NonNull
    public final TextView lblState;

    @NonNull
    public final TextView lblSupplier;

    /**
     * Private, so instances exist only through bind, after all eight children have been checked
     * for null.
     */
    private ItemSeqkoukuanlistBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
        @NonNull LinearLayout layoutItem, @NonNull TextView lblAmount,
        @NonNull TextView lblCurrent, @NonNull TextView lblDate, @NonNull TextView lblKoukuanType,
        @NonNull TextView lblState, @NonNull TextView lblSupplier) {
      this.rootView = rootView;
      this.btnDel = btnDel;
      this.layoutItem = layoutItem;
      this.lblAmount = lblAmount;
      this.lblCurrent = lblCurrent;
      this.lblDate = lblDate;
      this.lblKoukuanType = lblKoukuanType;
      this.lblState = lblState;
      this.lblSupplier = lblSupplier;
    }

    /**
     * Narrows ViewBinding's View return type to SwipeMenuLayout, so callers can use the swipe
     * container without casting.
     */
    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSeqkoukuanlistBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the row has no parent-derived layout params until a container
      // assigns them.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeqkoukuanlistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed with attach false so layout params come from it while the row is
      // returned; the addView below attaches it and requires a non-null parent when attachToParent
      // is true.
      View root = inflater.inflate(R.layout.item_seqkoukuanlist, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSeqkoukuanlistBinding bind(@NonNull View rootView) {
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

        // Third of eight lookups: a layout lacking both lblAmount and lblSupplier reports
        // lblAmount, since the block is left at the first miss.
        id = R.id.lblAmount;
        TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
        if (lblAmount == null) {
          break missingId;
        }

        id = R.id.lblCurrent;
        TextView lblCurrent = ViewBindings.findChildViewById(rootView, id);
        if (lblCurrent == null) {
          break missingId;
        }

        id = R.id.lblDate;
        TextView lblDate = ViewBindings.findChildViewById(rootView, id);
        if (lblDate == null) {
          break missingId;
        }

        id = R.id.lblKoukuanType;
        TextView lblKoukuanType = ViewBindings.findChildViewById(rootView, id);
        if (lblKoukuanType == null) {
          break missingId;
        }

        id = R.id.lblState;
        TextView lblState = ViewBindings.findChildViewById(rootView, id);
        if (lblState == null) {
          break missingId;
        }

        id = R.id.lblSupplier;
        TextView lblSupplier = ViewBindings.findChildViewById(rootView, id);
        if (lblSupplier == null) {
          break missingId;
        }

        // Unchecked cast; a root element that is not a SwipeMenuLayout throws ClassCastException
        // even though every child was found.
        return new ItemSeqkoukuanlistBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
            lblAmount, lblCurrent, lblDate, lblKoukuanType, lblState, lblSupplier);
      }
      // Resolves the id of the first missing child into its package:type/entry name for the
      // exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
