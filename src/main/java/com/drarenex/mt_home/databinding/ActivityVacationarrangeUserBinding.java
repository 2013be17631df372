/*
 * Binds a LinearLayout-rooted layout from R.layout.activity_vacationarrange_user to typed
 * references to fourteen required child views. inflate builds the view tree and hands it to bind.
 * bind finds each child by id and only then calls the private constructor. Each view is looked up
 * once, so callers read the public fields instead of searching the tree again. A missing id or a
 * root of another type ends in an exception, so a partly filled binding is never returned.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityVacationarrangeUserBinding implements ViewBinding {
  /**
   * Kept private. getRoot is the only way out, and it returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a lookup that bind has already
   * checked for null, so it can be read without a null check.
   */
  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final LinearLayout layoutBeginAp;

  @NonNull
  public final LinearLayout layoutBeginDate;

  @NonNull
  public final LinearLayout layoutEndAp;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutReceiver;

  @NonNull
  public final TextView lblBeginAP;

  @NonNull
  public final TextView lblBeginDate;

  @NonNull
  public final TextView lblEndAP;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblReceiver;

  @NonNull
  public final TextView lblSumDay;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtReason;

  /**
   * Private so that instances come only from bind. The argument order at the end of bind must
   * match this parameter list.
   */
  private ActivityVacationarrangeUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull LinearLayout layoutBeginAp,
      @NonNull LinearLayout layoutBeginDate, @NonNull LinearLayout layoutEndAp,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutReceiver,
      @NonNull TextView lblBeginAP, @NonNull TextView lblBeginDate, @NonNull TextView lblEndAP,
      @NonNull TextView lblEndDate, @NonNull TextView lblReceiver, @NonNull TextView lblSumDay,
      @NonNull TitleBar topbar, @NonNull EditText txtReason) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutBeginAp = layoutBeginAp;
    this.layoutBeginDate = layoutBeginDate;
    this.layoutEndAp = layoutEndAp;
    this.layoutEndDate = layoutEndDate;
    this.layoutReceiver = layoutReceiver;
    this.lblBeginAP = lblBeginAP;
    this.lblBeginDate = lblBeginDate;
    this.lblEndAP = lblEndAP;
    this.lblEndDate = lblEndDate;
    this.lblReceiver = lblReceiver;
    this.lblSumDay = lblSumDay;
    this.topbar = topbar;
    this.txtReason = txtReason;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
   * to that type before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVacationarrangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVacationarrangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. A non-null parent then only supplies the root's layout
    // params, and the return value is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_vacationarrange_user, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVacationarrangeUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return means all fourteen views were found.
    missingId: {
      // Lookups search under rootView in field order. If both btnAdd and txtReason are absent, the
      // error names btnAdd because its check comes first.
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layoutBeginAp;
      LinearLayout layoutBeginAp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginAp == null) {
        break missingId;
      }

      id = R.id.layoutBeginDate;
      LinearLayout layoutBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeginDate == null) {
        break missingId;
      }

      id = R.id.layoutEndAp;
      LinearLayout layoutEndAp = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndAp == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutReceiver;
      LinearLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.lblBeginAP;
      TextView lblBeginAP = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginAP == null) {
        break missingId;
      }

      id = R.id.lblBeginDate;
      TextView lblBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBeginDate == null) {
        break missingId;
      }

      id = R.id.lblEndAP;
      TextView lblEndAP = ViewBindings.findChildViewById(rootView, id);
      if (lblEndAP == null) {
        break missingId;
      }

      id = R.id.lblEndDate;
      TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDate == null) {
        break missingId;
      }

      id = R.id.lblReceiver;
      TextView lblReceiver = ViewBindings.findChildViewById(rootView, id);
      if (lblReceiver == null) {
        break missingId;
      }

      id = R.id.lblSumDay;
      TextView lblSumDay = ViewBindings.findChildViewById(rootView, id);
      if (lblSumDay == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtReason;
      EditText txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even when every child id was found.
      return new ActivityVacationarrangeUserBinding((LinearLayout) rootView, btnAdd,
          layoutBeginAp, layoutBeginDate, layoutEndAp, layoutEndDate, layoutReceiver, lblBeginAP,
          lblBeginDate, lblEndAP, lblEndDate, lblReceiver, lblSumDay, topbar, txtReason);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
