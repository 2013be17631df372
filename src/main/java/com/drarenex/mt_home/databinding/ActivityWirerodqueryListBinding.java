/*
 * Binds a LinearLayout-rooted layout from R.layout.activity_wirerodquery_list to eight required
 * children: four Buttons, a RelativeLayout, a LinearLayout, a TextView and a TitleBar. Both
 * inflate overloads end in bind. bind looks up each id under the root in field order and
 * constructs the holder only after all of them are found. The first missing id is turned into its
 * resource name and thrown as a NullPointerException; a root of another type fails at the cast
 * instead.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityWirerodqueryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnOk;

  /**
   * Declared as RelativeLayout, so the element with this id must be that type or a subclass. The
   * generic result of findChildViewById is cast at the assignment in bind and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  /**
   * With four adjacent Button parameters, a reordering at the call site in bind would still
   * compile but bind the wrong buttons.
   */
  private ActivityWirerodqueryListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBegin,
      @NonNull Button btnCancel, @NonNull Button btnEnd, @NonNull Button btnOk,
      @NonNull RelativeLayout layoutBack, @NonNull LinearLayout layoutSearch,
      @NonNull TextView lblDatetime, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnOk = btnOk;
    this.layoutBack = layoutBack;
    this.layoutSearch = layoutSearch;
    this.lblDatetime = lblDatetime;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWirerodqueryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWirerodqueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_wirerodquery_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWirerodqueryListBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.btnBegin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityWirerodqueryListBinding((LinearLayout) rootView, btnBegin, btnCancel,
          btnEnd, btnOk, layoutBack, layoutSearch, lblDatetime, topbar);
    }
    // Reached only by a break. For example, if only lblDatetime is missing, id is R.id.lblDatetime
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
