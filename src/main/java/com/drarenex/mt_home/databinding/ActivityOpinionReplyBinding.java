/*
 * Gives typed access to the seven required views of the activity_opinion_reply layout: a submit
 * button, four text labels, a title bar and a reply input. The inflate overloads build the layout
 * and forward its root to bind. bind resolves each id in turn, stops at the first one not found,
 * and builds the instance only when all seven are present. The root and the seven children are
 * held in final fields, so a binding always refers to the tree it was built from.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 建议反馈-回复
 */
public final class ActivityOpinionReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView lblCreaterDate;

  @NonNull
  public final TextView lblCreaterName;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtReply;

  private ActivityOpinionReplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView lblCreaterDate, @NonNull TextView lblCreaterName, @NonNull TextView lblInfo,
      @NonNull TextView lblTitle, @NonNull TitleBar topbar, @NonNull EditText txtReply) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lblCreaterDate = lblCreaterDate;
    this.lblCreaterName = lblCreaterName;
    this.lblInfo = lblInfo;
    this.lblTitle = lblTitle;
    this.topbar = topbar;
    this.txtReply = txtReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater only borrows
    // the parent's layout parameters. Attaching is done separately, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_opinion_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so when several views are absent the thrown
      // message names only the earliest one, for example btnSubmit rather than txtReply.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lblCreaterDate;
      TextView lblCreaterDate = ViewBindings.findChildViewById(rootView, id);
      if (lblCreaterDate == null) {
        break missingId;
      }

      id = R.id.lblCreaterName;
      TextView lblCreaterName = ViewBindings.findChildViewById(rootView, id);
      if (lblCreaterName == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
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

      id = R.id.txtReply;
      EditText txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a layout whose root is
      // another view type fails here with ClassCastException.
      return new ActivityOpinionReplyBinding((LinearLayout) rootView, btnSubmit, lblCreaterDate,
          lblCreaterName, lblInfo, lblTitle, topbar, txtReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
