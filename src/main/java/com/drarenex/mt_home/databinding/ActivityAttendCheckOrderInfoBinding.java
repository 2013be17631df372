/*
 * Binds the activity_attend_check_order_info layout and exposes eight children of its root
 * LinearLayout as non-null fields: three TextViews, an ImageView, a nested LinearLayout, two plain
 * Views and a TitleBar. inflate builds the view tree and passes it to bind. bind checks the eight
 * ids in a fixed order and, on the first absent one, throws NullPointerException naming it instead
 * of returning a partial binding.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityAttendCheckOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imgManager;

  @NonNull
  public final ImageView imgWitnees;

  @NonNull
  public final LinearLayout layoutWitness;

  @NonNull
  public final TextView lblApplyName;

  @NonNull
  public final TextView lblManagerResult;

  @NonNull
  public final TextView lblWitnessResult;

  @NonNull
  public final TitleBar topbar;

  /**
   * Typed as plain View, unlike imgWitnees, which binds as ImageView.
   */
  @NonNull
  public final View viewWitnees;

  /**
   * Private, so instances come only from bind, after every field has been found.
   */
  private ActivityAttendCheckOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View imgManager, @NonNull ImageView imgWitnees,
      @NonNull LinearLayout layoutWitness, @NonNull TextView lblApplyName,
      @NonNull TextView lblManagerResult, @NonNull TextView lblWitnessResult,
      @NonNull TitleBar topbar, @NonNull View viewWitnees) {
    this.rootView = rootView;
    this.imgManager = imgManager;
    this.imgWitnees = imgWitnees;
    this.layoutWitness = layoutWitness;
    this.lblApplyName = lblApplyName;
    this.lblManagerResult = lblManagerResult;
    this.lblWitnessResult = lblWitnessResult;
    this.topbar = topbar;
    this.viewWitnees = viewWitnees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendCheckOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendCheckOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attend_check_order_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendCheckOrderInfoBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Checks run in declaration order; a tree lacking both lblApplyName and viewWitnees fails on
    // lblApplyName, the fourth lookup, and the last four are never tried.
    missingId: {
      id = R.id.imgManager;
      // Stored as View, so any view with this id is accepted; for the ImageView at imgWitnees, a
      // different widget type would fail with ClassCastException at the assignment.
      View imgManager = ViewBindings.findChildViewById(rootView, id);
      if (imgManager == null) {
        break missingId;
      }

      id = R.id.imgWitnees;
      ImageView imgWitnees = ViewBindings.findChildViewById(rootView, id);
      if (imgWitnees == null) {
        break missingId;
      }

      id = R.id.layoutWitness;
      LinearLayout layoutWitness = ViewBindings.findChildViewById(rootView, id);
      if (layoutWitness == null) {
        break missingId;
      }

      id = R.id.lblApplyName;
      TextView lblApplyName = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyName == null) {
        break missingId;
      }

      id = R.id.lblManagerResult;
      TextView lblManagerResult = ViewBindings.findChildViewById(rootView, id);
      if (lblManagerResult == null) {
        break missingId;
      }

      id = R.id.lblWitnessResult;
      TextView lblWitnessResult = ViewBindings.findChildViewById(rootView, id);
      if (lblWitnessResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewWitnees;
      View viewWitnees = ViewBindings.findChildViewById(rootView, id);
      if (viewWitnees == null) {
        break missingId;
      }

      return new ActivityAttendCheckOrderInfoBinding((LinearLayout) rootView, imgManager, imgWitnees,
          layoutWitness, lblApplyName, lblManagerResult, lblWitnessResult, topbar, viewWitnees);
    }
    // Gives the qualified name, for example com.drarenex.mt_home:id/viewWitnees, so the message
    // points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
