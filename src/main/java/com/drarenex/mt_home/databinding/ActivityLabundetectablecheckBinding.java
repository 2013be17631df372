/*
 * Binds three child views of the activity_labundetectablecheck layout to typed fields under a
 * LinearLayout root: an opinion title label, a title bar and an opinion input. Both inflate
 * methods end in bind. bind looks up the three ids in order and constructs the object only when
 * all are present; otherwise it throws with the name of the first missing id.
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

public final class ActivityLabundetectablecheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblOpinionTitle;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final EditText txtOpinion;

  private ActivityLabundetectablecheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblOpinionTitle, @NonNull TitleBar topbar, @NonNull EditText txtOpinion) {
    this.rootView = rootView;
    this.lblOpinionTitle = lblOpinionTitle;
    this.topbar = topbar;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabundetectablecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabundetectablecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, while parent still shapes the root's layout params
    // during inflation.
    View root = inflater.inflate(R.layout.activity_labundetectablecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabundetectablecheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The label is checked before topbar and txtOpinion, so it is the one reported if all three
      // are absent.
      id = R.id.lblOpinionTitle;
      TextView lblOpinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOpinionTitle == null) {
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

      return new ActivityLabundetectablecheckBinding((LinearLayout) rootView, lblOpinionTitle,
          topbar, txtOpinion);
    }
    // Example: if lblOpinionTitle and topbar are found but txtOpinion is missing, id is left at
    // R.id.txtOpinion, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
