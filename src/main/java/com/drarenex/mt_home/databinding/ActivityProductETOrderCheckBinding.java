/*
 * Creates or wraps the activity_product_e_t_order_check view tree and keeps typed references to
 * seven of its child views: three layouts, two labels, the topbar and an opinion text field. Both
 * inflate overloads build the tree and pass it to bind, which may also wrap an existing tree. bind
 * resolves each child by resource ID in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first absent view.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityProductETOrderCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblManager;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOpinion;

  private ActivityProductETOrderCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutManager, @NonNull LinearLayout layoutOpinion,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblManager, @NonNull TextView lblResult,
      @NonNull TitleBar topbar, @NonNull EditText txtOpinion) {
    this.rootView = rootView;
    this.layoutManager = layoutManager;
    this.layoutOpinion = layoutOpinion;
    this.layoutResult = layoutResult;
    this.lblManager = lblManager;
    this.lblResult = lblResult;
    this.topbar = topbar;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductETOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductETOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_product_e_t_order_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductETOrderCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is kept outside the block so a break leaves it at the failed lookup. For example, if
    // lblResult is absent, the four lookups before it succeed and the message names lblResult.
    missingId: {
      id = R.id.layoutManager;
      // findChildViewById searches beneath the root, not the root view itself.
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layoutOpinion;
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblManager;
      TextView lblManager = ViewBindings.findChildViewById(rootView, id);
      if (lblManager == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtOpinion;
      EditText txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the root must be a LinearLayout for the
      // cast.
      return new ActivityProductETOrderCheckBinding((LinearLayout) rootView, layoutManager,
          layoutOpinion, layoutResult, lblManager, lblResult, topbar, txtOpinion);
    }
    // The numeric ID is turned into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
