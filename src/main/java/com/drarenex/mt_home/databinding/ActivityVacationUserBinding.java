/*
 * Gives typed access to the root LinearLayout of the activity_vacation_user layout and twenty-five
 * child views: one ImageView, seven LinearLayout rows, fourteen TextViews, a TitleBar and two
 * EditText fields. inflate builds the tree and hands its root to bind. bind looks up every view by
 * id in declaration order and passes them to the private constructor. If any view is missing, bind
 * throws a NullPointerException naming the first missing id. The resulting object holds only
 * references; it keeps no copy of any text or state from the views.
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

public final class ActivityVacationUserBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, whose cast requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here it is final and non-null, so a binding always points at the views
   * of the one tree it was built from.
   */
  @NonNull
  public final ImageView imgGMNext;

  /**
   * Field names match their R.id names exactly, including case, so layoutBeginAp and lblBeginAP
   * refer to separate ids with different capitalization.
   */
  @NonNull
  public final LinearLayout layoutBeginAp;

  @NonNull
  public final LinearLayout layoutBeginDate;

  @NonNull
  public final LinearLayout layoutEndAp;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout layoutUsed;

  @NonNull
  public final TextView lblAllUsed;

  @NonNull
  public final TextView lblBeginAP;

  @NonNull
  public final TextView lblBeginDate;

  @NonNull
  public final TextView lblBeginDateTip;

  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblEndAP;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblEndDateTip;

  @NonNull
  public final TextView lblExpTips;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblMonthUsedDays;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblYearUsedDays;

  @NonNull
  public final TitleBar topbar;

  /**
   * Only the EditText reference is stored, not its text, so reading it gives whatever the view
   * holds at that moment.
   */
  @NonNull
  public final EditText txtHours;

  @NonNull
  public final EditText txtReason;

  /**
   * Private, with twenty-six parameters in the same order bind passes them; it stores them without
   * checking, relying on bind to have rejected nulls.
   */
  private ActivityVacationUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGMNext,
      @NonNull LinearLayout layoutBeginAp, @NonNull LinearLayout layoutBeginDate,
      @NonNull LinearLayout layoutEndAp, @NonNull LinearLayout layoutEndDate,
      @NonNull LinearLayout layoutGM, @NonNull LinearLayout layoutType,
      @NonNull LinearLayout layoutUsed, @NonNull TextView lblAllUsed, @NonNull TextView lblBeginAP,
      @NonNull TextView lblBeginDate, @NonNull TextView lblBeginDateTip, @NonNull TextView lblDept,
      @NonNull TextView lblEndAP, @NonNull TextView lblEndDate, @NonNull TextView lblEndDateTip,
      @NonNull TextView lblExpTips, @NonNull TextView lblGMName,
      @NonNull TextView lblMonthUsedDays, @NonNull TextView lblName, @NonNull TextView lblType,
      @NonNull TextView lblYearUsedDays, @NonNull TitleBar topbar, @NonNull EditText txtHours,
      @NonNull EditText txtReason) {
    this.rootView = rootView;
    this.imgGMNext = imgGMNext;
    this.layoutBeginAp = layoutBeginAp;
    this.layoutBeginDate = layoutBeginDate;
    this.layoutEndAp = layoutEndAp;
    this.layoutEndDate = layoutEndDate;
    this.layoutGM = layoutGM;
    this.layoutType = layoutType;
    this.layoutUsed = layoutUsed;
    this.lblAllUsed = lblAllUsed;
    this.lblBeginAP = lblBeginAP;
    this.lblBeginDate = lblBeginDate;
    this.lblBeginDateTip = lblBeginDateTip;
    this.lblDept = lblDept;
    this.lblEndAP = lblEndAP;
    this.lblEndDate = lblEndDate;
    this.lblEndDateTip = lblEndDateTip;
    this.lblExpTips = lblExpTips;
    this.lblGMName = lblGMName;
    this.lblMonthUsedDays = lblMonthUsedDays;
    this.lblName = lblName;
    this.lblType = lblType;
    this.lblYearUsedDays = lblYearUsedDays;
    this.topbar = topbar;
    this.txtHours = txtHours;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent with no attaching, so the root has no parent after inflation.
   */
  @NonNull
  public static ActivityVacationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVacationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root without
    // attaching it; attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_vacation_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so inflated and existing views pass the same
    // checks.
    return bind(root);
  }

  /**
   * Makes twenty-five lookups under rootView and builds the binding only if every one succeeds;
   * the first missing id stops the search, so views after it are not checked.
   */
  @NonNull
  public static ActivityVacationUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the return and reaching the throw.
    missingId: {
      // Order matters for the message: e.g. with imgGMNext and layoutBeginAp found but
      // layoutBeginDate absent, id is R.id.layoutBeginDate at the break and that name appears in
      // the exception.
      id = R.id.imgGMNext;
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutBeginAp;
      LinearLayout layoutBeginAp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginAp == null) {
        break missingId;
      }

      id = R.id.layoutBeginDate;
      LinearLayout layoutBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginDate == null) {
        break missingId;
      }

      id = R.id.layoutEndAp;
      LinearLayout layoutEndAp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndAp == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layoutUsed;
      LinearLayout layoutUsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsed == null) {
        break missingId;
      }

      id = R.id.lblAllUsed;
      TextView lblAllUsed = ViewBindings.findChildViewById(rootView, id);
      if (lblAllUsed == null) {
        break missingId;
      }

      id = R.id.lblBeginAP;
      TextView lblBeginAP = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginAP == null) {
        break missingId;
      }

      id = R.id.lblBeginDate;
      TextView lblBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginDate == null) {
        break missingId;
      }

      id = R.id.lblBeginDateTip;
      TextView lblBeginDateTip = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginDateTip == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblEndAP;
      TextView lblEndAP = ViewBindings.findChildViewById(rootView, id);
      if (lblEndAP == null) {
        break missingId;
      }

      id = R.id.lblEndDate;
      TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDate == null) {
        break missingId;
      }

      id = R.id.lblEndDateTip;
      TextView lblEndDateTip = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDateTip == null) {
        break missingId;
      }

      id = R.id.lblExpTips;
      TextView lblExpTips = ViewBindings.findChildViewById(rootView, id);
      if (lblExpTips == null) {
        break missingId;
      }

      id = R.id.lblGMName;
      TextView lblGMName = ViewBindings.findChildViewById(rootView, id);
      if (lblGMName == null) {
        break missingId;
      }

      id = R.id.lblMonthUsedDays;
      TextView lblMonthUsedDays = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthUsedDays == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lblYearUsedDays;
      TextView lblYearUsedDays = ViewBindings.findChildViewById(rootView, id);
      if (lblYearUsedDays == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // A view with this id that is not an EditText fails with ClassCastException on this
      // assignment rather than with the missing-view error.
      id = R.id.txtHours;
      EditText txtHours = ViewBindings.findChildViewById(rootView, id);
      if (txtHours == null) {
        break missingId;
      }

      id = R.id.txtReason;
      EditText txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityVacationUserBinding((LinearLayout) rootView, imgGMNext, layoutBeginAp,
          layoutBeginDate, layoutEndAp, layoutEndDate, layoutGM, layoutType, layoutUsed, lblAllUsed,
          lblBeginAP, lblBeginDate, lblBeginDateTip, lblDept, lblEndAP, lblEndDate, lblEndDateTip,
          lblExpTips, lblGMName, lblMonthUsedDays, lblName, lblType, lblYearUsedDays, topbar,
          txtHours, txtReason);
    }
    // Converts the numeric id to its resource name so the message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout has no view with this id under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
