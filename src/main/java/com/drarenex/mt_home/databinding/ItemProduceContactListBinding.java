/*
 * Binds the item_produce_contact_list layout by finding five TextViews under a LinearLayout root
 * and holding them in public final fields, so callers can fill each label without repeating
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. Every instance therefore has all five child fields found, or bind throws instead.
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

public final class ItemProduceContactListBinding implements ViewBinding {
  /**
   * The view that bind received, returned as-is by getRoot so callers can add the whole layout to
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblDept;

  @NonNull
  public final TextView lblMan;

  @NonNull
  public final TextView lblTitle;

  private ItemProduceContactListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblDatetime, @NonNull TextView lblDept, @NonNull TextView lblMan,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDatetime = lblDatetime;
    this.lblDept = lblDept;
    this.lblMan = lblMan;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProduceContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProduceContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here because attachToRoot is false, so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_produce_contact_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProduceContactListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblDept;
      TextView lblDept = ViewBindings.findChildViewById(rootView, id);
      if (lblDept == null) {
        break missingId;
      }

      id = R.id.lblMan;
      TextView lblMan = ViewBindings.findChildViewById(rootView, id);
      if (lblMan == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemProduceContactListBinding((LinearLayout) rootView, lblCode, lblDatetime,
          lblDept, lblMan, lblTitle);
    }
    // Reached only through a break, so id still holds the failed lookup: if lblCode is found but
    // lblDatetime is not, id is R.id.lblDatetime and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
