/*
 * Binds the activity_mediaplay layout: a Button, a HorizontalProgressView, a SurfaceView and the
 * TitleBar topbar, all held in final fields. inflate builds the layout and passes its root to
 * bind. bind finds the four views in a fixed order and throws, naming the id, at the first one
 * that is absent.
 */
package com.drarenex.mt_home.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarenex.mt_home.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public final class ActivityMediaplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final HorizontalProgressView hpvProgress;

  /**
   * The field is named surfaceView, but bind looks it up by R.id.surface_view, the id the layout
   * uses.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBar topbar;

  private ActivityMediaplayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlay,
      @NonNull HorizontalProgressView hpvProgress, @NonNull SurfaceView surfaceView,
      @NonNull TitleBar topbar) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.hpvProgress = hpvProgress;
    this.surfaceView = surfaceView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root. Attaching, if
    // asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mediaplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaplayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // If btnPlay is found and hpvProgress is not, id holds R.id.hpvProgress at the break, the
    // message names it, and surface_view and topbar are never looked up.
    missingId: {
      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.hpvProgress;
      HorizontalProgressView hpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (hpvProgress == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException on assignment rather than
      // being reported as missing.
      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout's root to be a LinearLayout.
      return new ActivityMediaplayBinding((LinearLayout) rootView, btnPlay, hpvProgress,
          surfaceView, topbar);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
