/*
 * Holds only the LinearLayout root of the item_instruction_finish_check_liable_title layout, since
 * that layout has no child bound by ID.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarenex.mt_home.R;

public final class ItemInstructionFinishCheckLiableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemInstructionFinishCheckLiableTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionFinishCheckLiableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionFinishCheckLiableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only if attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_instruction_finish_check_liable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionFinishCheckLiableTitleBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly and otherwise just casts it; a root other than a LinearLayout
    // throws ClassCastException rather than a missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemInstructionFinishCheckLiableTitleBinding((LinearLayout) rootView);
  }
}
