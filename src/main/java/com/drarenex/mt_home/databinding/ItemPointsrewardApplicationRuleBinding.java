/*
 * Gives typed access to the three labels of the item_pointsreward_application_rule layout under a
 * LinearLayout root. The inflate overloads produce the view and forward it to bind, and bind may
 * be called directly on a view inflated elsewhere. Lookups run for item name, points and rule in
 * that order. A holder exists only when all three are found; otherwise a NullPointerException
 * names the first absent id.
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

public final class ItemPointsrewardApplicationRuleBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblPoints;

  @NonNull
  public final TextView lblRule;

  private ItemPointsrewardApplicationRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblItemName, @NonNull TextView lblPoints, @NonNull TextView lblRule) {
    this.rootView = rootView;
    this.lblItemName = lblItemName;
    this.lblPoints = lblPoints;
    this.lblRule = lblRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsrewardApplicationRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root keeps only the layout parameters the
    // inflater can build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsrewardApplicationRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off yields parent-fitted layout parameters while keeping root as
    // the inflated view. The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pointsreward_application_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsrewardApplicationRuleBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.lblItemName;
      // findChildViewById returns null rather than throwing, and this check turns that null into a
      // jump to the error path.
      TextView lblItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblPoints;
      TextView lblPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblPoints == null) {
        break missingId;
      }

      id = R.id.lblRule;
      TextView lblRule = ViewBindings.findChildViewById(rootView, id);
      if (lblRule == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPointsrewardApplicationRuleBinding((LinearLayout) rootView, lblItemName,
          lblPoints, lblRule);
    }
    // For example, a layout without lblRule leaves id at R.id.lblRule, and getResourceName turns
    // it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
