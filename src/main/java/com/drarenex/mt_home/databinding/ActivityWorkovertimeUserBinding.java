/*
 * Gives typed, direct references to the views of the activity_workovertime_user layout. It shares
 * the date, time, type, workshop, sum and remark views with the gm binding, adds lblName, lblDept,
 * lblGMName and the layoutGM row with imgGMNext, and has no btnAdd or manager views. Both inflate
 * methods end in bind, which looks up the 25 required children in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws a NullPointerException naming the first
 * absent id. The fields are fixed after construction, and getRoot returns their LinearLayout
 * container.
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

/**
 * As a ViewBinding, its root is reachable through the interface's getRoot by code that knows
 * nothing of this layout.
 */
public final class ActivityWorkovertimeUserBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private and handed out only by getRoot; every public field
   * was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, set once in the constructor from a non-null lookup result and never
   * reassigned.
   */
  @NonNull
  public final ImageView imgGMNext;

  @NonNull
  public final LinearLayout layoutBeginDate;

  @NonNull
  public final LinearLayout layoutBeginTime;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout layoutType2;

  @NonNull
  public final LinearLayout layoutWorkshop;

  @NonNull
  public final TextView lblBeginDate;

  @NonNull
  public final TextView lblBeginTime;

  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblEndTime;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblSumDay;

  @NonNull
  public final TextView lblSumTime;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblType2;

  @NonNull
  public final TextView lblWorkshop;

  /**
   * TitleBar belongs to the XUI widget library, not the Android framework.
   */
  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtRemark;

  @NonNull
  public final View viewLineType2;

  @NonNull
  public final View viewLineWorkShop;

  /**
   * Private, so the only route to an instance is bind, which checks all 25 views before calling
   * this.
   */
  private ActivityWorkovertimeUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGMNext, @NonNull LinearLayout layoutBeginDate,
      @NonNull LinearLayout layoutBeginTime, @NonNull LinearLayout layoutEndDate,
      @NonNull LinearLayout layoutEndTime, @NonNull LinearLayout layoutGM,
      @NonNull LinearLayout layoutType, @NonNull LinearLayout layoutType2,
      @NonNull LinearLayout layoutWorkshop, @NonNull TextView lblBeginDate,
      @NonNull TextView lblBeginTime, @NonNull TextView lblDept, @NonNull TextView lblEndDate,
      @NonNull TextView lblEndTime, @NonNull TextView lblGMName, @NonNull TextView lblName,
      @NonNull TextView lblSumDay, @NonNull TextView lblSumTime, @NonNull TextView lblType,
      @NonNull TextView lblType2, @NonNull TextView lblWorkshop, @NonNull TitleBar topbar,
      @NonNull EditText txtRemark, @NonNull View viewLineType2, @NonNull View viewLineWorkShop) {
    this.rootView = rootView;
    this.imgGMNext = imgGMNext;
    this.layoutBeginDate = layoutBeginDate;
    this.layoutBeginTime = layoutBeginTime;
    this.layoutEndDate = layoutEndDate;
    this.layoutEndTime = layoutEndTime;
    this.layoutGM = layoutGM;
    this.layoutType = layoutType;
    this.layoutType2 = layoutType2;
    this.layoutWorkshop = layoutWorkshop;
    this.lblBeginDate = lblBeginDate;
    this.lblBeginTime = lblBeginTime;
    this.lblDept = lblDept;
    this.lblEndDate = lblEndDate;
    this.lblEndTime = lblEndTime;
    this.lblGMName = lblGMName;
    this.lblName = lblName;
    this.lblSumDay = lblSumDay;
    this.lblSumTime = lblSumTime;
    this.lblType = lblType;
    this.lblType2 = lblType2;
    this.lblWorkshop = lblWorkshop;
    this.topbar = topbar;
    this.txtRemark = txtRemark;
    this.viewLineType2 = viewLineType2;
    this.viewLineWorkShop = viewLineWorkShop;
  }

  /**
   * The narrower LinearLayout return type saves callers a cast when they need layout-specific
   * methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityWorkovertimeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets LayoutInflater derive layout params from
   * parent; attaching is then decided by the flag. With attachToParent true and parent null,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityWorkovertimeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workovertime_user, parent, false);
    // Attachment happens before bind, so a bind failure leaves root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, provided its root is a LinearLayout. A single missing
   * view aborts the call, so no partly filled binding can escape.
   */
  @NonNull
  public static ActivityWorkovertimeUserBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Because id is reassigned just before each lookup, at any break it names the lookup that
    // returned null; the block finishes only through return or break.
    missingId: {
      id = R.id.imgGMNext;
      // The generic result is cast to ImageView on assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutBeginDate;
      LinearLayout layoutBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginDate == null) {
        break missingId;
      }

      id = R.id.layoutBeginTime;
      LinearLayout layoutBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginTime == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      LinearLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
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

      id = R.id.layoutType2;
      LinearLayout layoutType2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType2 == null) {
        break missingId;
      }

      id = R.id.layoutWorkshop;
      LinearLayout layoutWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkshop == null) {
        break missingId;
      }

      id = R.id.lblBeginDate;
      TextView lblBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginDate == null) {
        break missingId;
      }

      id = R.id.lblBeginTime;
      TextView lblBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginTime == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblEndDate;
      TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDate == null) {
        break missingId;
      }

      id = R.id.lblEndTime;
      TextView lblEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lblEndTime == null) {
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

      id = R.id.lblSumDay;
      TextView lblSumDay = ViewBindings.findChildViewById(rootView, id);
      if (lblSumDay == null) {
        break missingId;
      }

      id = R.id.lblSumTime;
      TextView lblSumTime = ViewBindings.findChildViewById(rootView, id);
      if (lblSumTime == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lblType2;
      TextView lblType2 = ViewBindings.findChildViewById(rootView, id);
      if (lblType2 == null) {
        break missingId;
      }

      id = R.id.lblWorkshop;
      TextView lblWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkshop == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      // Both line fields are typed as View, so a view of any class with these ids passes.
      id = R.id.viewLineType2;
      View viewLineType2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineType2 == null) {
        break missingId;
      }

      id = R.id.viewLineWorkShop;
      View viewLineWorkShop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWorkShop == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, after all lookups
      // have succeeded. Arguments go by position, and many share a type, so their order must match
      // the constructor exactly.
      return new ActivityWorkovertimeUserBinding((LinearLayout) rootView, imgGMNext, layoutBeginDate,
          layoutBeginTime, layoutEndDate, layoutEndTime, layoutGM, layoutType, layoutType2,
          layoutWorkshop, lblBeginDate, lblBeginTime, lblDept, lblEndDate, lblEndTime, lblGMName,
          lblName, lblSumDay, lblSumTime, lblType, lblType2, lblWorkshop, topbar, txtRemark,
          viewLineType2, viewLineWorkShop);
    }
    // getResourceName yields package:type/entry; a missing lblGMName, for example, is reported as
    // "Missing required view with ID: <package>:id/lblGMName".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null result keeps the @NonNull contracts of bind and inflate
    // intact.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
