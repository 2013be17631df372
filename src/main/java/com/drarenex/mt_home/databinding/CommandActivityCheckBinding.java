/*
 * Gives typed access to a screen with a result row and an opinion row under a title bar. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up the seven required
 * children in name order and builds the holder only when every one is found. A missing child ends
 * binding with an exception naming its ID, and getRoot returns the root for use as content.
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

public final class CommandActivityCheckBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another top element type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpinion;

  @NonNull
  public final LinearLayout layoutResult;

  /**
   * Three TextView fields sit next to each other here and in the constructor, so their argument
   * order in bind must be kept exactly.
   */
  @NonNull
  public final TextView lblOpinionTitle;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final TextView lblResultTitle;

  @NonNull
  public final TitleBar topbar;

  /**
   * The only editable field; the others are containers, labels and the title bar.
   */
  @NonNull
  public final EditText txtOpinion;

  private CommandActivityCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOpinion, @NonNull LinearLayout layoutResult,
      @NonNull TextView lblOpinionTitle, @NonNull TextView lblResult,
      @NonNull TextView lblResultTitle, @NonNull TitleBar topbar,
      @NonNull EditText txtOpinion) {
    this.rootView = rootView;
    this.layoutOpinion = layoutOpinion;
    this.layoutResult = layoutResult;
    this.lblOpinionTitle = lblOpinionTitle;
    this.lblResult = lblResult;
    this.lblResultTitle = lblResultTitle;
    this.topbar = topbar;
    this.txtOpinion = txtOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view for bind, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.command_activity_check, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandActivityCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // If lblResult and txtOpinion are both missing, lblResult is reported, since lookups stop at
    // the first failure in name order.
    missingId: {
      id = R.id.layoutOpinion;
      LinearLayout layoutOpinion = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpinion == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.lblOpinionTitle;
      TextView lblOpinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOpinionTitle == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.lblResultTitle;
      TextView lblResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblResultTitle == null) {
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

      // Reached only after all seven lookups succeed, so no public field is ever null.
      return new CommandActivityCheckBinding((LinearLayout) rootView, layoutOpinion, layoutResult,
          lblOpinionTitle, lblResult, lblResultTitle, topbar, txtOpinion);
    }
    // getResourceName gives the failed ID in package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
