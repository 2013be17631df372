/*
 * Binds the activity_pointsreward_application_check layout, which has eight required child views:
 * three containers, two labels, a title bar and two text inputs. The inflate overloads build the
 * layout and pass its root to bind, the only caller of the private constructor. bind resolves the
 * eight ids one by one in field order and stops at the first that is missing, so an instance
 * exists only when the whole set is present. Every field is final and set once, so a binding keeps
 * referring to the views it was built from.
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

public final class ActivityPointsrewardApplicationCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutManager;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView lblManager;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOpinion;

  @NonNull
  public final EditText txtPoints;

  /**
   * The arguments arrive already null-checked by bind, in the same order as the fields.
   */
  private ActivityPointsrewardApplicationCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCheck, @NonNull LinearLayout layoutManager,
      @NonNull LinearLayout layoutResult, @NonNull TextView lblManager,
      @NonNull TextView lblResult, @NonNull TitleBar topbar, @NonNull EditText txtOpinion,
      @NonNull EditText txtPoints) {
    this.rootView = rootView;
    this.layoutCheck = layoutCheck;
    this.layoutManager = layoutManager;
    this.layoutResult = layoutResult;
    this.lblManager = lblManager;
    this.lblResult = lblResult;
    this.topbar = topbar;
    this.txtOpinion = txtOpinion;
    this.txtPoints = txtPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsrewardApplicationCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsrewardApplicationCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attachment is done by addView
    // below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_pointsreward_application_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsrewardApplicationCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with layoutCheck and txtPoints both absent, the message
      // names layoutCheck, because it is looked up first.
      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      LinearLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblManager;
      TextView lblManager = ViewBindings.findChildViewById(rootView, id);
      if (lblManager == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtOpinion;
      EditText txtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (txtOpinion == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      EditText txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; a different root type throws
      // ClassCastException even though all eight children were found.
      return new ActivityPointsrewardApplicationCheckBinding((LinearLayout) rootView, layoutCheck,
          layoutManager, layoutResult, lblManager, lblResult, topbar, txtOpinion, txtPoints);
    }
    // getResourceName gives the readable id, so a missing points input yields a message ending in
    // id/txtPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
