/*
 * Binds the item_daily_check_create_director layout, whose SwipeMenuLayout root holds a delete
 * button and two TextViews. inflate creates the tree and calls bind, which requires all three
 * children and throws, naming the first missing id.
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

public final class ItemDailyCheckCreateDirectorBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView lblDeptName;

  @NonNull
  public final TextView lblName;

  private ItemDailyCheckCreateDirectorBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDel, @NonNull TextView lblDeptName, @NonNull TextView lblName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.lblDeptName = lblDeptName;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckCreateDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckCreateDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that container without attaching
    // it. addView attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_daily_check_create_director, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckCreateDirectorBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.btnDel;
      // If the view with this id is not a Button, the generic lookup's assignment throws
      // ClassCastException rather than breaking to the missing-id path.
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.lblDeptName;
      TextView lblDeptName = ViewBindings.findChildViewById(rootView, id);
      if (lblDeptName == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // Reached only once all three children were found; the root must be a SwipeMenuLayout or the
      // cast throws ClassCastException.
      return new ItemDailyCheckCreateDirectorBinding((SwipeMenuLayout) rootView, btnDel,
          lblDeptName, lblName);
    }
    // Turns the id of the first absent view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
