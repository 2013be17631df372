/*
 * Binds the fragment_mater_lack_check layout without looking up any child view, so the binding
 * wraps only the root LinearLayout. That root is either the one inflate creates or the one a
 * caller passes to bind. getRoot is the only access the binding offers.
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

public final class FragmentMaterLackCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMaterLackCheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterLackCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterLackCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_mater_lack_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterLackCheckBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation; a non-null root of
    // another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMaterLackCheckBinding((LinearLayout) rootView);
  }
}
