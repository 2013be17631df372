/*
 * Turns the item_evaluate_record layout, whose root is a LinearLayout, into one object holding its
 * content, item name and score labels. inflate builds the view tree and passes it to bind. bind
 * finds the three labels by id in that order and throws, naming the id, at the first one it cannot
 * find. So a binding exists only when all three are present.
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

public final class ItemEvaluateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblScore;

  /**
   * Only bind calls this, and it passes the views in the same order as these parameters.
   */
  private ItemEvaluateRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView lblContent,
      @NonNull TextView lblItemName, @NonNull TextView lblScore) {
    this.rootView = rootView;
    this.lblContent = lblContent;
    this.lblItemName = lblItemName;
    this.lblScore = lblScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attach is false here; a true
    // attachToParent adds the view below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup: with lblContent found but lblItemName absent,
    // the message names lblItemName and lblScore is never searched.
    missingId: {
      id = R.id.lblContent;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = ViewBindings.findChildViewById(rootView, id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblScore;
      TextView lblScore = ViewBindings.findChildViewById(rootView, id);
      if (lblScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEvaluateRecordBinding((LinearLayout) rootView, lblContent, lblItemName,
          lblScore);
    }
    // Turns the numeric id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
