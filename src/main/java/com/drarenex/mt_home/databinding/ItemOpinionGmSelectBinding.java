/*
 * Holds references to one selectable person row with a LinearLayout root: a checkbox and labels
 * for department, name and position. The inflate overloads create the view and call bind. bind
 * finds the four children in order and returns an instance, or throws as soon as one is missing,
 * with that child's resource name in the message.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemOpinionGmSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view itself is held here; the checked state lives in the CheckBox, so code that
   * recycles rows must set it again for each item.
   */
  @NonNull
  public final CheckBox ckbSel;

  @NonNull
  public final TextView lblDeptName;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPosition;

  private ItemOpinionGmSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbSel,
      @NonNull TextView lblDeptName, @NonNull TextView lblName, @NonNull TextView lblPosition) {
    this.rootView = rootView;
    this.ckbSel = ckbSel;
    this.lblDeptName = lblDeptName;
    this.lblName = lblName;
    this.lblPosition = lblPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionGmSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionGmSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root gets the parent's layout params but is returned as itself; it
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_opinion_gm_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionGmSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup. If lblName is missing, ckbSel and lblDeptName are found
    // but discarded, the break leaves id equal to R.id.lblName, and the exception names it.
    missingId: {
      id = R.id.ckbSel;
      CheckBox ckbSel = ViewBindings.findChildViewById(rootView, id);
      if (ckbSel == null) {
        break missingId;
      }

      id = R.id.lblDeptName;
      TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeptName == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblPosition;
      TextView lblPosition = ViewBindings.findChildViewById(rootView, id);
      if (lblPosition == null) {
        break missingId;
      }

      // Reached only after all four children are found; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ItemOpinionGmSelectBinding((LinearLayout) rootView, ckbSel, lblDeptName, lblName,
          lblPosition);
    }
    // The numeric id is turned into a resource name so the message is readable; an id not present
    // in these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
