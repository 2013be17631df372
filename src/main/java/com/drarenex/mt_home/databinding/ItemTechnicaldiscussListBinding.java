/*
 * Binds the item_technicaldiscuss_list layout, a LinearLayout root with seven TextView labels, to
 * public final fields. The inflate overloads create the view tree and call bind. bind resolves
 * each of the seven ids in a fixed order and constructs the binding only after all are found. If
 * any label is absent, it throws a NullPointerException that names the first missing id, so
 * callers never receive a partly filled binding.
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

public final class ItemTechnicaldiscussListBinding implements ViewBinding {
  /**
   * Private root, exposed via getRoot, which returns the LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every label field is final and set once in the constructor, and bind only constructs after
   * confirming each view exists.
   */
  @NonNull
  public final TextView lblCarType;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblMan;

  @NonNull
  public final TextView lblSpecs;

  private ItemTechnicaldiscussListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCarType, @NonNull TextView lblCode, @NonNull TextView lblContent,
      @NonNull TextView lblDatetime, @NonNull TextView lblDrawCode, @NonNull TextView lblMan,
      @NonNull TextView lblSpecs) {
    this.rootView = rootView;
    this.lblCarType = lblCarType;
    this.lblCode = lblCode;
    this.lblContent = lblContent;
    this.lblDatetime = lblDatetime;
    this.lblDrawCode = lblDrawCode;
    this.lblMan = lblMan;
    this.lblSpecs = lblSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicaldiscussListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the resulting root has no parent-derived layout params
    // until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicaldiscussListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind; the manual addView
    // then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_technicaldiscuss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicaldiscussListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookup order decides the reported id. For example, with lblContent and lblSpecs both absent,
    // the loop stops at lblContent, the third lookup, and reports only that one.
    missingId: {
      id = R.id.lblCarType;
      TextView lblCarType = ViewBindings.findChildViewById(rootView, id);
      if (lblCarType == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblContent;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblDrawCode;
      TextView lblDrawCode = ViewBindings.findChildViewById(rootView, id);
      if (lblDrawCode == null) {
        break missingId;
      }

      id = R.id.lblMan;
      TextView lblMan = ViewBindings.findChildViewById(rootView, id);
      if (lblMan == null) {
        break missingId;
      }

      id = R.id.lblSpecs;
      TextView lblSpecs = ViewBindings.findChildViewById(rootView, id);
      if (lblSpecs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTechnicaldiscussListBinding((LinearLayout) rootView, lblCarType, lblCode,
          lblContent, lblDatetime, lblDrawCode, lblMan, lblSpecs);
    }
    // Converts the failing id into its resource name so the exception identifies which of the
    // seven labels is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
