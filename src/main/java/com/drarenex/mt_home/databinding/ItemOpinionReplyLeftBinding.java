/*
 * Holds references to a reply row with a LinearLayout root and three labels with a Left suffix:
 * time, operator name and reply text. The inflate overloads create the view and call bind. bind
 * finds each label by id and returns an instance, or throws naming the first label it could not
 * find.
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

public final class ItemOpinionReplyLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDateTimeLeft;

  @NonNull
  public final TextView lblOperatorNameLeft;

  @NonNull
  public final TextView lblReplyLeft;

  private ItemOpinionReplyLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDateTimeLeft, @NonNull TextView lblOperatorNameLeft,
      @NonNull TextView lblReplyLeft) {
    this.rootView = rootView;
    this.lblDateTimeLeft = lblDateTimeLeft;
    this.lblOperatorNameLeft = lblOperatorNameLeft;
    this.lblReplyLeft = lblReplyLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionReplyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root layout_ attributes are not applied; use the overload
    // with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionReplyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row root that bind needs; if asked, the root
    // is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.item_opinion_reply_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionReplyLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run lblDateTimeLeft, lblOperatorNameLeft, lblReplyLeft, and id tracks the current
    // one, so a break reports the first missing label in that order.
    missingId: {
      id = R.id.lblDateTimeLeft;
      TextView lblDateTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (lblDateTimeLeft == null) {
        break missingId;
      }

      id = R.id.lblOperatorNameLeft;
      TextView lblOperatorNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (lblOperatorNameLeft == null) {
        break missingId;
      }

      id = R.id.lblReplyLeft;
      TextView lblReplyLeft = ViewBindings.findChildViewById(rootView, id);
      if (lblReplyLeft == null) {
        break missingId;
      }

      // All three labels were found; the cast still requires a LinearLayout root and throws
      // ClassCastException for any other type.
      return new ItemOpinionReplyLeftBinding((LinearLayout) rootView, lblDateTimeLeft,
          lblOperatorNameLeft, lblReplyLeft);
    }
    // Converts the failed id into a package:type/name string for the NullPointerException message
    // that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
