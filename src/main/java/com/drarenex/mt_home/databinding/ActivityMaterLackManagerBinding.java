/*
 * Holds typed references to the views of the activity_mater_lack_manager layout, so callers can
 * reach each one without their own lookups. inflate builds the layout, optionally adds it to a
 * parent, and hands its root to bind. bind can also be called directly on a view tree inflated
 * elsewhere. It looks up twenty-two child views by id in a fixed order and constructs the binding
 * only when every one is found; otherwise it throws. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns it.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityMaterLackManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind throws instead of
   * constructing the binding when any lookup returns null.
   */
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutDeliveDate;

  @NonNull
  public final LinearLayout layoutDemander;

  @NonNull
  public final LinearLayout layoutForSupplier;

  @NonNull
  public final LinearLayout layoutNeedDate;

  @NonNull
  public final LinearLayout layoutPutIn;

  @NonNull
  public final LinearLayout layoutPutInDate;

  @NonNull
  public final LinearLayout layoutReasonType;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutSupplier;

  @NonNull
  public final TextView lblDatePutIn;

  @NonNull
  public final TextView lblDeliveDate;

  @NonNull
  public final TextView lblNeedDate;

  @NonNull
  public final TextView lblReasonType;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtDemandRemark;

  @NonNull
  public final EditText txtPutInQuantity;

  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final EditText txtSuppliyRemark;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameters follow the same order as the lookups in bind.
   */
  private ActivityMaterLackManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNext, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutDeliveDate, @NonNull LinearLayout layoutDemander,
      @NonNull LinearLayout layoutForSupplier, @NonNull LinearLayout layoutNeedDate,
      @NonNull LinearLayout layoutPutIn, @NonNull LinearLayout layoutPutInDate,
      @NonNull LinearLayout layoutReasonType, @NonNull LinearLayout layoutResult,
      @NonNull LinearLayout layoutSupplier, @NonNull TextView lblDatePutIn,
      @NonNull TextView lblDeliveDate, @NonNull TextView lblNeedDate,
      @NonNull TextView lblReasonType, @NonNull TextView lblResult, @NonNull TextView lblSupplier,
      @NonNull TitleBar topbar, @NonNull EditText txtDemandRemark, @NonNull EditText txtPutInQuantity,
      @NonNull EditText txtQuantity, @NonNull EditText txtSuppliyRemark) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.layoutCheck = layoutCheck;
    this.layoutDeliveDate = layoutDeliveDate;
    this.layoutDemander = layoutDemander;
    this.layoutForSupplier = layoutForSupplier;
    this.layoutNeedDate = layoutNeedDate;
    this.layoutPutIn = layoutPutIn;
    this.layoutPutInDate = layoutPutInDate;
    this.layoutReasonType = layoutReasonType;
    this.layoutResult = layoutResult;
    this.layoutSupplier = layoutSupplier;
    this.lblDatePutIn = lblDatePutIn;
    this.lblDeliveDate = lblDeliveDate;
    this.lblNeedDate = lblNeedDate;
    this.lblReasonType = lblReasonType;
    this.lblResult = lblResult;
    this.lblSupplier = lblSupplier;
    this.topbar = topbar;
    this.txtDemandRemark = txtDemandRemark;
    this.txtPutInQuantity = txtPutInQuantity;
    this.txtQuantity = txtQuantity;
    this.txtSuppliyRemark = txtSuppliyRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view given to bind, typed as LinearLayout rather than as plain View.
    return rootView;
  }

  @NonNull
  public static ActivityMaterLackManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterLackManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than the parent, and that root is what bind needs. A non-null parent still supplies layout
    // params to the root.
    View root = inflater.inflate(R.layout.activity_mater_lack_manager, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterLackManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each step stores its id before searching, so at a break the variable names the view that was
    // absent. For example, if imgNext is found and layoutCheck is not, id holds R.id.layoutCheck,
    // and none of the later twenty lookups run.
    missingId: {
      id = R.id.imgNext;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutDeliveDate;
      LinearLayout layoutDeliveDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveDate == null) {
        break missingId;
      }

      id = R.id.layoutDemander;
      LinearLayout layoutDemander = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemander == null) {
        break missingId;
      }

      id = R.id.layoutForSupplier;
      LinearLayout layoutForSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutForSupplier == null) {
        break missingId;
      }

      id = R.id.layoutNeedDate;
      LinearLayout layoutNeedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedDate == null) {
        break missingId;
      }

      id = R.id.layoutPutIn;
      LinearLayout layoutPutIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPutIn == null) {
        break missingId;
      }

      id = R.id.layoutPutInDate;
      LinearLayout layoutPutInDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPutInDate == null) {
        break missingId;
      }

      id = R.id.layoutReasonType;
      LinearLayout layoutReasonType = ViewBindings.findChildViewById(rootView, id);
      if (layoutReasonType == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutSupplier;
      LinearLayout layoutSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupplier == null) {
        break missingId;
      }

      id = R.id.lblDatePutIn;
      TextView lblDatePutIn = ViewBindings.findChildViewById(rootView, id);
      if (lblDatePutIn == null) {
        break missingId;
      }

      id = R.id.lblDeliveDate;
      TextView lblDeliveDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveDate == null) {
        break missingId;
      }

      id = R.id.lblNeedDate;
      TextView lblNeedDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNeedDate == null) {
        break missingId;
      }

      id = R.id.lblReasonType;
      TextView lblReasonType = ViewBindings.findChildViewById(rootView, id);
      if (lblReasonType == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblSupplier;
      TextView lblSupplier = ViewBindings.findChildViewById(rootView, id);
      if (lblSupplier == null) {
        break missingId;
      }

      // The generic result is cast to TitleBar on assignment, so a view of another class under
      // this id throws ClassCastException here rather than being reported as missing.
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtDemandRemark;
      EditText txtDemandRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtDemandRemark == null) {
        break missingId;
      }

      id = R.id.txtPutInQuantity;
      EditText txtPutInQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtPutInQuantity == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      EditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtSuppliyRemark;
      EditText txtSuppliyRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtSuppliyRemark == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded.
      return new ActivityMaterLackManagerBinding((LinearLayout) rootView, imgNext, layoutCheck,
          layoutDeliveDate, layoutDemander, layoutForSupplier, layoutNeedDate, layoutPutIn,
          layoutPutInDate, layoutReasonType, layoutResult, layoutSupplier, lblDatePutIn,
          lblDeliveDate, lblNeedDate, lblReasonType, lblResult, lblSupplier, topbar, txtDemandRemark,
          txtPutInQuantity, txtQuantity, txtSuppliyRemark);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
