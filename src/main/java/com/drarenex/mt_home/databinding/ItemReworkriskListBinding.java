/*
 * Gives typed access to the root LinearLayout and eight TextViews of the item_reworkrisk_list
 * layout. Both inflate overloads lead to bind, which resolves the eight children one by one in
 * declaration order. The binding is constructed only after all of them are found, so every public
 * field is non-null for the binding's lifetime. A missing child ends bind with an exception that
 * names it; callers otherwise just fill the fields and show getRoot().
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

public final class ItemReworkriskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblApplyMan;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblFactory;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblSpecify;

  private ItemReworkriskListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDatetime, @NonNull TextView lblApplyMan,
      @NonNull TextView lblBatch, @NonNull TextView lblCode, @NonNull TextView lblDrawCode,
      @NonNull TextView lblFactory, @NonNull TextView lblNumber, @NonNull TextView lblSpecify) {
    this.rootView = rootView;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblApplyMan = lblApplyMan;
    this.lblBatch = lblBatch;
    this.lblCode = lblCode;
    this.lblDrawCode = lblDrawCode;
    this.lblFactory = lblFactory;
    this.lblNumber = lblNumber;
    this.lblSpecify = lblSpecify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReworkriskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReworkriskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false makes inflate return this layout's root; parent contributes only
    // layout params, and any attaching happens just below.
    View root = inflater.inflate(R.layout.item_reworkrisk_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReworkriskListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups go from lblApplyDatetime to lblSpecify; if lblFactory is the first absent view, the
    // five before it succeed, id is left at R.id.lblFactory, and lblNumber and lblSpecify are
    // never searched.
    missingId: {
      id = R.id.lblApplyDatetime;
      TextView lblApplyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDatetime == null) {
        break missingId;
      }

      id = R.id.lblApplyMan;
      TextView lblApplyMan = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyMan == null) {
        break missingId;
      }

      id = R.id.lblBatch;
      TextView lblBatch = ViewBindings.findChildViewById(rootView, id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblFactory;
      TextView lblFactory = ViewBindings.findChildViewById(rootView, id);
      if (lblFactory == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      TextView lblNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblSpecify;
      TextView lblSpecify = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecify == null) {
        break missingId;
      }

      // Every one of the eight lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemReworkriskListBinding((LinearLayout) rootView, lblApplyDatetime, lblApplyMan,
          lblBatch, lblCode, lblDrawCode, lblFactory, lblNumber, lblSpecify);
    }
    // Looks up the resource name for the int id so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
