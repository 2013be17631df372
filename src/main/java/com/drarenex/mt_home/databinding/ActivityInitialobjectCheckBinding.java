/*
 * Binds the views of the activity_initialobject_check layout to typed fields: five LinearLayout
 * sections, three TextView labels, a title bar and five EditText inputs, all under a LinearLayout
 * root. Either inflate method inflates the layout and passes the result to bind, which can also
 * take a view inflated elsewhere. bind looks up all fourteen child ids one after another and
 * constructs the object only after every lookup succeeds, so no public field is null on a built
 * instance. Otherwise it throws, naming the first id it could not find.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityInitialobjectCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutMold;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final LinearLayout layoutOutInSide;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblMold;

  @NonNull
  public final TextView lblOutInSide;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtBatchNo;

  @NonNull
  public final EditText txtMethod;

  @NonNull
  public final EditText txtOpinion;

  @NonNull
  public final EditText txtProcess;

  @NonNull
  public final EditText txtQuery;

  /**
   * Only bind calls this, so the fourteen arguments arrive in the same order as the checks there
   * and none is null.
   */
  private ActivityInitialobjectCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutMold,
      @NonNull LinearLayout layoutOpinion, @NonNull LinearLayout layoutOutInSide,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblMold, @NonNull TextView lblOutInSide,
      @NonNull TextView lblResult, @NonNull TitleBar topbar, @NonNull EditText txtBatchNo,
      @NonNull EditText txtMethod, @NonNull EditText txtOpinion, @NonNull EditText txtProcess,
      @NonNull EditText txtQuery) {
    this.rootView = rootView;
    this.layoutCheck = layoutCheck;
    this.layoutMold = layoutMold;
    this.layoutOpinion = layoutOpinion;
    this.layoutOutInSide = layoutOutInSide;
    this.layoutResult = layoutResult;
    this.lblMold = lblMold;
    this.lblOutInSide = lblOutInSide;
    this.lblResult = lblResult;
    this.topbar = topbar;
    this.txtBatchNo = txtBatchNo;
    this.txtMethod = txtMethod;
    this.txtOpinion = txtOpinion;
    this.txtProcess = txtProcess;
    this.txtQuery = txtQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, not one of the child views held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivityInitialobjectCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialobjectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; passing parent here still lets the inflater build
    // layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_initialobject_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialobjectCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so if several views are absent only the earliest one in this
      // sequence is reported.
      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutMold;
      LinearLayout layoutMold = ViewBindings.findChildViewById(rootView, id);
      if (layoutMold == null) {
        break missingId;
      }

      id = R.id.layoutOpinion;
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.layoutOutInSide;
      LinearLayout layoutOutInSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutInSide == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblMold;
      TextView lblMold = ViewBindings.findChildViewById(rootView, id);
      if (lblMold == null) {
        break missingId;
      }

      id = R.id.lblOutInSide;
      TextView lblOutInSide = ViewBindings.findChildViewById(rootView, id);
      if (lblOutInSide == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      // topbar is checked after the labels and before the inputs, so a layout lacking both
      // lblResult and topbar reports lblResult.
      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtBatchNo;
      EditText txtBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (txtBatchNo == null) {
        break missingId;
      }

      id = R.id.txtMethod;
      EditText txtMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMethod == null) {
        break missingId;
      }

      id = R.id.txtOpinion;
      EditText txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      id = R.id.txtProcess;
      EditText txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      // txtQuery is the last check; passing it is the only way to reach the constructor.
      id = R.id.txtQuery;
      EditText txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even though all
      // fourteen lookups have already passed.
      return new ActivityInitialobjectCheckBinding((LinearLayout) rootView, layoutCheck, layoutMold,
          layoutOpinion, layoutOutInSide, layoutResult, lblMold, lblOutInSide, lblResult, topbar,
          txtBatchNo, txtMethod, txtOpinion, txtProcess, txtQuery);
    }
    // Example: if layoutCheck through txtMethod are all found but txtOpinion is not, id holds
    // R.id.txtOpinion here and its resource name goes into the message; the eleven views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
