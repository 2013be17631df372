/*
 * Keeps typed references to the three text labels of the item_payslip layout and to its
 * LinearLayout root. Both inflate overloads inflate that layout and hand it to bind, which can
 * also wrap a view inflated elsewhere. bind checks the labels in the order amount, index, item,
 * and returns a holder only if all three exist.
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

public final class ItemPayslipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblItem;

  private ItemPayslipBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAmount,
      @NonNull TextView lblIndex, @NonNull TextView lblItem) {
    this.rootView = rootView;
    this.lblAmount = lblAmount;
    this.lblIndex = lblIndex;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the view by hand keeps root pointing at
    // the inflated layout instead of the container.
    View root = inflater.inflate(R.layout.item_payslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayslipBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.lblAmount;
      // A null here means the layout has no view with this id among the root's descendants, and
      // the block is left at once.
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblItem;
      TextView lblItem = ViewBindings.findChildViewById(rootView, id);
      if (lblItem == null) {
        break missingId;
      }

      return new ItemPayslipBinding((LinearLayout) rootView, lblAmount, lblIndex, lblItem);
    }
    // With lblAmount present and lblIndex absent, id equals R.id.lblIndex and lblItem is never
    // looked up, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
