/*
 * Gives typed access to the seven text views of one list-item layout whose root is a LinearLayout.
 * Both inflate methods create the view tree and then delegate to bind, which also accepts a view
 * inflated by other code. bind checks the seven ids one after another in a fixed order and builds
 * the binding only when all are present; otherwise it throws, naming the first absent id. The
 * resulting object holds no state besides these final references, so a row needs only one lookup
 * pass.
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

public final class ItemWorkcontactListBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDept;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblLineDept;

  @NonNull
  public final TextView lblMan;

  @NonNull
  public final TextView lblSectionMan;

  @NonNull
  public final TextView lblTitle;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemWorkcontactListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDept, @NonNull TextView lblCode, @NonNull TextView lblDatetime,
      @NonNull TextView lblLineDept, @NonNull TextView lblMan, @NonNull TextView lblSectionMan,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblApplyDept = lblApplyDept;
    this.lblCode = lblCode;
    this.lblDatetime = lblDatetime;
    this.lblLineDept = lblLineDept;
    this.lblMan = lblMan;
    this.lblSectionMan = lblSectionMan;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkcontactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the root is then left unattached with no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkcontactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the root pick up layout params for that
    // container while the attach step below stays optional; passing attachToParent true with a
    // null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_workcontact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkcontactListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step first stores the id it is about to look up, so on any break id names the view that
    // was not found.
    missingId: {
      id = R.id.lblApplyDept;
      TextView lblApplyDept = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDept == null) {
        break missingId;
      }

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

      id = R.id.lblLineDept;
      TextView lblLineDept = ViewBindings.findChildViewById(rootView, id);
      if (lblLineDept == null) {
        break missingId;
      }

      id = R.id.lblMan;
      TextView lblMan = ViewBindings.findChildViewById(rootView, id);
      if (lblMan == null) {
        break missingId;
      }

      id = R.id.lblSectionMan;
      TextView lblSectionMan = ViewBindings.findChildViewById(rootView, id);
      if (lblSectionMan == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's top view is a LinearLayout; a different root type
      // throws ClassCastException.
      return new ItemWorkcontactListBinding((LinearLayout) rootView, lblApplyDept, lblCode,
          lblDatetime, lblLineDept, lblMan, lblSectionMan, lblTitle);
    }
    // getResourceName turns the numeric id into its full resource name; a row lacking lblMan
    // reports that name after lblApplyDept through lblLineDept were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
