/*
 * Turns the item_initialobject_info layout into one object holding four labels under a
 * LinearLayout root: description, index, item name and option. inflate creates the tree and hands
 * it to bind. bind searches for each label by id, in that order, and throws at the first one not
 * found. So every field of a returned binding is set.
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

public final class ItemInitialobjectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDescribe;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblOption;

  /**
   * All view parameters are TextViews, so the argument order in bind must match this list or
   * fields would silently point at the wrong labels.
   */
  private ItemInitialobjectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDescribe, @NonNull TextView lblIndex, @NonNull TextView lblItemName,
      @NonNull TextView lblOption) {
    this.rootView = rootView;
    this.lblDescribe = lblDescribe;
    this.lblIndex = lblIndex;
    this.lblItemName = lblItemName;
    this.lblOption = lblOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitialobjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitialobjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; a true attachToParent adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_initialobject_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitialobjectInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break keeps id on the first failed lookup: with lblDescribe and lblIndex found but
    // lblItemName missing, lblItemName is reported and lblOption is not searched.
    missingId: {
      id = R.id.lblDescribe;
      TextView lblDescribe = ViewBindings.findChildViewById(rootView, id);
      if (lblDescribe == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblOption;
      TextView lblOption = ViewBindings.findChildViewById(rootView, id);
      if (lblOption == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new ItemInitialobjectInfoBinding((LinearLayout) rootView, lblDescribe, lblIndex,
          lblItemName, lblOption);
    }
    // Converts the numeric id to its package:type/entry name so the exception names the missing
    // label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
