/*
 * Wraps the activity_schedule_gm layout: a view tree is inflated or handed in, bind looks up ten
 * required child views by ID, and the result holds the root plus those views in final fields. Both
 * inflate overloads end in bind, so every instance has passed the same checks, and a layout
 * lacking any of the IDs fails with a NullPointerException that names it.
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

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityScheduleGmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout layoutBtn;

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
   * Private, so instances come only from bind after all ten lookups have returned non-null views.
   */
  private ActivityScheduleGmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutResult,
      @NonNull TextView lblCheckDate, @NonNull TextView lblResult,
      @NonNull TextView lblScheduleMonth, @NonNull TextView lblTime, @NonNull TextView lblUserName,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.layoutBtn = layoutBtn;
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
  public static ActivityScheduleGmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root, and attaching happens on the next lines only after inflation has
    // succeeded.
    View root = inflater.inflate(R.layout.activity_schedule_gm, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleGmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the lookup that
    // failed. The checks run in field order and stop at the first view that is absent.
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

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityScheduleGmBinding((LinearLayout) rootView, btnCancel, btnOK, layoutBtn,
          layoutResult, lblCheckDate, lblResult, lblScheduleMonth, lblTime, lblUserName, topbar);
    }
    // Example: if btnCancel is found but btnOK is not, id still equals R.id.btnOK here, so the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
