/*
 * Gives typed access to a screen of four buttons, a date label, a search row and a back container
 * under a title bar. Both inflate overloads load the layout and pass its root to bind. bind looks
 * up the eight required children in name order and builds the holder only when all are found. A
 * missing child ends binding with an exception naming its ID, and getRoot returns the root for use
 * as content.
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

public final class ActivityYieldbyworkshopBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another top element type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four Button fields are looked up first, since bind checks IDs in name order.
   */
  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnOk;

  /**
   * Unlike the other containers this one is typed RelativeLayout, so the layout must declare it as
   * one or the typed lookup fails.
   */
  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TitleBar topbar;

  private ActivityYieldbyworkshopBinding(@NonNull LinearLayout rootView, @NonNull Button btnBegin,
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
  public static ActivityYieldbyworkshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYieldbyworkshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view for bind, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_yieldbyworkshop, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYieldbyworkshopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // If btnEnd and lblDatetime are both missing, id stops at btnEnd, because its lookup runs
    // first, and only that ID is reported.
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

      // Argument order must match the constructor's. The four Buttons are adjacent, so swapping
      // two of them compiles but misroutes clicks.
      return new ActivityYieldbyworkshopBinding((LinearLayout) rootView, btnBegin, btnCancel,
          btnEnd, btnOk, layoutBack, layoutSearch, lblDatetime, topbar);
    }
    // getResourceName turns the failed numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
