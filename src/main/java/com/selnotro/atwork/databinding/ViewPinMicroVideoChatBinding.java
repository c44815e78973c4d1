/*
 * Binds the view_pin_micro_video_chat layout: a FrameLayout, an ImageView cover and a TextView
 * under a RelativeLayout root. bind also exposes the root a second time as rlRoot. It looks up the
 * three children by id; rlRoot needs no lookup because it is the root. All results are stored once
 * through the private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewPinMicroVideoChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Holds the same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvVideo;

  private ViewPinMicroVideoChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoContent, @NonNull ImageView ivVideoCover,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.ivVideoCover = ivVideoCover;
    this.rlRoot = rlRoot;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinMicroVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinMicroVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_pin_micro_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinMicroVideoChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fl_video_content is missing, the block exits at once and the later lookups and the root
      // cast do not run.
      id = R.id.fl_video_content;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // The root view itself is the rlRoot view.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Reached only after the root was cast for rlRoot, so a root of the wrong class fails before
      // tv_video is searched.
      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast again here; the cast matches the earlier one, so it cannot fail at this
      // point.
      return new ViewPinMicroVideoChatBinding((RelativeLayout) rootView, flVideoContent, ivVideoCover,
          rlRoot, tvVideo);
    }
    // Only a missing fl_video_content, iv_video_cover or tv_video leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
