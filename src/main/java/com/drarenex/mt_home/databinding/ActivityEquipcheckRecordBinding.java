/*
 * Gives typed access to the views of the activity_equipcheck_record layout: a button, an image
 * view, five labels and the title bar. Both inflate overloads feed the new tree to bind. bind
 * looks up each of the eight ids in turn and constructs the object only when all are present.
 * Otherwise it throws, naming the first id it could not find. getRoot returns the LinearLayout at
 * the top, and the fields stay fixed for the life of the object.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityEquipcheckRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the view fields below are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPhoto and imgPhoto are handed to callers unchanged. The binding sets no click handler or
   * image itself.
   */
  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView lblCheckContent;

  @NonNull
  public final TextView lblCheckDatetime;

  @NonNull
  public final TextView lblCheckMan;

  @NonNull
  public final TextView lblDeviceName;

  @NonNull
  public final TextView lblPC;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ActivityEquipcheckRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhoto,
      @NonNull ImageView imgPhoto, @NonNull TextView lblCheckContent,
      @NonNull TextView lblCheckDatetime, @NonNull TextView lblCheckMan,
      @NonNull TextView lblDeviceName, @NonNull TextView lblPC, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.imgPhoto = imgPhoto;
    this.lblCheckContent = lblCheckContent;
    this.lblCheckDatetime = lblCheckDatetime;
    this.lblCheckMan = lblCheckMan;
    this.lblDeviceName = lblDeviceName;
    this.lblPC = lblPC;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipcheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipcheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. That root is needed by bind and by
    // getRoot.
    View root = inflater.inflate(R.layout.activity_equipcheck_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipcheckRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The eight ids are checked alphabetically, from btnPhoto to topbar, so with several views
      // absent btnPhoto would be named first.
      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lblCheckContent;
      TextView lblCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckContent == null) {
        break missingId;
      }

      id = R.id.lblCheckDatetime;
      TextView lblCheckDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckDatetime == null) {
        break missingId;
      }

      id = R.id.lblCheckMan;
      TextView lblCheckMan = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckMan == null) {
        break missingId;
      }

      id = R.id.lblDeviceName;
      TextView lblDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeviceName == null) {
        break missingId;
      }

      id = R.id.lblPC;
      TextView lblPC = ViewBindings.findChildViewById(rootView, id);
      if (lblPC == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityEquipcheckRecordBinding((LinearLayout) rootView, btnPhoto, imgPhoto,
          lblCheckContent, lblCheckDatetime, lblCheckMan, lblDeviceName, lblPC, topbar);
    }
    // id holds the id of the failed lookup. For example, a missing lblPC leaves id equal to
    // R.id.lblPC, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
