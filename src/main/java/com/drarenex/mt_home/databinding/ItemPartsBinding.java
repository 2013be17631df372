/*
 * Holds direct references to the views of the item_parts layout: a swipe-menu root with a delete
 * button, an item row and four text labels. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each child by id in a fixed order and
 * calls the private constructor only after every lookup succeeds, so any instance has all six view
 * fields set.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

public final class ItemPartsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to SwipeMenuLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNums;

  @NonNull
  public final TextView lblSpecifications;

  @NonNull
  public final TextView lblUnit;

  private ItemPartsBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblName, @NonNull TextView lblNums,
      @NonNull TextView lblSpecifications, @NonNull TextView lblUnit) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblName = lblName;
    this.lblNums = lblNums;
    this.lblSpecifications = lblSpecifications;
    this.lblUnit = lblUnit;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens separately, so root stays the inflated layout rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btnDel;
      // findChildViewById searches the root's descendants for this id and yields null when none
      // matches. A miss skips the return and goes to the throw, with id still holding the id that
      // failed.
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblNums;
      TextView lblNums = ViewBindings.findChildViewById(rootView, id);
      if (lblNums == null) {
        break missingId;
      }

      id = R.id.lblSpecifications;
      TextView lblSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecifications == null) {
        break missingId;
      }

      id = R.id.lblUnit;
      TextView lblUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SwipeMenuLayout, even when every
      // child was found.
      return new ItemPartsBinding((SwipeMenuLayout) rootView, btnDel, layoutItem, lblName, lblNums,
          lblSpecifications, lblUnit);
    }
    // If btnDel and layoutItem exist but lblName does not, id still equals R.id.lblName here, so
    // the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
