/*
 * Holds the views of the item_pointsreward_exchange_list layout: a swipe-menu root with a delete
 * button, an item row and five labels. The two inflate overloads inflate that layout and delegate
 * to bind, and bind can also wrap a view inflated elsewhere. bind resolves seven children in a
 * fixed order and only then calls the private constructor, so every instance has all fields
 * populated. The first missing child ends binding with a NullPointerException naming its id.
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

public final class ItemPointsrewardExchangeListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the layout root to be a SwipeMenuLayout because it
   * casts to that type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblAwardName;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPoints;

  @NonNull
  public final TextView lblResult;

  private ItemPointsrewardExchangeListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDel, @NonNull LinearLayout layoutItem,
      @NonNull TextView lblApplyDatetime, @NonNull TextView lblAwardName, @NonNull TextView lblName,
      @NonNull TextView lblPoints, @NonNull TextView lblResult) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblAwardName = lblAwardName;
    this.lblName = lblName;
    this.lblPoints = lblPoints;
    this.lblResult = lblResult;
  }

  /**
   * Exposes the swipe container, not layoutItem, so code working through the ViewBinding interface
   * gets the whole row including its delete menu.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsrewardExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsrewardExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent decide the root's layout parameters
    // while returning the root itself. The explicit addView then attaches only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pointsreward_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsrewardExchangeListBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btnDel;
      // A null from findChildViewById means no descendant of rootView has this id; the break skips
      // the remaining six lookups.
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblApplyDatetime;
      TextView lblApplyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDatetime == null) {
        break missingId;
      }

      id = R.id.lblAwardName;
      TextView lblAwardName = ViewBindings.findChildViewById(rootView, id);
      if (lblAwardName == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblPoints;
      TextView lblPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblPoints == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SwipeMenuLayout, even though all
      // seven children were found.
      return new ItemPointsrewardExchangeListBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblApplyDatetime, lblAwardName, lblName, lblPoints, lblResult);
    }
    // If lblAwardName is absent, id equals R.id.lblAwardName and lblName, lblPoints and lblResult
    // are never searched, so the message names lblAwardName only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
