/*
 * Binds the item_schedule_list_user layout, whose root is a SwipeMenuLayout, to a delete button,
 * an inner LinearLayout and three TextViews. The inflate overloads create the tree and pass it to
 * bind, which checks the five IDs in order and throws a NullPointerException naming the first
 * missing one.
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

public final class ItemScheduleListUserBinding implements ViewBinding {
  /**
   * The root is typed as SwipeMenuLayout rather than LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblTime;

  /**
   * Private; only bind calls it, once all five lookups are non-null.
   */
  private ItemScheduleListUserBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblMonth, @NonNull TextView lblResult,
      @NonNull TextView lblTime) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblMonth = lblMonth;
    this.lblResult = lblResult;
    this.lblTime = lblTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null here; it only supplies layout params, and attaching happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleListUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves the missing view's ID in it for the
    // error message.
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

      id = R.id.lblMonth;
      TextView lblMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeMenuLayout.
      return new ItemScheduleListUserBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblMonth, lblResult, lblTime);
    }
    // Example: if btnDel is found but layoutItem is absent, id is left as R.id.layoutItem, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
