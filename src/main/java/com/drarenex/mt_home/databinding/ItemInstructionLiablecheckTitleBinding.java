/*
 * Holds the item_instruction_liablecheck_title layout, which exposes no child views, only its root
 * LinearLayout. Both inflate overloads end in bind, which only checks for null and casts.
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

public final class ItemInstructionLiablecheckTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemInstructionLiablecheckTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionLiablecheckTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionLiablecheckTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used just for layout parameters; the addView below attaches the root when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_instruction_liablecheck_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionLiablecheckTitleBinding bind(@NonNull View rootView) {
    // The null check is explicit because there are no child lookups that would otherwise fail
    // first. The cast below still needs a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemInstructionLiablecheckTitleBinding((LinearLayout) rootView);
  }
}
