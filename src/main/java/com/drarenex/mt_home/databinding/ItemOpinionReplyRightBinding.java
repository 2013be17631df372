/*
 * Holds references to a reply row with a LinearLayout root and three labels with a Right suffix:
 * time, operator name and reply text. It mirrors the Left binding but uses its own layout and ids.
 * The inflate overloads create the view and pass it to bind, which finds each label or throws,
 * naming the first missing one.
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

public final class ItemOpinionReplyRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDateTimeRight;

  @NonNull
  public final TextView lblOperatorNameRight;

  @NonNull
  public final TextView lblReplyRight;

  private ItemOpinionReplyRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDateTimeRight, @NonNull TextView lblOperatorNameRight,
      @NonNull TextView lblReplyRight) {
    this.rootView = rootView;
    this.lblDateTimeRight = lblDateTimeRight;
    this.lblOperatorNameRight = lblOperatorNameRight;
    this.lblReplyRight = lblReplyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionReplyRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent loses its layout_ attributes; pass a parent through the
    // other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionReplyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root, not the parent; attaching happens
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_opinion_reply_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionReplyRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These ids are the Right ones, so a root inflated from the Left layout fails at the first
    // lookup, and the message names lblDateTimeRight.
    missingId: {
      id = R.id.lblDateTimeRight;
      TextView lblDateTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (lblDateTimeRight == null) {
        break missingId;
      }

      id = R.id.lblOperatorNameRight;
      TextView lblOperatorNameRight = ViewBindings.findChildViewById(rootView, id);
      if (lblOperatorNameRight == null) {
        break missingId;
      }

      id = R.id.lblReplyRight;
      TextView lblReplyRight = ViewBindings.findChildViewById(rootView, id);
      if (lblReplyRight == null) {
        break missingId;
      }

      // Built only when all three labels are present; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemOpinionReplyRightBinding((LinearLayout) rootView, lblDateTimeRight,
          lblOperatorNameRight, lblReplyRight);
    }
    // id still holds the lookup that failed, so the message names exactly that label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
