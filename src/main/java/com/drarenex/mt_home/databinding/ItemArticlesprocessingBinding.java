/*
 * Binds the item_articlesprocessing layout to three TextView children: lblNumber1, lblNumber2 and
 * lblProcess. inflate builds the tree and passes its root to bind, which resolves the three labels
 * below the root in that order. bind then stores them with the root cast to LinearLayout. Any
 * missing label makes bind throw instead of returning.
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

public final class ItemArticlesprocessingBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblNumber1;

  @NonNull
  public final TextView lblNumber2;

  @NonNull
  public final TextView lblProcess;

  private ItemArticlesprocessingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblNumber1, @NonNull TextView lblNumber2, @NonNull TextView lblProcess) {
    this.rootView = rootView;
    this.lblNumber1 = lblNumber1;
    this.lblNumber2 = lblNumber2;
    this.lblProcess = lblProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesprocessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesprocessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below instead of the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_articlesprocessing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesprocessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lblNumber1;
      TextView lblNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber1 == null) {
        break missingId;
      }

      id = R.id.lblNumber2;
      TextView lblNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (lblNumber2 == null) {
        break missingId;
      }

      id = R.id.lblProcess;
      TextView lblProcess = ViewBindings.findChildViewById(rootView, id);
      if (lblProcess == null) {
        break missingId;
      }

      // Executed only when all three labels exist; a root that is not a LinearLayout fails this
      // cast.
      return new ItemArticlesprocessingBinding((LinearLayout) rootView, lblNumber1, lblNumber2,
          lblProcess);
    }
    // Resolves the missing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
