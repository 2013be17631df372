/*
 * Wraps the item_schedule_user_manager layout, whose root is a SwipeMenuLayout from the
 * swipemenulib library holding a delete button and a user name label. inflate builds the tree and
 * bind resolves both children, returning a binding or throwing for the first child that is absent.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

public final class ItemScheduleUserManagerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView lblUserName;

  private ItemScheduleUserManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDel, @NonNull TextView lblUserName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.lblUserName = lblUserName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_user_manager, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleUserManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

      // Casting the root to SwipeMenuLayout throws ClassCastException if the layout's root is
      // another view type, even when both children were found.
      return new ItemScheduleUserManagerBinding((SwipeMenuLayout) rootView, btnDel, lblUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
