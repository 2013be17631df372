/*
 * Binds the item_mater_substitution_list layout, which has seven text views under a LinearLayout
 * root. Both inflate overloads funnel into bind, which can also wrap an existing view. bind
 * resolves the IDs one by one and returns a holder only when all are present. Otherwise it throws,
 * naming the first absent view. Adapters or screens write to the public fields and display
 * getRoot.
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

public final class ItemMaterSubstitutionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblDesignMater;

  @NonNull
  public final TextView lblDrawingCode;

  @NonNull
  public final TextView lblFactory;

  @NonNull
  public final TextView lblMan;

  @NonNull
  public final TextView lblSubStituMater;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ItemMaterSubstitutionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCode, @NonNull TextView lblDatetime, @NonNull TextView lblDesignMater,
      @NonNull TextView lblDrawingCode, @NonNull TextView lblFactory, @NonNull TextView lblMan,
      @NonNull TextView lblSubStituMater) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblDatetime = lblDatetime;
    this.lblDesignMater = lblDesignMater;
    this.lblDrawingCode = lblDrawingCode;
    this.lblFactory = lblFactory;
    this.lblMan = lblMan;
    this.lblSubStituMater = lblSubStituMater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterSubstitutionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterSubstitutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns this layout's root rather than the
    // parent, and bind searches the right tree. Manual attaching below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_mater_substitution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterSubstitutionListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress; on a null result the break keeps that value. For example,
    // a layout lacking lblFactory stops after lblDrawingCode was found, and the message names
    // lblFactory.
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

      id = R.id.lblDesignMater;
      TextView lblDesignMater = ViewBindings.findChildViewById(rootView, id);
      if (lblDesignMater == null) {
        break missingId;
      }

      id = R.id.lblDrawingCode;
      TextView lblDrawingCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawingCode == null) {
        break missingId;
      }

      id = R.id.lblFactory;
      TextView lblFactory = ViewBindings.findChildViewById(rootView, id);
      if (lblFactory == null) {
        break missingId;
      }

      id = R.id.lblMan;
      TextView lblMan = ViewBindings.findChildViewById(rootView, id);
      if (lblMan == null) {
        break missingId;
      }

      id = R.id.lblSubStituMater;
      TextView lblSubStituMater = ViewBindings.findChildViewById(rootView, id);
      if (lblSubStituMater == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemMaterSubstitutionListBinding((LinearLayout) rootView, lblCode, lblDatetime,
          lblDesignMater, lblDrawingCode, lblFactory, lblMan, lblSubStituMater);
    }
    // Resource name lookup happens only when a view is missing and turns the ID into readable text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
