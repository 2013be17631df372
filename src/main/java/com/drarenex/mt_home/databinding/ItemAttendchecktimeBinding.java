/*
 * Wraps the item_attendchecktime layout, whose root is a SwipeMenuLayout, and exposes its delete
 * button and title label as typed fields. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child and either returns a binding or throws, naming the
 * first id it did not find.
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

public final class ItemAttendchecktimeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView lblTitle;

  private ItemAttendchecktimeBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendchecktimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendchecktimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, since attaching would make it return parent
    // rather than the item root. parent is still passed so the root gets matching layout params,
    // and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendchecktime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendchecktimeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ItemAttendchecktimeBinding((SwipeMenuLayout) rootView, btnDel, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
