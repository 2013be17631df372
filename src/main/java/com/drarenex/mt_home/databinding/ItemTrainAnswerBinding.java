/*
 * Binds the item_train_answer layout, a LinearLayout root with one TextView, lblAnswer. inflate
 * builds the view and passes it to bind, which returns a binding only if that label is present and
 * otherwise throws a NullPointerException with its resource name.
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

public final class ItemTrainAnswerBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAnswer;

  private ItemTrainAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAnswer) {
    this.rootView = rootView;
    this.lblAnswer = lblAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // still being returned itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // With a single lookup, a break here always reports lblAnswer.
    missingId: {
      id = R.id.lblAnswer;
      TextView lblAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemTrainAnswerBinding((LinearLayout) rootView, lblAnswer);
    }
    // Turns the integer id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
