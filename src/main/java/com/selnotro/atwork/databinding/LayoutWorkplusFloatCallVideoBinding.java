/*
 * Holds the views of the floating video-call window: a FrameLayout surface container and two
 * ImageViews inside a FrameLayout root. The inflate overloads inflate the layout, attach it only
 * when asked, and delegate to bind. bind searches for three children by id, takes the root itself
 * as rlRoot, and either builds the instance or throws naming the first absent id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class LayoutWorkplusFloatCallVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSurfaceHome;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivSmallAudioStatus;

  /**
   * Same object as rootView; bind casts the root instead of searching for it, so the layout's root
   * carries this id.
   */
  @NonNull
  public final FrameLayout rlRoot;

  private LayoutWorkplusFloatCallVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSurfaceHome, @NonNull ImageView ivFloat,
      @NonNull ImageView ivSmallAudioStatus, @NonNull FrameLayout rlRoot) {
    this.rootView = rootView;
    this.flSurfaceHome = flSurfaceHome;
    this.ivFloat = ivFloat;
    this.ivSmallAudioStatus = ivSmallAudioStatus;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkplusFloatCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkplusFloatCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the check below; attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_workplus_float_call_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkplusFloatCallVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so later ids are never searched
      // once one is absent.
      id = R.id.fl_surface_home;
      FrameLayout flSurfaceHome = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceHome == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_small_audio_status;
      ImageView ivSmallAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAudioStatus == null) {
        break missingId;
      }

      // The root needs no lookup and leaves id untouched; a root that is not a FrameLayout throws
      // a ClassCastException here.
      FrameLayout rlRoot = (FrameLayout) rootView;

      return new LayoutWorkplusFloatCallVideoBinding((FrameLayout) rootView, flSurfaceHome, ivFloat,
          ivSmallAudioStatus, rlRoot);
    }
    // Only reached by a break, so id is the failed lookup, e.g. iv_small_audio_status when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
