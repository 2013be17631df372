/*
 * Binds the activity_schedule_user layout, whose LinearLayout root must contain thirteen required
 * children: an ImageButton, four Buttons, an ImageView, three layouts, three TextViews and topbar.
 * inflate builds the tree from the layout resource and hands it to bind. bind looks up each child
 * by ID in field order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first ID it could not find. The fields are final, so a binding
 * keeps pointing at the same views for its lifetime.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class ActivityScheduleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, not Button; the view in the layout must have a compatible type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgGMNext;

  /**
   * A RelativeLayout, unlike layoutGM and layoutTime, which are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutGM;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblGMName;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TitleBar topbar;

  /**
   * Private; reached only from bind once all thirteen lookups are non-null, so no field is ever
   * null.
   */
  private ActivityScheduleUserBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull Button btnBegin, @NonNull Button btnCancel, @NonNull Button btnEnd,
      @NonNull Button btnOk, @NonNull ImageView imgGMNext, @NonNull RelativeLayout layoutBack,
      @NonNull LinearLayout layoutGM, @NonNull LinearLayout layoutTime, @NonNull TextView lblDate,
      @NonNull TextView lblGMName, @NonNull TextView lblTime, @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBegin = btnBegin;
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnOk = btnOk;
    this.imgGMNext = imgGMNext;
    this.layoutBack = layoutBack;
    this.layoutGM = layoutGM;
    this.layoutTime = layoutTime;
    this.lblDate = lblDate;
    this.lblGMName = lblGMName;
    this.lblTime = lblTime;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the root is then added
    // through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_schedule_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup jumps past the return to the error path with id still
    // holding that lookup's ID, and the later lookups are skipped.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById yields null when nothing with this ID is found beneath rootView, and
      // that null triggers the break.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBegin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgGMNext;
      ImageView imgGMNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGMNext == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutGM;
      LinearLayout layoutGM = ViewBindings.findChildViewById(rootView, id);
      if (layoutGM == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblGMName;
      TextView lblGMName = ViewBindings.findChildViewById(rootView, id);
      if (lblGMName == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // All thirteen views were found. rootView is cast to LinearLayout, which throws
      // ClassCastException if the tree has a different root type.
      return new ActivityScheduleUserBinding((LinearLayout) rootView, btnAdd, btnBegin, btnCancel,
          btnEnd, btnOk, imgGMNext, layoutBack, layoutGM, layoutTime, lblDate, lblGMName, lblTime,
          topbar);
    }
    // Example: if btnAdd through btnOk are found but imgGMNext is not, id equals R.id.imgGMNext,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
