/*
 * Collects the eleven views of the activity_daily_check_create layout into one object, typed as
 * image buttons, image views, linear and relative layouts, text views, edit texts and a TitleBar.
 * inflate creates the hierarchy from that layout and passes its root to bind. bind finds each
 * child by id in field order and either builds the binding or throws, naming the first id that is
 * missing. The root, available from getRoot, is what a caller attaches or sets as content.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityDailyCheckCreateBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top-level element must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPicTop;

  @NonNull
  public final LinearLayout layoutClass;

  @NonNull
  public final LinearLayout layoutDirector;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final TextView lblClass;

  @NonNull
  public final TextView lblDirector;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtArea;

  @NonNull
  public final EditText txtRemark;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so all
   * eleven public fields are non-null for the life of the binding.
   */
  private ActivityDailyCheckCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull ImageView imgPic, @NonNull ImageView imgPicTop,
      @NonNull LinearLayout layoutClass, @NonNull LinearLayout layoutDirector,
      @NonNull RelativeLayout layoutImage, @NonNull TextView lblClass, @NonNull TextView lblDirector,
      @NonNull TitleBar topbar, @NonNull EditText txtArea, @NonNull EditText txtRemark) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgPic = imgPic;
    this.imgPicTop = imgPicTop;
    this.layoutClass = layoutClass;
    this.layoutDirector = layoutDirector;
    this.layoutImage = layoutImage;
    this.lblClass = lblClass;
    this.lblDirector = lblDirector;
    this.topbar = topbar;
    this.txtArea = txtArea;
    this.txtRemark = txtRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyCheckCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyCheckCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout parameters, because attachToRoot is false;
    // the returned view is therefore always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_daily_check_create, parent, false);
    // Attaching manually calls addView on parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyCheckCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Because id is declared before this block, it keeps the last id tried. If imgPic and txtArea
    // are both absent, the break happens at imgPic, and the message names imgPic only.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.imgPicTop;
      ImageView imgPicTop = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTop == null) {
        break missingId;
      }

      id = R.id.layoutClass;
      LinearLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.layoutDirector;
      LinearLayout layoutDirector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirector == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      // findChildViewById is generic, so the assignment casts the found view to RelativeLayout. A
      // view with this id of an unrelated type throws ClassCastException here rather than the
      // missing-view error.
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.lblClass;
      TextView lblClass = ViewBindings.findChildViewById(rootView, id);
      if (lblClass == null) {
        break missingId;
      }

      id = R.id.lblDirector;
      TextView lblDirector = ViewBindings.findChildViewById(rootView, id);
      if (lblDirector == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtArea;
      EditText txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtRemark;
      EditText txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      // The code reaches this point only when all eleven lookups have found their views.
      return new ActivityDailyCheckCreateBinding((LinearLayout) rootView, btnAdd, imgPic, imgPicTop,
          layoutClass, layoutDirector, layoutImage, lblClass, lblDirector, topbar, txtArea,
          txtRemark);
    }
    // The resource name has the form package:id/entry, for example ending in id/imgPic, and the
    // message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
