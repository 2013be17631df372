/*
 * Binds the activity_schedule_user_manager layout to a LinearLayout root and seven required
 * children: layoutResult, five TextViews and topbar. Both inflate overloads create the tree and
 * pass it to bind. bind checks each ID in order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityScheduleUserManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblCheckDate;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblScheduleMonth;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private constructor. bind supplies it only with views already checked for null, which is what
   * backs the NonNull annotations on the fields.
   */
  private ActivityScheduleUserManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblCheckDate,
      @NonNull TextView lblResult, @NonNull TextView lblScheduleMonth, @NonNull TextView lblTime,
      @NonNull TextView lblUserName, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutResult = layoutResult;
    this.lblCheckDate = lblCheckDate;
    this.lblResult = lblResult;
    this.lblScheduleMonth = lblScheduleMonth;
    this.lblTime = lblTime;
    this.lblUserName = lblUserName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent is used only for layout params. Attaching is done by hand after
    // inflation and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleUserManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in id; lookups after the first
    // failure never run.
    missingId: {
      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblCheckDate;
      TextView lblCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckDate == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblScheduleMonth;
      TextView lblScheduleMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblScheduleMonth == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityScheduleUserManagerBinding((LinearLayout) rootView, layoutResult,
          lblCheckDate, lblResult, lblScheduleMonth, lblTime, lblUserName, topbar);
    }
    // Example: if layoutResult and lblCheckDate exist but lblResult does not, id equals
    // R.id.lblResult, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
