/*
 * Wraps the movie_recorder_view layout, holding its RelativeLayout root, a TextView, a LineView
 * and a SurfaceView as final fields. inflate delegates to bind, which resolves the three children
 * in order and constructs the binding only when all are present. Otherwise bind throws a
 * NullPointerException with the name of the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.LineView;

public final class MovieRecorderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moveUpTip;

  @NonNull
  public final LineView progressBar;

  @NonNull
  public final SurfaceView surfaceview;

  private MovieRecorderViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView moveUpTip,
      @NonNull LineView progressBar, @NonNull SurfaceView surfaceview) {
    this.rootView = rootView;
    this.moveUpTip = moveUpTip;
    this.progressBar = progressBar;
    this.surfaceview = surfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the returned root is detached and
    // has no layout params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_recorder_view, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieRecorderViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order matters only for reporting: if both progressBar and surfaceview were absent, the
    // message names progressBar because it is checked first and the search stops there.
    missingId: {
      id = R.id.move_up_tip;
      TextView moveUpTip = ViewBindings.findChildViewById(rootView, id);
      if (moveUpTip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LineView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      // Root must be a RelativeLayout, since the cast is unchecked until run time.
      return new MovieRecorderViewBinding((RelativeLayout) rootView, moveUpTip, progressBar,
          surfaceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
