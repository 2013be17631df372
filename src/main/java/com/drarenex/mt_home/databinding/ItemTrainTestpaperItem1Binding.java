/*
 * Binds the item_train_testpaper_item1 layout, a LinearLayout root with one ImageView and one
 * TextView, to public fields. Each inflate overload creates the views and calls bind. bind returns
 * a binding only when both imgYesNO and lblTitle1 are found, and otherwise throws naming the first
 * one missing.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemTrainTestpaperItem1Binding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView field, so image calls need no cast; the binding is only built after bind has
   * found it.
   */
  @NonNull
  public final ImageView imgYesNO;

  @NonNull
  public final TextView lblTitle1;

  private ItemTrainTestpaperItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgYesNO, @NonNull TextView lblTitle1) {
    this.rootView = rootView;
    this.imgYesNO = imgYesNO;
    this.lblTitle1 = lblTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTestpaperItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTestpaperItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params and returns
    // the root itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_testpaper_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTestpaperItem1Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // imgYesNO is looked up before lblTitle1, so when both are absent only imgYesNO is reported.
    missingId: {
      id = R.id.imgYesNO;
      ImageView imgYesNO = ViewBindings.findChildViewById(rootView, id);
      if (imgYesNO == null) {
        break missingId;
      }

      id = R.id.lblTitle1;
      TextView lblTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of any type other than LinearLayout.
      return new ItemTrainTestpaperItem1Binding((LinearLayout) rootView, imgYesNO, lblTitle1);
    }
    // Converts the id left by the break into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
