/*
 * Turns the item_exceed_plan_list layout into one object holding four labels under a LinearLayout
 * root: code, creator name, date-time and plan code. inflate creates the tree and passes it to
 * bind. bind finds each label by id, in that order, and throws at the first one it cannot find. So
 * a returned binding always has all four set.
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

public final class ItemExceedPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblCreaterName;

  @NonNull
  public final TextView lblDatetime;

  @NonNull
  public final TextView lblPlanCode;

  /**
   * Private, so instances only come from bind after each lookup has succeeded.
   */
  private ItemExceedPlanListBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblCreaterName, @NonNull TextView lblDatetime,
      @NonNull TextView lblPlanCode) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblCreaterName = lblCreaterName;
    this.lblDatetime = lblDatetime;
    this.lblPlanCode = lblPlanCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceedPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceedPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params here; a true attachToParent adds the
    // view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exceed_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceedPlanListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup: with lblCode found and lblCreaterName absent, the
    // message names lblCreaterName and the remaining two are not searched.
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblCreaterName;
      TextView lblCreaterName = ViewBindings.findChildViewById(rootView, id);
      if (lblCreaterName == null) {
        break missingId;
      }

      id = R.id.lblDatetime;
      TextView lblDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblDatetime == null) {
        break missingId;
      }

      id = R.id.lblPlanCode;
      TextView lblPlanCode = ViewBindings.findChildViewById(rootView, id);
      if (lblPlanCode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemExceedPlanListBinding((LinearLayout) rootView, lblCode, lblCreaterName,
          lblDatetime, lblPlanCode);
    }
    // Converts the numeric id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
