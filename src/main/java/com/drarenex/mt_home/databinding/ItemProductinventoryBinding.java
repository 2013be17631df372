/*
 * Binds the item_productinventory layout, whose LinearLayout root also serves as layoutBack and
 * contains three TextViews found by id. inflate creates the root and passes it to bind. bind
 * returns an instance with every field set or throws a NullPointerException naming the first
 * absent child.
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

public final class ItemProductinventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView lblBatchNo;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblQuantity;

  private ItemProductinventoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull TextView lblBatchNo, @NonNull TextView lblDrawCode,
      @NonNull TextView lblQuantity) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.lblBatchNo = lblBatchNo;
    this.lblDrawCode = lblDrawCode;
    this.lblQuantity = lblQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductinventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductinventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind casts to
    // layoutBack.
    View root = inflater.inflate(R.layout.item_productinventory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductinventoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Cast ahead of the lookups, so a root that is not a LinearLayout throws ClassCastException
      // before any child check.
      LinearLayout layoutBack = (LinearLayout) rootView;

      id = R.id.lblBatchNo;
      TextView lblBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (lblBatchNo == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblQuantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      // rootView and layoutBack receive the same object.
      return new ItemProductinventoryBinding((LinearLayout) rootView, layoutBack, lblBatchNo,
          lblDrawCode, lblQuantity);
    }
    // id names the failed lookup, for example R.id.lblQuantity when lblBatchNo and lblDrawCode
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
