/*
 * Binds the item_matnrstockcps_list layout, which has four text views under a LinearLayout root.
 * Either inflate overload hands the freshly inflated root to bind, and an existing view can be
 * passed to bind directly. bind resolves the four IDs in a fixed order and throws on the first one
 * missing. The returned holder gives public access to the labels and to the root through getRoot.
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

public final class ItemMatnrstockcpsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCharg;

  @NonNull
  public final TextView lblClabs;

  @NonNull
  public final TextView lblLgort;

  @NonNull
  public final TextView lblMatnrDesc;

  /**
   * Private; instances exist only through bind, after all four lookups succeeded.
   */
  private ItemMatnrstockcpsListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCharg,
      @NonNull TextView lblClabs, @NonNull TextView lblLgort, @NonNull TextView lblMatnrDesc) {
    this.rootView = rootView;
    this.lblCharg = lblCharg;
    this.lblClabs = lblClabs;
    this.lblLgort = lblLgort;
    this.lblMatnrDesc = lblMatnrDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatnrstockcpsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatnrstockcpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this is always the layout's root, which bind needs. A true
    // flag attaches by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_matnrstockcps_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatnrstockcpsListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID first, so a break leaves id on the absent view. With lblLgort
    // missing, lblCharg and lblClabs are dropped and lblLgort is reported.
    missingId: {
      id = R.id.lblCharg;
      TextView lblCharg = ViewBindings.findChildViewById(rootView, id);
      if (lblCharg == null) {
        break missingId;
      }

      id = R.id.lblClabs;
      TextView lblClabs = ViewBindings.findChildViewById(rootView, id);
      if (lblClabs == null) {
        break missingId;
      }

      id = R.id.lblLgort;
      TextView lblLgort = ViewBindings.findChildViewById(rootView, id);
      if (lblLgort == null) {
        break missingId;
      }

      id = R.id.lblMatnrDesc;
      TextView lblMatnrDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblMatnrDesc == null) {
        break missingId;
      }

      return new ItemMatnrstockcpsListBinding((LinearLayout) rootView, lblCharg, lblClabs, lblLgort,
          lblMatnrDesc);
    }
    // Turns the integer ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
