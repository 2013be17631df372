/*
 * Gives typed, direct references to the views of the activity_workovertime_gm layout, so callers
 * don't look them up by id again and again. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass a root they inflated themselves straight to
 * bind. bind looks up the 24 required child views in a fixed order and builds the binding only
 * after every lookup succeeds. The first missing view stops it with a NullPointerException that
 * names the id. Once built, the fields never change, and getRoot hands back the LinearLayout that
 * contains them all.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing which layout this is.
 */
public final class ActivityWorkovertimeGmBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view that bind received, cast to
   * LinearLayout, so every public field below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind located, so none
   * is null or reassigned after construction.
   */
  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final LinearLayout layoutBeginDate;

  @NonNull
  public final LinearLayout layoutBeginTime;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final LinearLayout layoutManager;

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
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblEndTime;

  @NonNull
  public final TextView lblManager;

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
   * TitleBar comes from the XUI widget library rather than the Android framework.
   */
  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtRemark;

  @NonNull
  public final View viewLineManager;

  @NonNull
  public final View viewLineType2;

  @NonNull
  public final View viewLineWorkShop;

  /**
   * Private, so instances come only from bind, directly or through inflate, and every argument has
   * already been checked for null before this runs.
   */
  private ActivityWorkovertimeGmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull LinearLayout layoutBeginDate,
      @NonNull LinearLayout layoutBeginTime, @NonNull LinearLayout layoutEndDate,
      @NonNull LinearLayout layoutEndTime, @NonNull LinearLayout layoutManager,
      @NonNull LinearLayout layoutType, @NonNull LinearLayout layoutType2,
      @NonNull LinearLayout layoutWorkshop, @NonNull TextView lblBeginDate,
      @NonNull TextView lblBeginTime, @NonNull TextView lblEndDate, @NonNull TextView lblEndTime,
      @NonNull TextView lblManager, @NonNull TextView lblSumDay, @NonNull TextView lblSumTime,
      @NonNull TextView lblType, @NonNull TextView lblType2, @NonNull TextView lblWorkshop,
      @NonNull TitleBar topbar, @NonNull EditText txtRemark, @NonNull View viewLineManager,
      @NonNull View viewLineType2, @NonNull View viewLineWorkShop) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutBeginDate = layoutBeginDate;
    this.layoutBeginTime = layoutBeginTime;
    this.layoutEndDate = layoutEndDate;
    this.layoutEndTime = layoutEndTime;
    this.layoutManager = layoutManager;
    this.layoutType = layoutType;
    this.layoutType2 = layoutType2;
    this.layoutWorkshop = layoutWorkshop;
    this.lblBeginDate = lblBeginDate;
    this.lblBeginTime = lblBeginTime;
    this.lblEndDate = lblEndDate;
    this.lblEndTime = lblEndTime;
    this.lblManager = lblManager;
    this.lblSumDay = lblSumDay;
    this.lblSumTime = lblSumTime;
    this.lblType = lblType;
    this.lblType2 = lblType2;
    this.lblWorkshop = lblWorkshop;
    this.topbar = topbar;
    this.txtRemark = txtRemark;
    this.viewLineManager = viewLineManager;
    this.viewLineType2 = viewLineType2;
    this.viewLineWorkShop = viewLineWorkShop;
  }

  /**
   * Returning LinearLayout rather than View lets callers use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityWorkovertimeGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while asking it not to attach lets LayoutInflater create layout
   * params that suit parent; attaching is then done by hand. When attachToParent is true, parent
   * must be non-null, otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityWorkovertimeGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workovertime_gm, parent, false);
    // The root is added to parent before bind runs, so if bind throws, root is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout. Lookups run in the order of the
   * fields, and a failure aborts the whole call, so a partly filled binding is never returned.
   */
  @NonNull
  public static ActivityWorkovertimeGmBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each lookup, so whenever control breaks out it holds exactly the id whose
    // lookup just returned null; the block itself ends only by return or break.
    missingId: {
      id = R.id.btnAdd;
      // The generic result is cast to ImageButton on assignment, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-view path.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.layoutManager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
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

      id = R.id.lblManager;
      TextView lblManager = ViewBindings.findChildViewById(rootView, id);
      if (lblManager == null) {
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

      // The three viewLine fields are typed as plain View, so a view of any class with these ids
      // satisfies the lookup.
      id = R.id.viewLineManager;
      View viewLineManager = ViewBindings.findChildViewById(rootView, id);
      if (viewLineManager == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all 24 lookups have already succeeded. Arguments must
      // follow the constructor's order: many share a type, so a swapped pair would still compile.
      return new ActivityWorkovertimeGmBinding((LinearLayout) rootView, btnAdd, layoutBeginDate,
          layoutBeginTime, layoutEndDate, layoutEndTime, layoutManager, layoutType, layoutType2,
          layoutWorkshop, lblBeginDate, lblBeginTime, lblEndDate, lblEndTime, lblManager, lblSumDay,
          lblSumTime, lblType, lblType2, lblWorkshop, topbar, txtRemark, viewLineManager,
          viewLineType2, viewLineWorkShop);
    }
    // getResourceName returns the qualified form package:type/entry, so a missing btnAdd produces
    // the message "Missing required view with ID: <package>:id/btnAdd".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on the inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
