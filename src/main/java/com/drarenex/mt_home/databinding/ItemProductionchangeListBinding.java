/*
 * Binds the item_productionchange_list layout, whose root is a SwipeMenuLayout holding a delete
 * Button, an inner LinearLayout and four TextViews. inflate builds that root and passes it to
 * bind, which finds each child by id and returns an instance with all of them, or throws naming
 * the first one absent. Unlike the layoutBack fields of other bindings, layoutItem is looked up as
 * a child and is not the root.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.drarenex.mt_home.R;

public final class ItemProductionchangeListBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so the layout's root element must be that class.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * Found by id under the root, so it is a distinct view from rootView.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblHostFactory;

  @NonNull
  public final TextView lblState;

  @NonNull
  public final TextView lblStepName;

  private ItemProductionchangeListBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblDate,
      @NonNull TextView lblHostFactory, @NonNull TextView lblState,
      @NonNull TextView lblStepName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.lblHostFactory = lblHostFactory;
    this.lblState = lblState;
    this.lblStepName = lblStepName;
  }

  /**
   * The covariant return type lets callers use SwipeMenuLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the SwipeMenuLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_productionchange_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionchangeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // btnDel is checked first, so a layout lacking it is reported as btnDel even if other ids
      // are also absent.
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblHostFactory;
      TextView lblHostFactory = ViewBindings.findChildViewById(rootView, id);
      if (lblHostFactory == null) {
        break missingId;
      }

      id = R.id.lblState;
      TextView lblState = ViewBindings.findChildViewById(rootView, id);
      if (lblState == null) {
        break missingId;
      }

      id = R.id.lblStepName;
      TextView lblStepName = ViewBindings.findChildViewById(rootView, id);
      if (lblStepName == null) {
        break missingId;
      }

      // Casting to SwipeMenuLayout requires the layout's root to be that type, otherwise
      // ClassCastException.
      return new ItemProductionchangeListBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
          lblDate, lblHostFactory, lblState, lblStepName);
    }
    // id holds the failed lookup, for example R.id.lblState after btnDel, layoutItem, lblDate and
    // lblHostFactory were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
