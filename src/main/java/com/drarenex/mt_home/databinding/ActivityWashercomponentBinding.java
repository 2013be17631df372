/*
 * Binds a LinearLayout-rooted layout from R.layout.activity_washercomponent to nine typed child
 * views, including three Buttons and a RecyclerView. inflate creates the tree, optionally adds it
 * to a parent, and delegates to bind. bind finds each child by id in a fixed order and only then
 * calls the private constructor. The first id that cannot be found aborts the whole binding with a
 * NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityWashercomponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDraw;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout layoutComponent;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblCreateor;

  @NonNull
  public final TextView lblReqDate;

  /**
   * Only the view reference is bound; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private; bind is the only caller. Its arguments must follow this order, since neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityWashercomponentBinding(@NonNull LinearLayout rootView, @NonNull Button btnDraw,
      @NonNull Button btnFinish, @NonNull Button btnStart, @NonNull LinearLayout layoutComponent,
      @NonNull TextView lblCode, @NonNull TextView lblCreateor, @NonNull TextView lblReqDate,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnDraw = btnDraw;
    this.btnFinish = btnFinish;
    this.btnStart = btnStart;
    this.layoutComponent = layoutComponent;
    this.lblCode = lblCode;
    this.lblCreateor = lblCreateor;
    this.lblReqDate = lblReqDate;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWashercomponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashercomponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the root's layout params,
    // and the step below does the attaching itself.
    View root = inflater.inflate(R.layout.activity_washercomponent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWashercomponentBinding bind(@NonNull View rootView) {
    // Records the id being looked up. After a break it still holds the one that failed, e.g.
    // R.id.btnStart if the first two buttons were found but the third was not.
    int id;
    // Leaving this block by break skips the constructor call entirely, so no binding with a null
    // field can exist.
    missingId: {
      id = R.id.btnDraw;
      Button btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layoutComponent;
      LinearLayout layoutComponent = ViewBindings.findChildViewById(rootView, id);
      if (layoutComponent == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblCreateor;
      TextView lblCreateor = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateor == null) {
        break missingId;
      }

      id = R.id.lblReqDate;
      TextView lblReqDate = ViewBindings.findChildViewById(rootView, id);
      if (lblReqDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is some other
      // ViewGroup.
      return new ActivityWashercomponentBinding((LinearLayout) rootView, btnDraw, btnFinish,
          btnStart, layoutComponent, lblCode, lblCreateor, lblReqDate, recyclerView, topbar);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
