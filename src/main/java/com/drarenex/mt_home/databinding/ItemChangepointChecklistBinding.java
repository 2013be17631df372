/*
 * Binds the item_changepoint_checklist layout, a LinearLayout root with six TextViews, for items
 * built either through inflate or by calling bind on an existing tree. bind is the shared step: it
 * resolves each id in turn and returns a binding only when all six are present.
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

public final class ItemChangepointChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblApplyMan;

  @NonNull
  public final TextView lblChangeContent;

  @NonNull
  public final TextView lblEquipment;

  @NonNull
  public final TextView lblGroup;

  @NonNull
  public final TextView lblTypeName;

  private ItemChangepointChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDatetime, @NonNull TextView lblApplyMan,
      @NonNull TextView lblChangeContent, @NonNull TextView lblEquipment,
      @NonNull TextView lblGroup, @NonNull TextView lblTypeName) {
    this.rootView = rootView;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblApplyMan = lblApplyMan;
    this.lblChangeContent = lblChangeContent;
    this.lblEquipment = lblEquipment;
    this.lblGroup = lblGroup;
    this.lblTypeName = lblTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangepointChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangepointChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that the method can still return the item root;
    // passing true here would make the inflater return parent.
    View root = inflater.inflate(R.layout.item_changepoint_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangepointChecklistBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    // On the first null, the labeled break skips the remaining lookups. If lblApplyMan and
    // lblGroup are both absent, only lblApplyMan is reported.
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

      id = R.id.lblChangeContent;
      TextView lblChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeContent == null) {
        break missingId;
      }

      id = R.id.lblEquipment;
      TextView lblEquipment = ViewBindings.findChildViewById(rootView, id);
      if (lblEquipment == null) {
        break missingId;
      }

      id = R.id.lblGroup;
      TextView lblGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblGroup == null) {
        break missingId;
      }

      id = R.id.lblTypeName;
      TextView lblTypeName = ViewBindings.findChildViewById(rootView, id);
      if (lblTypeName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemChangepointChecklistBinding((LinearLayout) rootView, lblApplyDatetime,
          lblApplyMan, lblChangeContent, lblEquipment, lblGroup, lblTypeName);
    }
    // The numeric id is turned back into its resource name so that the exception message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
