/*
 * Builds and holds typed references to the views of the micro-video history item layout. Callers
 * get an instance from inflate, which creates the layout and then hands its root to bind, or from
 * bind directly on a view that is already inflated. bind looks up the frame, thumbnail and time
 * views under the root. It fails with a NullPointerException naming the first absent id, so a
 * returned binding always holds every view. The root must be a RelativeLayout and is exposed both
 * through getRoot and as vRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemMessageHsitoryMicroVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ffMicroVideo;

  @NonNull
  public final RoundImageView ivVideoThumbnail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout vRoot;

  private ItemMessageHsitoryMicroVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ffMicroVideo, @NonNull RoundImageView ivVideoThumbnail,
      @NonNull TextView tvTime, @NonNull RelativeLayout vRoot) {
    this.rootView = rootView;
    this.ffMicroVideo = ffMicroVideo;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryMicroVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryMicroVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // always done by the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_hsitory_micro_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryMicroVideoViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ffMicroVideo;
      FrameLayout ffMicroVideo = ViewBindings.findChildViewById(rootView, id);
      if (ffMicroVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      RoundImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // No lookup is needed because vRoot is rootView itself; a root of any other type throws
      // ClassCastException here.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      return new ItemMessageHsitoryMicroVideoViewBinding((RelativeLayout) rootView, ffMicroVideo,
          ivVideoThumbnail, tvTime, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
