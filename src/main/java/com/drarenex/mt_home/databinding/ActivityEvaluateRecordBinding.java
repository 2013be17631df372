/*
 * Binds the activity_evaluate_record layout, giving typed access to a check box, an image view, a
 * row container, a label and the title bar. Both inflate overloads pass the new tree to bind. bind
 * finds all five children by id before constructing the object, and throws with the first missing
 * id otherwise. getRoot returns the LinearLayout root.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityEvaluateRecordBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check box's checked state is read or set by callers. The binding only stores the
   * reference.
   */
  @NonNull
  public final CheckBox chkAnonymous;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LinearLayout layoutEvaluator;

  @NonNull
  public final TextView lblEvaluator;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private; bind alone calls it, after every lookup has succeeded.
   */
  private ActivityEvaluateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkAnonymous, @NonNull ImageView imgNext,
      @NonNull LinearLayout layoutEvaluator, @NonNull TextView lblEvaluator,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.chkAnonymous = chkAnonymous;
    this.imgNext = imgNext;
    this.layoutEvaluator = layoutEvaluator;
    this.lblEvaluator = lblEvaluator;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container LayoutParams and attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_evaluate_record, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked alphabetically: chkAnonymous, imgNext, layoutEvaluator, lblEvaluator, topbar.
      id = R.id.chkAnonymous;
      CheckBox chkAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (chkAnonymous == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layoutEvaluator;
      LinearLayout layoutEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluator == null) {
        break missingId;
      }

      id = R.id.lblEvaluator;
      TextView lblEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (lblEvaluator == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityEvaluateRecordBinding((LinearLayout) rootView, chkAnonymous, imgNext,
          layoutEvaluator, lblEvaluator, topbar);
    }
    // For example, if only lblEvaluator is absent, the first three lookups pass, id becomes
    // R.id.lblEvaluator, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
