/*
 * Provides typed access to the five labels of the item_position_stock_line layout under a
 * LinearLayout root. Both inflate overloads inflate this layout and then call bind, and bind also
 * works on a view inflated elsewhere. bind looks up line, no-stock count, position count, stock
 * count and stock ratio in that order. It builds the holder only if every label is present;
 * otherwise it throws a NullPointerException carrying the first missing id's resource name.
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

public final class ItemPositionStockLineBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind fills it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblLine;

  @NonNull
  public final TextView lblNoStockCount;

  @NonNull
  public final TextView lblPosCount;

  @NonNull
  public final TextView lblStockCount;

  @NonNull
  public final TextView lblStockRatio;

  private ItemPositionStockLineBinding(@NonNull LinearLayout rootView, @NonNull TextView lblLine,
      @NonNull TextView lblNoStockCount, @NonNull TextView lblPosCount,
      @NonNull TextView lblStockCount, @NonNull TextView lblStockRatio) {
    this.rootView = rootView;
    this.lblLine = lblLine;
    this.lblNoStockCount = lblNoStockCount;
    this.lblPosCount = lblPosCount;
    this.lblStockCount = lblStockCount;
    this.lblStockRatio = lblStockRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionStockLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no container and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionStockLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is a separate step so
    // root remains the inflated layout, and a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_position_stock_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionStockLineBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.lblLine;
      // Each lookup is confined to rootView's descendants; a null result jumps straight to the
      // error path with id holding this lookup.
      TextView lblLine = ViewBindings.findChildViewById(rootView, id);
      if (lblLine == null) {
        break missingId;
      }

      id = R.id.lblNoStockCount;
      TextView lblNoStockCount = ViewBindings.findChildViewById(rootView, id);
      if (lblNoStockCount == null) {
        break missingId;
      }

      id = R.id.lblPosCount;
      TextView lblPosCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPosCount == null) {
        break missingId;
      }

      id = R.id.lblStockCount;
      TextView lblStockCount = ViewBindings.findChildViewById(rootView, id);
      if (lblStockCount == null) {
        break missingId;
      }

      id = R.id.lblStockRatio;
      TextView lblStockRatio = ViewBindings.findChildViewById(rootView, id);
      if (lblStockRatio == null) {
        break missingId;
      }

      // All five labels exist; a root that is not a LinearLayout still throws ClassCastException
      // at this cast.
      return new ItemPositionStockLineBinding((LinearLayout) rootView, lblLine, lblNoStockCount,
          lblPosCount, lblStockCount, lblStockRatio);
    }
    // For example, with lblLine and lblNoStockCount found but lblPosCount missing, id is
    // R.id.lblPosCount and the later two labels are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
