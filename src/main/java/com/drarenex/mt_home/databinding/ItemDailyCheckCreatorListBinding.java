/*
 * Holds typed references to the views of a list-item layout whose root is a swipe menu, with a
 * delete button, a container and text labels. inflate builds the layout and hands its root to
 * bind, which looks up each required child by ID and either returns a complete holder or throws
 * naming the first ID it could not find. All fields are set once in the private constructor, so a
 * holder is never half-filled.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemDailyCheckCreatorListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblCreateDatetime;

  @NonNull
  public final TextView lblDirector;

  @NonNull
  public final TextView lblRemark;

  @NonNull
  public final TextView lblType;

  private ItemDailyCheckCreatorListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDel, @NonNull LinearLayout layoutInfo, @NonNull TextView lblArea,
      @NonNull TextView lblCreateDatetime, @NonNull TextView lblDirector,
      @NonNull TextView lblRemark, @NonNull TextView lblType) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutInfo = layoutInfo;
    this.lblArea = lblArea;
    this.lblCreateDatetime = lblCreateDatetime;
    this.lblDirector = lblDirector;
    this.lblRemark = lblRemark;
    this.lblType = lblType;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckCreatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no LayoutParams, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckCreatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the parent while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.item_daily_check_creator_list, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckCreatorListBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        // Leaving the labeled block skips the return and reaches the throw below; lookups stop at
        // the first miss, so only that ID is reported.
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.lblArea;
      TextView lblArea = ViewBindings.findChildViewById(rootView, id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lblCreateDatetime;
      TextView lblCreateDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateDatetime == null) {
        break missingId;
      }

      id = R.id.lblDirector;
      TextView lblDirector = ViewBindings.findChildViewById(rootView, id);
      if (lblDirector == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      id = R.id.lblType;
      TextView lblType = ViewBindings.findChildViewById(rootView, id);
      if (lblType == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires the root view itself to
      // be a SwipeMenuLayout.
      return new ItemDailyCheckCreatorListBinding((SwipeMenuLayout) rootView, btnDel, layoutInfo,
          lblArea, lblCreateDatetime, lblDirector, lblRemark, lblType);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
