/*
 * Binds the item_product_exception_transfer_order_list layout, finding four TextViews under a
 * LinearLayout root and keeping them in public final fields. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, then call bind. bind returns an
 * instance only when every child is present, otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class ItemProductExceptionTransferOrderListBinding implements ViewBinding {
  /**
   * Held for getRoot; the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblMan;

  @NonNull
  public final TextView lblReason;

  private ItemProductExceptionTransferOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCode, @NonNull TextView lblDatetime, @NonNull TextView lblMan,
      @NonNull TextView lblReason) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDatetime = lblDatetime;
    this.lblMan = lblMan;
    this.lblReason = lblReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductExceptionTransferOrderListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductExceptionTransferOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and bind checks that root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_product_exception_transfer_order_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductExceptionTransferOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in field order, so lblCode is reported before lblDatetime, lblMan or lblReason
      // when several are absent.
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblMan;
      TextView lblMan = ViewBindings.findChildViewById(rootView, id);
      if (lblMan == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemProductExceptionTransferOrderListBinding((LinearLayout) rootView, lblCode,
          lblDatetime, lblMan, lblReason);
    }
    // Only a break reaches here, so id names the failed view, such as R.id.lblReason when the
    // first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
