/*
 * Binds the activity_attend_check_order_gm layout, exposing its root LinearLayout, the btnCancel
 * and btnOK Buttons, the layoutBtn LinearLayout and a TitleBar as non-null fields. The
 * one-argument inflate delegates to the three-argument one, which inflates the tree and passes it
 * to bind. bind resolves every child and only then calls the private constructor.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityAttendCheckOrderGmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TitleBar topbar;

  private ActivityAttendCheckOrderGmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull LinearLayout layoutBtn,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.layoutBtn = layoutBtn;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendCheckOrderGmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendCheckOrderGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached in every case; a given parent only shapes the root's layout
    // params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_attend_check_order_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendCheckOrderGmBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that failed; with
    // btnOK missing, the block exits before layoutBtn or topbar are checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityAttendCheckOrderGmBinding((LinearLayout) rootView, btnCancel, btnOK,
          layoutBtn, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
