/*
 * Collects the six labels of the item_inspectionorderlist layout into one holder with a
 * LinearLayout root, so callers set each label through a field instead of repeated view lookups.
 * inflate creates the views and passes the root to bind, the only place a holder is built since
 * the constructor is private. bind either returns a holder with every field non-null or throws.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemInspectionorderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblOrderType;

  @NonNull
  public final TextView lblRemarkResult;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblSendDatetime;

  @NonNull
  public final TextView lblSender;

  private ItemInspectionorderlistBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblOrderType, @NonNull TextView lblRemarkResult,
      @NonNull TextView lblResult, @NonNull TextView lblSendDatetime, @NonNull TextView lblSender) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblOrderType = lblOrderType;
    this.lblRemarkResult = lblRemarkResult;
    this.lblResult = lblResult;
    this.lblSendDatetime = lblSendDatetime;
    this.lblSender = lblSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inspectionorderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionorderlistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search in id, so breaking out carries that ID to the
    // error path. For example, if only lblResult is absent, lblCode, lblOrderType and
    // lblRemarkResult are found first and the exception names lblResult.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblOrderType;
      TextView lblOrderType = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderType == null) {
        break missingId;
      }

      id = R.id.lblRemarkResult;
      TextView lblRemarkResult = ViewBindings.findChildViewById(rootView, id);
      if (lblRemarkResult == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblSendDatetime;
      TextView lblSendDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblSendDatetime == null) {
        break missingId;
      }

      id = R.id.lblSender;
      TextView lblSender = ViewBindings.findChildViewById(rootView, id);
      if (lblSender == null) {
        break missingId;
      }

      return new ItemInspectionorderlistBinding((LinearLayout) rootView, lblCode, lblOrderType,
          lblRemarkResult, lblResult, lblSendDatetime, lblSender);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // exception type is NullPointerException, so a handler for that type also catches a layout
    // that lacks one of these labels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
