/*
 * Holds the button and two text views of a small list-item layout rooted in a SwipeMenuLayout.
 * Both inflate methods produce the view tree and hand it to bind, which is also the entry point
 * for views inflated elsewhere. bind checks the three ids in order and only then builds the
 * binding, so each field is non-null for the life of the object.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

public final class ItemWorkovertimegmBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so callers of getRoot need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView lblDeptName;

  @NonNull
  public final TextView lblUserName;

  /**
   * Called only from bind after all three lookups succeeded.
   */
  private ItemWorkovertimegmBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull TextView lblDeptName, @NonNull TextView lblUserName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.lblDeptName = lblDeptName;
    this.lblUserName = lblUserName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkovertimegmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkovertimegmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so parent only shapes the root's layout params; the addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_workovertimegm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkovertimegmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.lblDeptName;
      TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeptName == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

      // Requires the layout's root to be a SwipeMenuLayout; another root type throws
      // ClassCastException.
      return new ItemWorkovertimegmBinding((SwipeMenuLayout) rootView, btnDel, lblDeptName,
          lblUserName);
    }
    // Reached only through a break: a missing lblDeptName leaves id at R.id.lblDeptName, since
    // btnDel was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
