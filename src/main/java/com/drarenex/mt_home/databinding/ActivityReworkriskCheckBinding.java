/*
 * Binds the activity_reworkrisk_check layout, which unlike its siblings has a ConstraintLayout
 * root, holding a LinearLayout, a TitleBar and two EditText fields. The inflate overloads pass the
 * new root to bind. bind looks up the four views in order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityReworkriskCheckBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast fails with ClassCastException if the layout's top
   * element is changed to another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOther;

  @NonNull
  public final EditText txtThis;

  private ActivityReworkriskCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutOpinion, @NonNull TitleBar topbar, @NonNull EditText txtOther,
      @NonNull EditText txtThis) {
    this.rootView = rootView;
    this.layoutOpinion = layoutOpinion;
    this.topbar = topbar;
    this.txtOther = txtOther;
    this.txtThis = txtThis;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use constraint
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReworkriskCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReworkriskCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root for bind; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_reworkrisk_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReworkriskCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the break reports the view that was absent; if both
    // topbar and txtThis are absent, topbar is named.
    missingId: {
      id = R.id.layoutOpinion;
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtOther;
      EditText txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtThis;
      EditText txtThis = ViewBindings.findChildViewById(rootView, id);
      if (txtThis == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every constructor argument is non-null.
      return new ActivityReworkriskCheckBinding((ConstraintLayout) rootView, layoutOpinion, topbar,
          txtOther, txtThis);
    }
    // The numeric id becomes its package:type/entry resource name, giving a message that names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
