/*
 * Inflates or wraps the movie_play_view layout, giving typed access to its RelativeLayout root and
 * three children: two ImageViews and a MoviePlayerView. bind checks all three ids before
 * constructing, so it returns either a complete binding or throws a NullPointerException that
 * names the missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.MoviePlayerView;

public final class MoviePlayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MoviePlayerView moviePlayView;

  @NonNull
  public final ImageView videoThumbnail;

  private MoviePlayViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull MoviePlayerView moviePlayView, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.moviePlayView = moviePlayView;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviePlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviePlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; adding the view is
    // left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.movie_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviePlayViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run iv_play, moviePlayView, video_thumbnail in that order; the first that comes back
    // null skips the rest and leaves its id in id for the message.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.moviePlayView;
      MoviePlayerView moviePlayView = ViewBindings.findChildViewById(rootView, id);
      if (moviePlayView == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new MoviePlayViewBinding((RelativeLayout) rootView, ivPlay, moviePlayView,
          videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
