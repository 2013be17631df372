/*
 * Binds the item_choice_photo layout, a RelativeLayout root holding a CheckBox and an ImageView.
 * inflate creates the tree and calls bind, which requires both children and throws, naming the
 * first id it could not find, when either is missing.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemChoicePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkChoice;

  @NonNull
  public final ImageView imageView;

  private ItemChoicePhotoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkChoice,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.chkChoice = chkChoice;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_choice_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicePhotoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.chkChoice;
      // The search covers only views beneath rootView, so an id placed on the root view itself
      // would not be found here.
      CheckBox chkChoice = ViewBindings.findChildViewById(rootView, id);
      if (chkChoice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException.
      return new ItemChoicePhotoBinding((RelativeLayout) rootView, chkChoice, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
