/*
 * Exposes the views of a list-item layout whose root is a SwipeMenuLayout: a button, an inner
 * LinearLayout and six text views. Callers either inflate the layout through the inflate methods,
 * which then call bind, or give bind a view inflated elsewhere. bind finds every child by id
 * before anything is constructed, so code receiving the binding can use each field without null
 * checks. The fields are final and the class keeps no other state.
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

public final class ItemWorkovertimeListUserBinding implements ViewBinding {
  /**
   * Declared as SwipeMenuLayout so getRoot returns that type directly and callers can use its
   * methods without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * The lookup in bind assigns to this type, so a view under this id that is not a LinearLayout
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblBeginDate;

  @NonNull
  public final TextView lblBeginTime;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblEndTime;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblType;

  /**
   * Private; instances come only from bind once all eight children are found.
   */
  private ItemWorkovertimeListUserBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDel, @NonNull LinearLayout layoutItem, @NonNull TextView lblBeginDate,
      @NonNull TextView lblBeginTime, @NonNull TextView lblEndDate, @NonNull TextView lblEndTime,
      @NonNull TextView lblResult, @NonNull TextView lblType) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblBeginDate = lblBeginDate;
    this.lblBeginTime = lblBeginTime;
    this.lblEndDate = lblEndDate;
    this.lblEndTime = lblEndTime;
    this.lblResult = lblResult;
    this.lblType = lblType;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkovertimeListUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkovertimeListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below if requested, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_workovertime_list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkovertimeListUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start with the button, and the first id that does not resolve is the one reported.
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

      id = R.id.lblBeginDate;
      TextView lblBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginDate == null) {
        break missingId;
      }

      id = R.id.lblBeginTime;
      TextView lblBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginTime == null) {
        break missingId;
      }

      id = R.id.lblEndDate;
      TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDate == null) {
        break missingId;
      }

      id = R.id.lblEndTime;
      TextView lblEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lblEndTime == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a SwipeMenuLayout; otherwise a ClassCastException
      // is thrown here.
      return new ItemWorkovertimeListUserBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblBeginDate, lblBeginTime, lblEndDate, lblEndTime, lblResult, lblType);
    }
    // With btnDel present but layoutItem absent, id holds R.id.layoutItem and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
