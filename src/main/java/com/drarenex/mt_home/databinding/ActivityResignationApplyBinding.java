/*
 * Binds the activity_resignation_apply layout: an ImageView, three LinearLayouts, six TextViews, a
 * TitleBar and one EditText under a LinearLayout root. Both inflate overloads pass the new root to
 * bind. bind resolves all twelve views in declaration order. It either returns a binding with
 * every field non-null or throws NullPointerException naming the first absent id. The fields are
 * final, so the binding always refers to the one tree it was built from.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityResignationApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGMNext;

  /**
   * The three LinearLayout fields are containers, and bind casts each lookup to LinearLayout, so
   * an element with one of these ids of another class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutReasonType;

  @NonNull
  public final LinearLayout layoutResignaDatetime;

  /**
   * The lbl fields are TextViews and txtReason is the only EditText, so txtReason is the only
   * field typed for text entry.
   */
  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPosition;

  @NonNull
  public final TextView lblReasonType;

  @NonNull
  public final TextView lblResignaDatetime;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtReason;

  /**
   * Private so that bind is the only path, and bind passes views only after each lookup has
   * returned non-null.
   */
  private ActivityResignationApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGMNext, @NonNull LinearLayout layoutGM,
      @NonNull LinearLayout layoutReasonType, @NonNull LinearLayout layoutResignaDatetime,
      @NonNull TextView lblDept, @NonNull TextView lblGMName, @NonNull TextView lblName,
      @NonNull TextView lblPosition, @NonNull TextView lblReasonType,
      @NonNull TextView lblResignaDatetime, @NonNull TitleBar topbar, @NonNull EditText txtReason) {
    this.rootView = rootView;
    this.imgGMNext = imgGMNext;
    this.layoutGM = layoutGM;
    this.layoutReasonType = layoutReasonType;
    this.layoutResignaDatetime = layoutResignaDatetime;
    this.lblDept = lblDept;
    this.lblGMName = lblGMName;
    this.lblName = lblName;
    this.lblPosition = lblPosition;
    this.lblReasonType = lblReasonType;
    this.lblResignaDatetime = lblResignaDatetime;
    this.topbar = topbar;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResignationApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResignationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes layout params, and addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_resignation_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResignationApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id on the absent view;
    // order follows the fields, so if layoutGM and lblName are both absent the message names
    // layoutGM.
    missingId: {
      id = R.id.imgGMNext;
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.layoutReasonType;
      LinearLayout layoutReasonType = ViewBindings.findChildViewById(rootView, id);
      if (layoutReasonType == null) {
        break missingId;
      }

      id = R.id.layoutResignaDatetime;
      LinearLayout layoutResignaDatetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutResignaDatetime == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblGMName;
      TextView lblGMName = ViewBindings.findChildViewById(rootView, id);
      if (lblGMName == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblPosition;
      TextView lblPosition = ViewBindings.findChildViewById(rootView, id);
      if (lblPosition == null) {
        break missingId;
      }

      id = R.id.lblReasonType;
      TextView lblReasonType = ViewBindings.findChildViewById(rootView, id);
      if (lblReasonType == null) {
        break missingId;
      }

      id = R.id.lblResignaDatetime;
      TextView lblResignaDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblResignaDatetime == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtReason;
      EditText txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityResignationApplyBinding((LinearLayout) rootView, imgGMNext, layoutGM,
          layoutReasonType, layoutResignaDatetime, lblDept, lblGMName, lblName, lblPosition,
          lblReasonType, lblResignaDatetime, topbar, txtReason);
    }
    // getResourceName maps the int id to its package:type/entry name for the exception message, so
    // the absent view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
