/*
 * Gives typed access to the views of the activity_vacation_info layout. inflate builds the view
 * tree and passes its root to bind. bind looks up seventeen child views by id under that root and
 * checks each for null. If all are found, it passes them to the private constructor, which stores
 * them in public final fields. If any one is missing, bind throws a NullPointerException naming
 * the first missing id, so a caller never receives a partly filled binding. The object holds only
 * view references and reads nothing from the views.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 请假审核
 */
public final class ActivityVacationInfoBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which casts it to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the view found under the root by the R.id of the same name, and
   * is never null, because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final ImageView imgManager;

  @NonNull
  public final ImageView imgPresident;

  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final LinearLayout layoutManagerCheck;

  @NonNull
  public final LinearLayout layoutPresidentCheck;

  @NonNull
  public final LinearLayout layoutSectionCheck;

  @NonNull
  public final TextView lblApplyName;

  @NonNull
  public final TextView lblManagerResult;

  @NonNull
  public final TextView lblPresidentResult;

  @NonNull
  public final TextView lblSectionResult;

  @NonNull
  public final TitleBar topbar;

  /**
   * These six are typed as plain View, so callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View viewManagerCheck1;

  @NonNull
  public final View viewManagerCheck2;

  @NonNull
  public final View viewPresidentCheck1;

  @NonNull
  public final View viewPresidentCheck2;

  @NonNull
  public final View viewSectionCheck1;

  @NonNull
  public final View viewSectionCheck2;

  /**
   * Private, so instances come only from bind after every lookup has passed; it only copies the
   * references and checks nothing itself.
   */
  private ActivityVacationInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgManager,
      @NonNull ImageView imgPresident, @NonNull ImageView imgSection,
      @NonNull LinearLayout layoutManagerCheck, @NonNull LinearLayout layoutPresidentCheck,
      @NonNull LinearLayout layoutSectionCheck, @NonNull TextView lblApplyName,
      @NonNull TextView lblManagerResult, @NonNull TextView lblPresidentResult,
      @NonNull TextView lblSectionResult, @NonNull TitleBar topbar, @NonNull View viewManagerCheck1,
      @NonNull View viewManagerCheck2, @NonNull View viewPresidentCheck1,
      @NonNull View viewPresidentCheck2, @NonNull View viewSectionCheck1,
      @NonNull View viewSectionCheck2) {
    this.rootView = rootView;
    this.imgManager = imgManager;
    this.imgPresident = imgPresident;
    this.imgSection = imgSection;
    this.layoutManagerCheck = layoutManagerCheck;
    this.layoutPresidentCheck = layoutPresidentCheck;
    this.layoutSectionCheck = layoutSectionCheck;
    this.lblApplyName = lblApplyName;
    this.lblManagerResult = lblManagerResult;
    this.lblPresidentResult = lblPresidentResult;
    this.lblSectionResult = lblSectionResult;
    this.topbar = topbar;
    this.viewManagerCheck1 = viewManagerCheck1;
    this.viewManagerCheck2 = viewManagerCheck2;
    this.viewPresidentCheck1 = viewPresidentCheck1;
    this.viewPresidentCheck2 = viewPresidentCheck2;
    this.viewSectionCheck1 = viewSectionCheck1;
    this.viewSectionCheck2 = viewSectionCheck2;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the tree whose children the
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false, so the root is not added to any
   * container.
   */
  @NonNull
  public static ActivityVacationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVacationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it; attaching happens just below, only when asked.
    View root = inflater.inflate(R.layout.activity_vacation_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated and already existing views go through
    // the same id checks.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all seventeen ids; a root of
   * another type fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityVacationInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // skipping the constructor and reaching the throw below.
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing id is ever
      // reported; e.g. with imgManager found and imgPresident absent, the break leaves id equal to
      // R.id.imgPresident and imgSection is never looked up.
      id = R.id.imgManager;
      ImageView imgManager = ViewBindings.findChildViewById(rootView, id);
      if (imgManager == null) {
        break missingId;
      }

      id = R.id.imgPresident;
      ImageView imgPresident = ViewBindings.findChildViewById(rootView, id);
      if (imgPresident == null) {
        break missingId;
      }

      id = R.id.imgSection;
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      id = R.id.layoutManagerCheck;
      LinearLayout layoutManagerCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerCheck == null) {
        break missingId;
      }

      id = R.id.layoutPresidentCheck;
      LinearLayout layoutPresidentCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresidentCheck == null) {
        break missingId;
      }

      id = R.id.layoutSectionCheck;
      LinearLayout layoutSectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionCheck == null) {
        break missingId;
      }

      id = R.id.lblApplyName;
      TextView lblApplyName = ViewBindings.findChildViewById(rootView, id);
      if (lblApplyName == null) {
        break missingId;
      }

      id = R.id.lblManagerResult;
      TextView lblManagerResult = ViewBindings.findChildViewById(rootView, id);
      if (lblManagerResult == null) {
        break missingId;
      }

      id = R.id.lblPresidentResult;
      TextView lblPresidentResult = ViewBindings.findChildViewById(rootView, id);
      if (lblPresidentResult == null) {
        break missingId;
      }

      id = R.id.lblSectionResult;
      TextView lblSectionResult = ViewBindings.findChildViewById(rootView, id);
      if (lblSectionResult == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewManagerCheck1;
      View viewManagerCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (viewManagerCheck1 == null) {
        break missingId;
      }

      id = R.id.viewManagerCheck2;
      View viewManagerCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (viewManagerCheck2 == null) {
        break missingId;
      }

      id = R.id.viewPresidentCheck1;
      View viewPresidentCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPresidentCheck1 == null) {
        break missingId;
      }

      id = R.id.viewPresidentCheck2;
      View viewPresidentCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPresidentCheck2 == null) {
        break missingId;
      }

      id = R.id.viewSectionCheck1;
      View viewSectionCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionCheck1 == null) {
        break missingId;
      }

      id = R.id.viewSectionCheck2;
      View viewSectionCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSectionCheck2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityVacationInfoBinding((LinearLayout) rootView, imgManager, imgPresident,
          imgSection, layoutManagerCheck, layoutPresidentCheck, layoutSectionCheck, lblApplyName,
          lblManagerResult, lblPresidentResult, lblSectionResult, topbar, viewManagerCheck1,
          viewManagerCheck2, viewPresidentCheck1, viewPresidentCheck2, viewSectionCheck1,
          viewSectionCheck2);
    }
    // Turns the numeric id into its resource name so the message shows a readable name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when no view with this id exists under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
