/*
 * Turns the item_evaluate_list layout into one object with typed fields for its delete button, its
 * info container and four text labels, all sitting under a swipe-menu root. Both inflate overloads
 * end in bind, and bind can also be called on a root that was already inflated. bind looks up each
 * child by id in a fixed order and throws at the first one that is absent. So any binding it
 * returns holds every view, and no field is ever null.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

public final class ItemEvaluateListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEvaluator;

  @NonNull
  public final TextView lblScore;

  @NonNull
  public final TextView lblTitle;

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee on each field
   * comes from its checks.
   */
  private ItemEvaluateListBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutInfo, @NonNull TextView lblDate,
      @NonNull TextView lblEvaluator, @NonNull TextView lblScore, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutInfo = layoutInfo;
    this.lblDate = lblDate;
    this.lblEvaluator = lblEvaluator;
    this.lblScore = lblScore;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // attaching the view; attaching happens in the next step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break here skips the constructor and leaves id holding the lookup that failed: if btnDel
    // and layoutInfo are found but lblDate is not, id is R.id.lblDate and only that id is
    // reported.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblEvaluator;
      TextView lblEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (lblEvaluator == null) {
        break missingId;
      }

      id = R.id.lblScore;
      TextView lblScore = ViewBindings.findChildViewById(rootView, id);
      if (lblScore == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a SwipeMenuLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ItemEvaluateListBinding((SwipeMenuLayout) rootView, btnDel, layoutInfo, lblDate,
          lblEvaluator, lblScore, lblTitle);
    }
    // getResourceName gives the id in its full package:type/entry form, which makes the error name
    // the view rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
