/*
 * Binds the item_productinventory2 layout, where the LinearLayout root doubles as layoutBack and
 * four TextViews are found beneath it by id. inflate produces the root and passes it to bind,
 * which fills the public final fields or throws. Because layoutBack is the root itself, callers
 * styling it change the whole item view.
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

public final class ItemProductinventory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so this needs
   * no id and can never be reported as missing.
   */
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView lblCHARG;

  @NonNull
  public final TextView lblCLABS;

  @NonNull
  public final TextView lblLGORT;

  @NonNull
  public final TextView lblMAKTS;

  private ItemProductinventory2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull TextView lblCHARG, @NonNull TextView lblCLABS,
      @NonNull TextView lblLGORT, @NonNull TextView lblMAKTS) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.lblCHARG = lblCHARG;
    this.lblCLABS = lblCLABS;
    this.lblLGORT = lblLGORT;
    this.lblMAKTS = lblMAKTS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductinventory2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductinventory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, which it needs because layoutBack
    // is that root.
    View root = inflater.inflate(R.layout.item_productinventory2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductinventory2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout layoutBack = (LinearLayout) rootView;

      // Children are checked from lblCHARG to lblMAKTS, so the earliest absent one in that order
      // is the one reported.
      id = R.id.lblCHARG;
      TextView lblCHARG = ViewBindings.findChildViewById(rootView, id);
      if (lblCHARG == null) {
        break missingId;
      }

      id = R.id.lblCLABS;
      TextView lblCLABS = ViewBindings.findChildViewById(rootView, id);
      if (lblCLABS == null) {
        break missingId;
      }

      id = R.id.lblLGORT;
      TextView lblLGORT = ViewBindings.findChildViewById(rootView, id);
      if (lblLGORT == null) {
        break missingId;
      }

      id = R.id.lblMAKTS;
      TextView lblMAKTS = ViewBindings.findChildViewById(rootView, id);
      if (lblMAKTS == null) {
        break missingId;
      }

      return new ItemProductinventory2Binding((LinearLayout) rootView, layoutBack, lblCHARG, lblCLABS,
          lblLGORT, lblMAKTS);
    }
    // id holds the id of the lookup that broke out of the block, for example R.id.lblLGORT after
    // lblCHARG and lblCLABS were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
