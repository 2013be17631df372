/*
 * Binds the item_mater_lack_check layout, which has seven text views under a LinearLayout root.
 * Inflation goes through one of the inflate overloads, which hand the root to bind. bind searches
 * for each view in field order and constructs the holder only when none is missing. Callers then
 * set text through the public fields and show the view returned by getRoot.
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

public final class ItemMaterLackCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCreateDate;

  @NonNull
  public final TextView lblCreateTip;

  @NonNull
  public final TextView lblDemander;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblMaterCode;

  @NonNull
  public final TextView lblNeedDate;

  @NonNull
  public final TextView lblQuantity;

  /**
   * Private; instances come only from bind, so every reference is non-null.
   */
  private ItemMaterLackCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCreateDate, @NonNull TextView lblCreateTip,
      @NonNull TextView lblDemander, @NonNull TextView lblDrawCode,
      @NonNull TextView lblMaterCode, @NonNull TextView lblNeedDate,
      @NonNull TextView lblQuantity) {
    this.rootView = rootView;
    this.lblCreateDate = lblCreateDate;
    this.lblCreateTip = lblCreateTip;
    this.lblDemander = lblDemander;
    this.lblDrawCode = lblDrawCode;
    this.lblMaterCode = lblMaterCode;
    this.lblNeedDate = lblNeedDate;
    this.lblQuantity = lblQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterLackCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterLackCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false so the returned view is this layout's root,
    // which bind requires. Attaching is done afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mater_lack_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterLackCheckBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Because id is updated before every lookup, the break leaves it on the first view not found.
    // If lblDemander and lblQuantity are both missing, only lblDemander is reported, since the
    // search stops there.
    missingId: {
      id = R.id.lblCreateDate;
      TextView lblCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateDate == null) {
        break missingId;
      }

      id = R.id.lblCreateTip;
      TextView lblCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateTip == null) {
        break missingId;
      }

      id = R.id.lblDemander;
      TextView lblDemander = ViewBindings.findChildViewById(rootView, id);
      if (lblDemander == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblMaterCode;
      TextView lblMaterCode = ViewBindings.findChildViewById(rootView, id);
      if (lblMaterCode == null) {
        break missingId;
      }

      id = R.id.lblNeedDate;
      TextView lblNeedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNeedDate == null) {
        break missingId;
      }

      id = R.id.lblQuantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new ItemMaterLackCheckBinding((LinearLayout) rootView, lblCreateDate, lblCreateTip,
          lblDemander, lblDrawCode, lblMaterCode, lblNeedDate, lblQuantity);
    }
    // Resolves the integer ID to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
