/*
 * Binds the views of the activity_special_purchase_order_check layout: a LinearLayout root plus
 * seven required children, namely three LinearLayouts, two TextViews, a TitleBar and an EditText.
 * Both inflate overloads inflate that layout and hand the root to bind, which can also be called
 * on a view inflated elsewhere. bind looks up the seven ids in a fixed order and throws a
 * NullPointerException naming the first missing one; only a complete set reaches the private
 * constructor, so every field of an instance is non-null.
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

public final class ActivitySpecialPurchaseOrderCheckBinding implements ViewBinding {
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

  private ActivitySpecialPurchaseOrderCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutManager, @NonNull LinearLayout layoutOpinion,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblManager,
      @NonNull TextView lblResult, @NonNull TitleBar topbar, @NonNull EditText txtOpinion) {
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
  public static ActivitySpecialPurchaseOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root has no parent and no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialPurchaseOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's LayoutParams on the root
    // and makes inflate return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_special_purchase_order_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialPurchaseOrderCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Lookups run in field order, and the first null wins. Example: if lblManager is missing but
    // the three LinearLayouts exist, id is left as R.id.lblManager, and lblResult, topbar and
    // txtOpinion are never searched.
    missingId: {
      id = R.id.layoutManager;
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

      // Reached only after all seven lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivitySpecialPurchaseOrderCheckBinding((LinearLayout) rootView, layoutManager,
          layoutOpinion, layoutResult, lblManager, lblResult, topbar, txtOpinion);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
