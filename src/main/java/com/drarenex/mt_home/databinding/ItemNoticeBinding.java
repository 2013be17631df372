/*
 * Holds direct references to the views of one notice row whose root is a SwipeMenuLayout: a delete
 * button, an item container, three labels and an unread marker. Callers use these fields instead
 * of repeating view lookups. Both inflate overloads end in bind, which finds every child by id and
 * either builds the instance or throws. The constructor is private, so bind is the only way to get
 * an instance.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final View viewUnRead;

  private ItemNoticeBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblContent, @NonNull TextView lblDate,
      @NonNull TextView lblTitle, @NonNull View viewUnRead) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.layoutItem = layoutItem;
    this.lblContent = lblContent;
    this.lblDate = lblDate;
    this.lblTitle = lblTitle;
    this.viewUnRead = viewUnRead;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout's root layout_ attributes, so callers
    // that need them should pass a parent through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent is passed only so the root gets layout params
    // suited to it. Attaching by hand below matters because inflating with attach true returns the
    // parent, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // first child that was not found. For example, if lblDate is absent, btnDel, layoutItem and
    // lblContent have already been found but are dropped, and the error names lblDate.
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

      id = R.id.lblContent;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.viewUnRead;
      View viewUnRead = ViewBindings.findChildViewById(rootView, id);
      if (viewUnRead == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a SwipeMenuLayout still
      // fails here with ClassCastException.
      return new ItemNoticeBinding((SwipeMenuLayout) rootView, btnDel, layoutItem, lblContent,
          lblDate, lblTitle, viewUnRead);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
