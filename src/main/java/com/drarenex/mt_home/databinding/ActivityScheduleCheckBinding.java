/*
 * Binds the activity_schedule_check layout. bind looks up two TextViews and a TitleBar under the
 * root and stores them; both inflate overloads build the tree and then call bind.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityScheduleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TitleBar topbar;

  private ActivityScheduleCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMonth,
      @NonNull TextView lblName, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.lblMonth = lblMonth;
    this.lblName = lblName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the view returned by getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off and adds the root by hand afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so the exception below can name the view whose lookup returned
    // null. Lookups stop at the first such view.
    missingId: {
      id = R.id.lblMonth;
      TextView lblMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityScheduleCheckBinding((LinearLayout) rootView, lblMonth, lblName, topbar);
    }
    // Example: lblMonth found but lblName not, so id is R.id.lblName and topbar is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
