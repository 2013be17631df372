/*
 * Binds the five views of the activity_choice_photo layout to final fields, so they are looked up
 * once. Callers get an instance from inflate or bind. bind checks each id in a fixed order and
 * throws on the first one that is absent, so a returned binding always has every field set.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityChoicePhotoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final TextView lblPermission;

  @NonNull
  public final TextView lblTips;

  @NonNull
  public final TitleBar topbar;

  /**
   * The constructor is private and used only by bind, after every lookup has found its view.
   */
  private ActivityChoicePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSet,
      @NonNull LinearLayout layoutPermission, @NonNull TextView lblPermission,
      @NonNull TextView lblTips, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.layoutPermission = layoutPermission;
    this.lblPermission = lblPermission;
    this.lblTips = lblTips;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root; attaching, when asked for,
    // happens through addView on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choice_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoicePhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // id that was not found. For example, if lblTips is absent, the message names lblTips, and
    // topbar is not checked.
    missingId: {
      id = R.id.btnSet;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.layoutPermission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.lblPermission;
      TextView lblPermission = ViewBindings.findChildViewById(rootView, id);
      if (lblPermission == null) {
        break missingId;
      }

      id = R.id.lblTips;
      TextView lblTips = ViewBindings.findChildViewById(rootView, id);
      if (lblTips == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityChoicePhotoBinding((LinearLayout) rootView, btnSet, layoutPermission,
          lblPermission, lblTips, topbar);
    }
    // The resource name, of the form package:id/entry, identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
