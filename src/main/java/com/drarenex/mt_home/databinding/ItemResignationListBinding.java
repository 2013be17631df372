/*
 * Gives typed access to the item_resignation_list layout: a SwipeMenuLayout root with a delete
 * Button, a LinearLayout and four TextViews. Each inflate path passes the new root to bind, which
 * looks up all six children in field order. bind returns a binding only when every one is found,
 * and otherwise throws with the first missing id. Callers read the fields to attach listeners and
 * text, and use getRoot() to place the row.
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

public final class ItemResignationListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * A container among the bound views; bind treats its absence as an error just like a missing
   * label.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblApplyDate;

  @NonNull
  public final TextView lblApplyName;

  @NonNull
  public final TextView lblReason;

  @NonNull
  public final TextView lblResignDate;

  private ItemResignationListBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblApplyDate,
      @NonNull TextView lblApplyName, @NonNull TextView lblReason,
      @NonNull TextView lblResignDate) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblApplyDate = lblApplyDate;
    this.lblApplyName = lblApplyName;
    this.lblReason = lblReason;
    this.lblResignDate = lblResignDate;
  }

  /**
   * Returns the SwipeMenuLayout type instead of View; the instance is the one bind was given.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResignationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResignationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the SwipeMenuLayout root; parent
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.item_resignation_list, parent, false);
    // This branch calls addView on parent, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResignationListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // btnDel is searched first and lblResignDate last; with btnDel, layoutItem and lblApplyDate
    // found and lblApplyName absent, id remains R.id.lblApplyName and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblApplyDate;
      TextView lblApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDate == null) {
        break missingId;
      }

      id = R.id.lblApplyName;
      TextView lblApplyName = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyName == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lblResignDate;
      TextView lblResignDate = ViewBindings.findChildViewById(rootView, id);
      if (lblResignDate == null) {
        break missingId;
      }

      // Every child was found; the cast fails with ClassCastException unless the root really is a
      // SwipeMenuLayout.
      return new ItemResignationListBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblApplyDate, lblApplyName, lblReason, lblResignDate);
    }
    // The missing view's int id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
