/*
 * Binds a pop-up layout with a title, two side-by-side wheel pickers split by a separator label,
 * and OK and Cancel buttons. inflate builds the view tree and passes its root to bind, which finds
 * each child by id and fails on the first one absent. The root view itself must be a LinearLayout
 * because it is stored both as the root and as layoutPop.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.drarenex.mt_home.R;

public final class ViewWheelvewDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout layoutPop;

  @NonNull
  public final TextView lblSeparator;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final WheelView wheelViewLeft;

  @NonNull
  public final WheelView wheelViewRight;

  private ViewWheelvewDoubleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull LinearLayout layoutPop, @NonNull TextView lblSeparator,
      @NonNull TextView lblTitle, @NonNull WheelView wheelViewLeft,
      @NonNull WheelView wheelViewRight) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.layoutPop = layoutPop;
    this.lblSeparator = lblSeparator;
    this.lblTitle = lblTitle;
    this.wheelViewLeft = wheelViewLeft;
    this.wheelViewRight = wheelViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelvewDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelvewDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout parameters;
    // attaching happens separately below so that the root of the inflated layout, not parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.view_wheelvew_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelvewDoubleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      // layoutPop is the root view itself rather than a looked-up child, so it needs no null
      // check; a root that is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout layoutPop = (LinearLayout) rootView;

      id = R.id.lblSeparator;
      TextView lblSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lblSeparator == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view_left;
      WheelView wheelViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewLeft == null) {
        break missingId;
      }

      id = R.id.wheel_view_right;
      WheelView wheelViewRight = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewRight == null) {
        break missingId;
      }

      return new ViewWheelvewDoubleBinding((LinearLayout) rootView, btnCancel, btnOK, layoutPop,
          lblSeparator, lblTitle, wheelViewLeft, wheelViewRight);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order: for example, if lblTitle is absent, wheel_view_left and wheel_view_right are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
