/*
 * Binds the views of the activity_opinion_add layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up six child ids in a fixed order, checks each for null,
 * and stores them with the root in one immutable instance. A layout lacking any of the six ids
 * therefore fails when the binding is created, not later when a field is first used.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * 建议反馈-添加
 */
public final class ActivityOpinionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkRealName;

  @NonNull
  public final LinearLayout layoutLeader;

  @NonNull
  public final TextView lblLeader;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtInfo;

  @NonNull
  public final EditText txtTitle;

  /**
   * Only bind calls this, after every argument has been checked for null, so each final field is
   * set once and is never null.
   */
  private ActivityOpinionAddBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkRealName,
      @NonNull LinearLayout layoutLeader, @NonNull TextView lblLeader, @NonNull TitleBar topbar,
      @NonNull EditText txtInfo, @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.chkRealName = chkRealName;
    this.layoutLeader = layoutLeader;
    this.lblLeader = lblLeader;
    this.topbar = topbar;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout parameters and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attachment is done by hand below, so a caller passing
    // true must also supply a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_opinion_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chkRealName;
      CheckBox chkRealName = ViewBindings.findChildViewById(rootView, id);
      if (chkRealName == null) {
        break missingId;
      }

      id = R.id.layoutLeader;
      LinearLayout layoutLeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeader == null) {
        break missingId;
      }

      id = R.id.lblLeader;
      TextView lblLeader = ViewBindings.findChildViewById(rootView, id);
      if (lblLeader == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      EditText txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though all six children were found.
      return new ActivityOpinionAddBinding((LinearLayout) rootView, chkRealName, layoutLeader,
          lblLeader, topbar, txtInfo, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
