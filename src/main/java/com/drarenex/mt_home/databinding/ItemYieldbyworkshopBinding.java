/*
 * Binds three text views of a LinearLayout-rooted list-item layout into one object. Inflating goes
 * through the inflate methods, which pass the new view to bind; a view from elsewhere can go to
 * bind directly. bind looks the three ids up in declaration order, and the instance is only
 * created when all of them resolve.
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

public final class ItemYieldbyworkshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblWeight;

  @NonNull
  public final TextView lblWorkshop;

  /**
   * Only bind calls this, so no argument is ever null.
   */
  private ItemYieldbyworkshopBinding(@NonNull LinearLayout rootView, @NonNull TextView lblNumber,
      @NonNull TextView lblWeight, @NonNull TextView lblWorkshop) {
    this.rootView = rootView;
    this.lblNumber = lblNumber;
    this.lblWeight = lblWeight;
    this.lblWorkshop = lblWorkshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYieldbyworkshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYieldbyworkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below, used when attachToParent is true,
    // needs it non-null.
    View root = inflater.inflate(R.layout.item_yieldbyworkshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYieldbyworkshopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed check breaks out with id set to the view just searched for.
    missingId: {
      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      id = R.id.lblWorkshop;
      TextView lblWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkshop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemYieldbyworkshopBinding((LinearLayout) rootView, lblNumber, lblWeight,
          lblWorkshop);
    }
    // With lblNumber and lblWeight found and lblWorkshop missing, id equals R.id.lblWorkshop and
    // its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
