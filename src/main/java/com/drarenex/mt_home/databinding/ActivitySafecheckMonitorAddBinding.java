/*
 * Wraps the activity_safecheck_monitor_add layout, the largest set here. bind searches for twelve
 * views (five LinearLayouts, six TextViews and one TitleBar), and the constructor keeps them with
 * the root in final public fields. The inflate overloads only produce a view tree and hand it to
 * bind. So every instance comes from a successful bind, and any missing id stops construction with
 * an exception.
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

public final class ActivitySafecheckMonitorAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutGroupType;

  @NonNull
  public final LinearLayout layoutMeasure;

  @NonNull
  public final LinearLayout layoutValidating;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblGroupType;

  @NonNull
  public final TextView lblMeasure;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final TextView lblValidating;

  @NonNull
  public final TitleBar topbar;

  /**
   * Arguments must stay in the same order as the fields: the five LinearLayouts come first and the
   * six TextViews follow. Each group shares a type, so a misordered call from bind would compile
   * and wire the wrong view to a field.
   */
  private ActivitySafecheckMonitorAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutGroupType, @NonNull LinearLayout layoutMeasure,
      @NonNull LinearLayout layoutValidating, @NonNull TextView lblDate, @NonNull TextView lblError,
      @NonNull TextView lblGroupType, @NonNull TextView lblMeasure, @NonNull TextView lblUserName,
      @NonNull TextView lblValidating, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.layoutError = layoutError;
    this.layoutGroupType = layoutGroupType;
    this.layoutMeasure = layoutMeasure;
    this.layoutValidating = layoutValidating;
    this.lblDate = lblDate;
    this.lblError = lblError;
    this.lblGroupType = lblGroupType;
    this.lblMeasure = lblMeasure;
    this.lblUserName = lblUserName;
    this.lblValidating = lblValidating;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafecheckMonitorAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent to size it against and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafecheckMonitorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here. When attachToParent is true, the root is added by hand
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_safecheck_monitor_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafecheckMonitorAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failure. Each null result breaks out with id left
    // at the view being sought; falling through to the return means all twelve were found.
    missingId: {
      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutGroupType;
      LinearLayout layoutGroupType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupType == null) {
        break missingId;
      }

      id = R.id.layoutMeasure;
      LinearLayout layoutMeasure = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasure == null) {
        break missingId;
      }

      id = R.id.layoutValidating;
      LinearLayout layoutValidating = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidating == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblError;
      TextView lblError = ViewBindings.findChildViewById(rootView, id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lblGroupType;
      TextView lblGroupType = ViewBindings.findChildViewById(rootView, id);
      if (lblGroupType == null) {
        break missingId;
      }

      id = R.id.lblMeasure;
      TextView lblMeasure = ViewBindings.findChildViewById(rootView, id);
      if (lblMeasure == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

      id = R.id.lblValidating;
      TextView lblValidating = ViewBindings.findChildViewById(rootView, id);
      if (lblValidating == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups returned null.
      return new ActivitySafecheckMonitorAddBinding((LinearLayout) rootView, layoutDate, layoutError,
          layoutGroupType, layoutMeasure, layoutValidating, lblDate, lblError, lblGroupType,
          lblMeasure, lblUserName, lblValidating, topbar);
    }
    // Example: if the five layouts plus lblDate and lblError are found but lblGroupType is not, id
    // is R.id.lblGroupType and the last five lookups never run. getResourceName turns the int into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
