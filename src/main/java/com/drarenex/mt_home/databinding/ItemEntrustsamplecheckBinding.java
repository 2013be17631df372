/*
 * Binds a LinearLayout item with twelve text labels. inflate builds the item, attaches it only
 * when asked, and calls bind, which resolves each label by ID in field order; the first absent ID
 * ends the search and is reported by name in a NullPointerException, otherwise a holder with all
 * twelve references is returned. Every field is final and set once in the private constructor, so
 * the references never change after bind.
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

/**
 * Implements ViewBinding so code working with any binding can reach the root through getRoot.
 */
public final class ItemEntrustsamplecheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblcarModel;

  @NonNull
  public final TextView lblmater;

  @NonNull
  public final TextView lblpartCode;

  @NonNull
  public final TextView lblpartName;

  @NonNull
  public final TextView lblpartner;

  @NonNull
  public final TextView lblsendUnit;

  @NonNull
  public final TextView lblspecify;

  @NonNull
  public final TextView lblsurface;

  @NonNull
  public final TextView lbltestItem;

  @NonNull
  public final TextView lbltestPoint;

  @NonNull
  public final TextView lbltestStandard;

  /**
   * Private; bind is the only caller, so every argument is already non-null.
   */
  private ItemEntrustsamplecheckBinding(@NonNull LinearLayout rootView, @NonNull TextView lblIndex,
      @NonNull TextView lblcarModel, @NonNull TextView lblmater, @NonNull TextView lblpartCode,
      @NonNull TextView lblpartName, @NonNull TextView lblpartner, @NonNull TextView lblsendUnit,
      @NonNull TextView lblspecify, @NonNull TextView lblsurface, @NonNull TextView lbltestItem,
      @NonNull TextView lbltestPoint, @NonNull TextView lbltestStandard) {
    this.rootView = rootView;
    this.lblIndex = lblIndex;
    this.lblcarModel = lblcarModel;
    this.lblmater = lblmater;
    this.lblpartCode = lblpartCode;
    this.lblpartName = lblpartName;
    this.lblpartner = lblpartner;
    this.lblsendUnit = lblsendUnit;
    this.lblspecify = lblspecify;
    this.lblsurface = lblsurface;
    this.lbltestItem = lbltestItem;
    this.lbltestPoint = lbltestPoint;
    this.lbltestStandard = lbltestStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemEntrustsamplecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustsamplecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment is the separate step below.
    View root = inflater.inflate(R.layout.item_entrustsamplecheck, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustsamplecheckBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried so the throw after the block names it.
    int id;
    missingId: {
      id = R.id.lblIndex;
      TextView lblIndex = ViewBindings.findChildViewById(rootView, id);
      if (lblIndex == null) {
        // A break leaves the labeled block at once, so with twelve lookups only the first missing
        // ID is found and reported.
        break missingId;
      }

      id = R.id.lblcarModel;
      TextView lblcarModel = ViewBindings.findChildViewById(rootView, id);
      if (lblcarModel == null) {
        break missingId;
      }

      id = R.id.lblmater;
      TextView lblmater = ViewBindings.findChildViewById(rootView, id);
      if (lblmater == null) {
        break missingId;
      }

      id = R.id.lblpartCode;
      TextView lblpartCode = ViewBindings.findChildViewById(rootView, id);
      if (lblpartCode == null) {
        break missingId;
      }

      id = R.id.lblpartName;
      TextView lblpartName = ViewBindings.findChildViewById(rootView, id);
      if (lblpartName == null) {
        break missingId;
      }

      id = R.id.lblpartner;
      TextView lblpartner = ViewBindings.findChildViewById(rootView, id);
      if (lblpartner == null) {
        break missingId;
      }

      id = R.id.lblsendUnit;
      TextView lblsendUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblsendUnit == null) {
        break missingId;
      }

      id = R.id.lblspecify;
      TextView lblspecify = ViewBindings.findChildViewById(rootView, id);
      if (lblspecify == null) {
        break missingId;
      }

      id = R.id.lblsurface;
      TextView lblsurface = ViewBindings.findChildViewById(rootView, id);
      if (lblsurface == null) {
        break missingId;
      }

      id = R.id.lbltestItem;
      TextView lbltestItem = ViewBindings.findChildViewById(rootView, id);
      if (lbltestItem == null) {
        break missingId;
      }

      id = R.id.lbltestPoint;
      TextView lbltestPoint = ViewBindings.findChildViewById(rootView, id);
      if (lbltestPoint == null) {
        break missingId;
      }

      id = R.id.lbltestStandard;
      TextView lbltestStandard = ViewBindings.findChildViewById(rootView, id);
      if (lbltestStandard == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups broke out; the root must be a LinearLayout
      // for the cast.
      return new ItemEntrustsamplecheckBinding((LinearLayout) rootView, lblIndex, lblcarModel,
          lblmater, lblpartCode, lblpartName, lblpartner, lblsendUnit, lblspecify, lblsurface,
          lbltestItem, lbltestPoint, lbltestStandard);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
