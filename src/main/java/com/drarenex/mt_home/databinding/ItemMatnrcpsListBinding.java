/*
 * Binds the item_matnrcps_list layout, which has an image view and two text views under a
 * LinearLayout root. Inflate overloads create the tree and pass it to bind. bind finds all three
 * children in order and throws on the first that is absent. Callers use the fields to fill a row
 * and getRoot to display it.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemMatnrcpsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final TextView lblMatnr;

  @NonNull
  public final TextView lblMatnrDesc;

  /**
   * Private; bind is the only caller, so the three references are non-null.
   */
  private ItemMatnrcpsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSel,
      @NonNull TextView lblMatnr, @NonNull TextView lblMatnrDesc) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.lblMatnr = lblMatnr;
    this.lblMatnrDesc = lblMatnrDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatnrcpsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatnrcpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as this layout's root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_matnrcps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatnrcpsListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each search, so a break leaves it on the failing view. If imgSel is
    // missing, the lookup stops there and the text views are never searched.
    missingId: {
      id = R.id.imgSel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.lblMatnr;
      TextView lblMatnr = ViewBindings.findChildViewById(rootView, id);
      if (lblMatnr == null) {
        break missingId;
      }

      id = R.id.lblMatnrDesc;
      TextView lblMatnrDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblMatnrDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemMatnrcpsListBinding((LinearLayout) rootView, imgSel, lblMatnr, lblMatnrDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
