/*
 * Binds the item_questionnaire_list layout, finding two TextViews under a LinearLayout root.
 * inflate produces the root and passes it to bind, which returns an instance with both fields set
 * or throws a NullPointerException naming the absent one.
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

public final class ItemQuestionnaireListBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCreateDate;

  @NonNull
  public final TextView lblYear;

  private ItemQuestionnaireListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblCreateDate, @NonNull TextView lblYear) {
    this.rootView = rootView;
    this.lblCreateDate = lblCreateDate;
    this.lblYear = lblYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind receives the inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.item_questionnaire_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // lblCreateDate is checked before lblYear, so if both are absent the message names
      // lblCreateDate.
      id = R.id.lblCreateDate;
      TextView lblCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateDate == null) {
        break missingId;
      }

      id = R.id.lblYear;
      TextView lblYear = ViewBindings.findChildViewById(rootView, id);
      if (lblYear == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemQuestionnaireListBinding((LinearLayout) rootView, lblCreateDate, lblYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
