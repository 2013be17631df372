/*
 * Gives typed, direct access to the views of the activity_daily_check_info layout: two image
 * views, two row containers, three labels and a title bar, all below a LinearLayout root. Both
 * inflate overloads build the view tree and pass it to bind, which looks up every required child
 * by id and only then calls the private constructor. getRoot returns that LinearLayout root. No
 * state is shared between instances, and the final fields never change after construction.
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

public final class ActivityDailyCheckInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutClass;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblClass;

  @NonNull
  public final TextView lblRemark;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private, so the only way to get an instance is bind, which passes a view here only after
   * confirming it was found; every field is therefore non-null.
   */
  private ActivityDailyCheckInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull ImageView imgSel, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutClass, @NonNull TextView lblArea, @NonNull TextView lblClass,
      @NonNull TextView lblRemark, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgSel = imgSel;
    this.layoutCheck = layoutCheck;
    this.layoutClass = layoutClass;
    this.lblArea = lblArea;
    this.lblClass = lblClass;
    this.lblRemark = lblRemark;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no LayoutParams from a container,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false here, so the inflater returns the layout's own root rather
    // than the parent. That root is what bind must receive. The parent is still passed so the
    // inflater can build LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_daily_check_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyCheckInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, so when several views are absent the one
      // reported is imgPic first, then imgSel, and so on.
      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.imgSel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutClass;
      LinearLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.lblArea;
      TextView lblArea = ViewBindings.findChildViewById(rootView, id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lblClass;
      TextView lblClass = ViewBindings.findChildViewById(rootView, id);
      if (lblClass == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityDailyCheckInfoBinding((LinearLayout) rootView, imgPic, imgSel,
          layoutCheck, layoutClass, lblArea, lblClass, lblRemark, topbar);
    }
    // id still holds the last id tried. For example, if imgPic was found but imgSel was not, id is
    // R.id.imgSel and the message names imgSel in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
