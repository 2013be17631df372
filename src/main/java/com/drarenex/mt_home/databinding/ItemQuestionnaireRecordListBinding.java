/*
 * Binds the item_questionnaire_record_list layout, whose LinearLayout root doubles as layoutBack
 * and contains an inner LinearLayout and three TextViews found by id. inflate builds the root and
 * passes it to bind, which returns an instance with every field set or throws. layoutBack and
 * layoutRemark differ: the first is the root itself and the second is a child.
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

public final class ItemQuestionnaireRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast instead of lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout layoutBack;

  /**
   * A child LinearLayout found by id, separate from the root.
   */
  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final TextView lblRemark;

  @NonNull
  public final TextView lblScore;

  @NonNull
  public final TextView lblTitle;

  private ItemQuestionnaireRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutRemark,
      @NonNull TextView lblRemark, @NonNull TextView lblScore, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutRemark = layoutRemark;
    this.lblRemark = lblRemark;
    this.lblScore = lblScore;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, which becomes layoutBack.
    View root = inflater.inflate(R.layout.item_questionnaire_record_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException first.
      LinearLayout layoutBack = (LinearLayout) rootView;

      // layoutRemark is checked before the labels, so it is reported first if several children are
      // absent.
      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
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

      return new ItemQuestionnaireRecordListBinding((LinearLayout) rootView, layoutBack,
          layoutRemark, lblRemark, lblScore, lblTitle);
    }
    // id holds the failed lookup, for example R.id.lblScore after layoutRemark and lblRemark were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
