/*
 * Binds the item_ballinginfoday layout, a LinearLayout root holding four TextViews. inflate
 * creates the views and delegates to bind, which can also be called on an existing tree and is the
 * one place where the required ids are checked.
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

public final class ItemBallinginfodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBaoGongDate;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblLuhao;

  @NonNull
  public final TextView lblRemark;

  private ItemBallinginfodayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBaoGongDate, @NonNull TextView lblCode, @NonNull TextView lblLuhao,
      @NonNull TextView lblRemark) {
    this.rootView = rootView;
    this.lblBaoGongDate = lblBaoGongDate;
    this.lblCode = lblCode;
    this.lblLuhao = lblLuhao;
    this.lblRemark = lblRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBallinginfodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so the returned root carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBallinginfodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ballinginfoday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBallinginfodayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    // Each lookup overwrites id before searching, so on a break id holds exactly the id that was
    // not found, and the later ids are never checked.
    missingId: {
      id = R.id.lblBaoGongDate;
      TextView lblBaoGongDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBaoGongDate == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblLuhao;
      TextView lblLuhao = ViewBindings.findChildViewById(rootView, id);
      if (lblLuhao == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind accepts only a tree whose root is of that type;
      // any other root throws ClassCastException.
      return new ItemBallinginfodayBinding((LinearLayout) rootView, lblBaoGongDate, lblCode,
          lblLuhao, lblRemark);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/lblRemark when that label is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
