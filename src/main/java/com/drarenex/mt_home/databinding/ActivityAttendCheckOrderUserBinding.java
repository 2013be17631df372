/*
 * Binds the activity_attend_check_order_user layout and exposes eleven children of its root
 * LinearLayout as typed, non-null fields, among them an ImageButton, an ImageView, two nested
 * LinearLayouts, two TextViews, three RadioButtons, a TitleBar and an EditText. Callers reach it
 * through inflate, which inflates and then calls bind, or by calling bind on an already inflated
 * tree. Either way, bind resolves every id before the private constructor runs, so a returned
 * binding has no null fields.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityAttendCheckOrderUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageView imgGMNext;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutWitness;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblWitnessName;

  /**
   * Each RadioButton is bound on its own; the class keeps no reference to any group containing
   * them.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtReason;

  /**
   * Only bind calls this, and only with every argument already checked non-null.
   */
  private ActivityAttendCheckOrderUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull ImageView imgGMNext, @NonNull LinearLayout layoutGM,
      @NonNull LinearLayout layoutWitness, @NonNull TextView lblGMName,
      @NonNull TextView lblWitnessName, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull TitleBar topbar, @NonNull EditText txtReason) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgGMNext = imgGMNext;
    this.layoutGM = layoutGM;
    this.layoutWitness = layoutWitness;
    this.lblGMName = lblGMName;
    this.lblWitnessName = lblWitnessName;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.topbar = topbar;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendCheckOrderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the root's layout params from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendCheckOrderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent decides below whether it is
    // added to parent.
    View root = inflater.inflate(R.layout.activity_attend_check_order_user, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendCheckOrderUserBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // id tracks the current lookup across all eleven checks; if only txtReason is missing, the
    // first ten succeed and the error names txtReason, the last id tried.
    missingId: {
      id = R.id.btnAdd;
      // The generic lookup is cast to the declared type, so a view with this id that is not an
      // ImageButton throws ClassCastException rather than reaching the missing-id path.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.imgGMNext;
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.layoutWitness;
      LinearLayout layoutWitness = ViewBindings.findChildViewById(rootView, id);
      if (layoutWitness == null) {
        break missingId;
      }

      id = R.id.lblGMName;
      TextView lblGMName = ViewBindings.findChildViewById(rootView, id);
      if (lblGMName == null) {
        break missingId;
      }

      id = R.id.lblWitnessName;
      TextView lblWitnessName = ViewBindings.findChildViewById(rootView, id);
      if (lblWitnessName == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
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

      // Reached only after all eleven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityAttendCheckOrderUserBinding((LinearLayout) rootView, btnAdd, imgGMNext,
          layoutGM, layoutWitness, lblGMName, lblWitnessName, radio0, radio1, radio2, topbar,
          txtReason);
    }
    // Resolves the integer id to its full resource name, such as
    // com.drarenex.mt_home:id/txtReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
