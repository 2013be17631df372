/*
 * Binds the activity_repairreport_addparts layout: a TitleBar and four EditText fields under a
 * LinearLayout root. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up the five views in declaration order and returns a binding only when every one is
 * present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityRepairreportAddpartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtNums;

  @NonNull
  public final EditText txtSpecifications;

  @NonNull
  public final EditText txtUnit;

  /**
   * Private so that a binding is only created by bind, after each view has been found.
   */
  private ActivityRepairreportAddpartsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar topbar, @NonNull EditText txtName, @NonNull EditText txtNums,
      @NonNull EditText txtSpecifications, @NonNull EditText txtUnit) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.txtName = txtName;
    this.txtNums = txtNums;
    this.txtSpecifications = txtSpecifications;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairreportAddpartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairreportAddpartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes layout params, and
    // attaching is done explicitly below, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_repairreport_addparts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairreportAddpartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable is set before each search, so breaking out leaves it on the view that
    // was absent; if both txtNums and txtUnit are absent, only txtNums is reported.
    missingId: {
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNums;
      EditText txtNums = ViewBindings.findChildViewById(rootView, id);
      if (txtNums == null) {
        break missingId;
      }

      id = R.id.txtSpecifications;
      EditText txtSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecifications == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      EditText txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only with all five views found; a top element that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityRepairreportAddpartsBinding((LinearLayout) rootView, topbar, txtName,
          txtNums, txtSpecifications, txtUnit);
    }
    // The numeric id is turned into its package:type/entry resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
