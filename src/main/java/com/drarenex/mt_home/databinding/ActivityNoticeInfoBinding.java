/*
 * Binds the activity_notice_info layout: a Button, three TextViews and the TitleBar topbar.
 * inflate builds the layout without letting the inflater attach it and passes the root to bind.
 * bind looks the five views up by id in a fixed order and builds the immutable holder only when
 * all are present. Otherwise it throws, naming the first absent id.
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

public final class ActivityNoticeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TitleBar topbar;

  private ActivityNoticeInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull TextView lblContent, @NonNull TextView lblDate, @NonNull TextView lblTitle,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.lblContent = lblContent;
    this.lblDate = lblDate;
    this.lblTitle = lblTitle;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_notice_info, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // If btnAction and lblContent are found but lblDate is not, id holds R.id.lblDate at the
    // break, and lblTitle and topbar are not looked up.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.lblContent;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityNoticeInfoBinding((LinearLayout) rootView, btnAction, lblContent, lblDate,
          lblTitle, topbar);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown. Otherwise it yields
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
