/*
 * Wraps one inflated item_safecheck_director_list row so callers can reach its delete button, item
 * layout and two labels through typed fields instead of repeated lookups. Both inflate overloads
 * funnel into bind, which looks up each required child by id in a fixed order and builds an
 * instance only when all four are found. The root is held as a SwipeMenuLayout, so the layout's
 * top element must be of that type or the cast in bind fails. Fields are final and set once in the
 * private constructor, so a binding stays tied to the view tree it was made from.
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

  public final class ItemSafecheckDirectorListBinding implements ViewBinding {
    /**
     * Top view of the row, kept private and exposed through getRoot with its concrete
     * SwipeMenuLayout type.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView lblCreaterName;

    @NonNull
    public final TextView lblDate;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the child
     * views is null.
     */
    private ItemSafecheckDirectorListBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
        @NonNull LinearLayout layoutItem, @NonNull TextView lblCreaterName,
        @NonNull TextView lblDate) {
      this.rootView = rootView;
      this.btnDel = btnDel;
      this.layoutItem = layoutItem;
      this.lblCreaterName = lblCreaterName;
      this.lblDate = lblDate;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSafecheckDirectorListBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the row is inflated without parent layout params, so layout_ attributes
      // on its root element take effect only once a container assigns params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSafecheckDirectorListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed with attach set to false so LayoutInflater can still build matching
      // layout params from it, and the return value stays the row rather than the parent. When
      // attachToParent is true, parent must be non-null or addView below throws.
      View root = inflater.inflate(R.layout.item_safecheck_director_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemSafecheckDirectorListBinding bind(@NonNull View rootView) {
      // On the first missing child view, leaves the block with its id for the error below.
      int id;
      missingId: {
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

        id = R.id.lblCreaterName;
        TextView lblCreaterName = ViewBindings.findChildViewById(rootView, id);
        if (lblCreaterName == null) {
          break missingId;
        }

        id = R.id.lblDate;
        TextView lblDate = ViewBindings.findChildViewById(rootView, id);
        if (lblDate == null) {
          break missingId;
        }

        // Unchecked cast: a root of any other type throws ClassCastException here, after every
        // child lookup has already succeeded.
        return new ItemSafecheckDirectorListBinding((SwipeMenuLayout) rootView, btnDel, layoutItem,
            lblCreaterName, lblDate);
      }
      // getResourceName turns the numeric id into its package:type/entry form, so a missing
      // lblDate is reported by name rather than as a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
