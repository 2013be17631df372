/*
 * Binds the item_complaints_list layout, a LinearLayout root with six TextViews and one plain View
 * named viewUnRead. inflate builds the views and passes them to bind. bind checks all seven ids in
 * order and returns the binding only if every one is found; otherwise it throws with the resource
 * name of the first missing id.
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

public final class ItemComplaintsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblApplyDatetime;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDrawCode;

  @NonNull
  public final TextView lblPartName;

  @NonNull
  public final TextView lblProblemFrom;

  @NonNull
  public final TextView lblProblemInfo;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup without a type-mismatch
   * cast.
   */
  @NonNull
  public final View viewUnRead;

  private ItemComplaintsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblApplyDatetime, @NonNull TextView lblCode,
      @NonNull TextView lblDrawCode, @NonNull TextView lblPartName,
      @NonNull TextView lblProblemFrom, @NonNull TextView lblProblemInfo,
      @NonNull View viewUnRead) {
    this.rootView = rootView;
    this.lblApplyDatetime = lblApplyDatetime;
    this.lblCode = lblCode;
    this.lblDrawCode = lblDrawCode;
    this.lblPartName = lblPartName;
    this.lblProblemFrom = lblProblemFrom;
    this.lblProblemInfo = lblProblemInfo;
    this.viewUnRead = viewUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent. Passing parent
    // still lets layout params be generated for the root.
    View root = inflater.inflate(R.layout.item_complaints_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    // id is reassigned before each search. When a lookup returns null and breaks out, id names
    // that view, and the lookups after it are not run.
    missingId: {
      id = R.id.lblApplyDatetime;
      TextView lblApplyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyDatetime == null) {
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

      id = R.id.lblPartName;
      TextView lblPartName = ViewBindings.findChildViewById(rootView, id);
      if (lblPartName == null) {
        break missingId;
      }

      id = R.id.lblProblemFrom;
      TextView lblProblemFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblProblemFrom == null) {
        break missingId;
      }

      id = R.id.lblProblemInfo;
      TextView lblProblemInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblProblemInfo == null) {
        break missingId;
      }

      id = R.id.viewUnRead;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // through a ClassCastException.
      View viewUnRead = ViewBindings.findChildViewById(rootView, id);
      if (viewUnRead == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout.
      return new ItemComplaintsListBinding((LinearLayout) rootView, lblApplyDatetime, lblCode,
          lblDrawCode, lblPartName, lblProblemFrom, lblProblemInfo, viewUnRead);
    }
    // For example, a layout without lblDrawCode yields a message with that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
