/*
 * Holds references to one selectable notice row with a LinearLayout root: a selection image, three
 * labels and an unread marker, all under ids with a 2 suffix. Each inflate overload builds the
 * view and passes it to bind. bind looks up all five children in a fixed order and returns a fully
 * filled instance or throws, naming the first one missing.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;

public final class ItemNoticeForselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final TextView lblContent2;

  @NonNull
  public final TextView lblDate2;

  @NonNull
  public final TextView lblTitle2;

  @NonNull
  public final View viewUnRead2;

  private ItemNoticeForselBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSel,
      @NonNull TextView lblContent2, @NonNull TextView lblDate2, @NonNull TextView lblTitle2,
      @NonNull View viewUnRead2) {
    this.rootView = rootView;
    this.imgSel = imgSel;
    this.lblContent2 = lblContent2;
    this.lblDate2 = lblDate2;
    this.lblTitle2 = lblTitle2;
    this.viewUnRead2 = viewUnRead2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeForselBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout are ignored, so a list row
    // usually comes from the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeForselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params, then adds the view by hand if
    // asked; this way bind always receives the row root and never the parent.
    View root = inflater.inflate(R.layout.item_notice_forsel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeForselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imgSel, lblContent2, lblDate2, lblTitle2, viewUnRead2, and id is overwritten
    // before each one. If several children are missing, the message reports only the earliest in
    // that order.
    missingId: {
      id = R.id.imgSel;
      ImageView imgSel = ViewBindings.findChildViewById(rootView, id);
      if (imgSel == null) {
        break missingId;
      }

      id = R.id.lblContent2;
      TextView lblContent2 = ViewBindings.findChildViewById(rootView, id);
      if (lblContent2 == null) {
        break missingId;
      }

      id = R.id.lblDate2;
      TextView lblDate2 = ViewBindings.findChildViewById(rootView, id);
      if (lblDate2 == null) {
        break missingId;
      }

      id = R.id.lblTitle2;
      TextView lblTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle2 == null) {
        break missingId;
      }

      id = R.id.viewUnRead2;
      View viewUnRead2 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnRead2 == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException even when all five children exist.
      return new ItemNoticeForselBinding((LinearLayout) rootView, imgSel, lblContent2, lblDate2,
          lblTitle2, viewUnRead2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
