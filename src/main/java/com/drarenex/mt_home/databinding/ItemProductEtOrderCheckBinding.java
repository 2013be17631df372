/*
 * Binds the item_product_et_order_check layout by finding six TextViews under a LinearLayout root
 * and exposing them as public final fields. inflate builds the root from the layout resource and
 * passes it to bind. bind is also the entry point when a root view already exists. Either path
 * yields an instance whose six child fields are all found, or a NullPointerException naming the
 * first absent view.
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

public final class ItemProductEtOrderCheckBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblRemarks;

  @NonNull
  public final TextView lblSpeci;

  private ItemProductEtOrderCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView lblBatch,
      @NonNull TextView lblCode, @NonNull TextView lblName, @NonNull TextView lblNumber,
      @NonNull TextView lblRemarks, @NonNull TextView lblSpeci) {
    this.rootView = rootView;
    this.lblBatch = lblBatch;
    this.lblCode = lblCode;
    this.lblName = lblName;
    this.lblNumber = lblNumber;
    this.lblRemarks = lblRemarks;
    this.lblSpeci = lblSpeci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEtOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so layout parameters in the XML
    // root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductEtOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get parent-specific layout parameters
    // while bind still receives the root itself.
    View root = inflater.inflate(R.layout.item_product_et_order_check, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductEtOrderCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order from lblBatch to lblSpeci, so a layout missing both lblCode and
      // lblRemarks is reported as lblCode.
      id = R.id.lblBatch;
      TextView lblBatch = ViewBindings.findChildViewById(rootView, id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblRemarks;
      TextView lblRemarks = ViewBindings.findChildViewById(rootView, id);
      if (lblRemarks == null) {
        break missingId;
      }

      id = R.id.lblSpeci;
      TextView lblSpeci = ViewBindings.findChildViewById(rootView, id);
      if (lblSpeci == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ItemProductEtOrderCheckBinding((LinearLayout) rootView, lblBatch, lblCode, lblName,
          lblNumber, lblRemarks, lblSpeci);
    }
    // id holds the lookup that broke out of the block, for example R.id.lblName when batch and
    // code were found but name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
