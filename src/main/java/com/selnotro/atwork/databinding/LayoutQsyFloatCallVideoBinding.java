/*
 * Binds a floating video call layout whose root FrameLayout is also its only exposed view. bind
 * does no child lookup: it rejects a null root and casts it, so both fields refer to the same
 * FrameLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class LayoutQsyFloatCallVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoCallLayout;

  private LayoutQsyFloatCallVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoCallLayout) {
    this.rootView = rootView;
    this.videoCallLayout = videoCallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQsyFloatCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQsyFloatCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qsy_float_call_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQsyFloatCallVideoBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no lookup would fail first. Without this check, bind would
    // return a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout. videoCallLayout and the
    // root field always hold the same object.
    FrameLayout videoCallLayout = (FrameLayout) rootView;

    return new LayoutQsyFloatCallVideoBinding((FrameLayout) rootView, videoCallLayout);
  }
}
