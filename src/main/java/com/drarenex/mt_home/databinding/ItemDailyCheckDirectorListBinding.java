/*
 * Binds the views of a list-item layout whose root is a LinearLayout: five text labels plus an
 * unread marker view. inflate creates the layout and passes its root to bind, which finds each
 * child by ID in field order and returns a filled holder, or throws a NullPointerException naming
 * the first ID it could not find.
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

public final class ItemDailyCheckDirectorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblCreateDatetime;

  @NonNull
  public final TextView lblCreator;

  @NonNull
  public final TextView lblRemark;

  @NonNull
  public final TextView lblType;

  /**
   * Typed as plain View, so a view of any class with this ID binds.
   */
  @NonNull
  public final View viewUnRead;

  private ItemDailyCheckDirectorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblArea, @NonNull TextView lblCreateDatetime, @NonNull TextView lblCreator,
      @NonNull TextView lblRemark, @NonNull TextView lblType, @NonNull View viewUnRead) {
    this.rootView = rootView;
    this.lblArea = lblArea;
    this.lblCreateDatetime = lblCreateDatetime;
    this.lblCreator = lblCreator;
    this.lblRemark = lblRemark;
    this.lblType = lblType;
    this.viewUnRead = viewUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyCheckDirectorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without parent-made LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyCheckDirectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_check_director_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyCheckDirectorListBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still set to the ID that failed.
    missingId: {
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

      id = R.id.lblCreator;
      TextView lblCreator = ViewBindings.findChildViewById(rootView, id);
      if (lblCreator == null) {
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

      id = R.id.viewUnRead;
      View viewUnRead = ViewBindings.findChildViewById(rootView, id);
      if (viewUnRead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; this is reached only after all six lookups succeed.
      return new ItemDailyCheckDirectorListBinding((LinearLayout) rootView, lblArea,
          lblCreateDatetime, lblCreator, lblRemark, lblType, viewUnRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the ID's resource name rather than its number, so the message points at the
    // layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
