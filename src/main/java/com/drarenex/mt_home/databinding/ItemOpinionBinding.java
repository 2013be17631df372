/*
 * Holds references to one opinion row whose root is a SwipeMenuLayout: a delete button, an item
 * container, four labels including a creator name, and an unread marker. The inflate overloads
 * create the view and then call bind. bind finds all seven children by id in a fixed order and
 * either builds the instance through the private constructor or throws, naming the first child it
 * could not find.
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

public final class ItemOpinionBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblCreaterName;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final View viewUnRead;

  private ItemOpinionBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblContent,
      @NonNull TextView lblCreaterName, @NonNull TextView lblDate, @NonNull TextView lblTitle,
      @NonNull View viewUnRead) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.layoutItem = layoutItem;
    this.lblContent = lblContent;
    this.lblCreaterName = lblCreaterName;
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
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so the root's layout_ attributes are dropped; the overload with
    // a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose, because inflating with attach true would return the parent
    // instead of this row's root. addView below does the attaching when the caller asks for it.
    View root = inflater.inflate(R.layout.item_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids such as layoutItem and lblDate are app-wide R constants shared with other layouts. Each
    // lookup searches only under this rootView, so the same id resolves to this row's own child.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      // The field, the R.id constant and the layout id must all keep the same spelling,
      // lblCreaterName; if they drift apart, this lookup finds nothing and bind throws.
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

      // Reached only after all seven children are found; passing a root that is not a
      // SwipeMenuLayout fails at this cast.
      return new ItemOpinionBinding((SwipeMenuLayout) rootView, btnDelete, layoutItem, lblContent,
          lblCreaterName, lblDate, lblTitle, viewUnRead);
    }
    // id still holds the lookup that failed. For example, if only viewUnRead is missing, the first
    // six found views are discarded and the message names viewUnRead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
