/*
 * Binds the item_attendcheckorderuser layout, whose root is a SwipeMenuLayout rather than a
 * LinearLayout, to five children: a Button, a LinearLayout and three TextViews. inflate creates
 * the tree and passes its root to bind. bind looks up the children below that root in field order
 * and stores them with the root cast to SwipeMenuLayout. getRoot returns that narrower type, so
 * callers can use it without casting.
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

public final class ItemAttendcheckorderuserBinding implements ViewBinding {
  /**
   * The root received by bind, kept as SwipeMenuLayout so getRoot can return it with that type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView lblCheckTime;

  @NonNull
  public final TextView lblReason;

  @NonNull
  public final TextView lblResult;

  private ItemAttendcheckorderuserBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDel, @NonNull LinearLayout layoutInfo, @NonNull TextView lblCheckTime,
      @NonNull TextView lblReason, @NonNull TextView lblResult) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutInfo = layoutInfo;
    this.lblCheckTime = lblCheckTime;
    this.lblReason = lblReason;
    this.lblResult = lblResult;
  }

  /**
   * Returns SwipeMenuLayout, a narrower type than the View the interface requires, which Java
   * allows as a covariant return.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendcheckorderuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendcheckorderuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the swipe root; addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_attendcheckorderuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendcheckorderuserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.lblCheckTime;
      TextView lblCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckTime == null) {
        break missingId;
      }

      id = R.id.lblReason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      // Runs after all five lookups succeed; a root that is not a SwipeMenuLayout throws
      // ClassCastException here.
      return new ItemAttendcheckorderuserBinding((SwipeMenuLayout) rootView, btnDel, layoutInfo,
          lblCheckTime, lblReason, lblResult);
    }
    // Turns the id of the first missing child into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
