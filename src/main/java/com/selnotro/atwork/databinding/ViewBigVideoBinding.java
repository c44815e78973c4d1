/*
 * Wraps an inflated view_big_video layout in an immutable holder with typed references to its
 * surface frame and audio image, so callers do not repeat view lookups. Either inflate overload
 * builds the view tree and then passes its root to bind. Callers can also call bind directly on a
 * root they already have. bind resolves every required child once and either returns a fully
 * populated instance or throws.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewBigVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSurfaceHome;

  @NonNull
  public final ImageView ivAudio;

  private ViewBigVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSurfaceHome, @NonNull ImageView ivAudio) {
    this.rootView = rootView;
    this.flSurfaceHome = flSurfaceHome;
    this.ivAudio = ivAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, and false holds back
    // attaching so that the addView below decides it. If attachToParent is true and the parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.view_big_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing child, and the exception below reports that child.
    missingId: {
      id = R.id.fl_surface_home;
      FrameLayout flSurfaceHome = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceHome == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      return new ViewBigVideoBinding((RelativeLayout) rootView, flSurfaceHome, ivAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
