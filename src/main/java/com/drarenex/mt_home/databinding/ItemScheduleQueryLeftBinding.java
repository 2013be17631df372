/*
 * Wraps the item_schedule_query_left layout by inflating it or taking an existing view, looking up
 * its required children by ID and holding them in final fields. Both inflate overloads end in
 * bind, which either returns a complete binding or throws an exception naming the first child it
 * could not find.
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

public final class ItemScheduleQueryLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final View viewTip;

  private ItemScheduleQueryLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull TextView lblTitle, @NonNull View viewTip) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.lblTitle = lblTitle;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleQueryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleQueryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent but not attached, so the parent can supply layout
    // params while this method decides on attaching. parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_schedule_query_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleQueryLeftBinding bind(@NonNull View rootView) {
    // The root view doubles as layoutBack, so layoutBack and getRoot() return the same
    // LinearLayout. A root of any other type throws ClassCastException here.
    LinearLayout layoutBack = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.viewTip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      return new ItemScheduleQueryLeftBinding((LinearLayout) rootView, layoutBack, lblTitle,
          viewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
