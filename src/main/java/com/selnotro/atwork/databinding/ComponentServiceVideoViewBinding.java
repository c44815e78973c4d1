/*
 * Binds the component_service_video_view layout: a rounded cover image, an index icon, three texts
 * and a LinearLayout, all under a RelativeLayout root. inflate builds the tree, attaches it to the
 * parent on request, and then calls bind. bind looks up six children by id in order and also
 * reuses the root as singleArticleLayout. The first missing child stops the process with a
 * NullPointerException that names its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.utils.img.round.RoundedImageView;

public final class ComponentServiceVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivServiceVideoCover;

  @NonNull
  public final ImageView ivServiceVideoIndex;

  @NonNull
  public final RelativeLayout singleArticleLayout;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvServiceSummary;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * This field is typed LinearLayout, and bind casts the view found under this id to that type.
   */
  @NonNull
  public final LinearLayout tvVideoIndex;

  private ComponentServiceVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivServiceVideoCover, @NonNull ImageView ivServiceVideoIndex,
      @NonNull RelativeLayout singleArticleLayout, @NonNull TextView tvReceiveTime,
      @NonNull TextView tvServiceSummary, @NonNull TextView tvServiceTitle,
      @NonNull LinearLayout tvVideoIndex) {
    this.rootView = rootView;
    this.ivServiceVideoCover = ivServiceVideoCover;
    this.ivServiceVideoIndex = ivServiceVideoIndex;
    this.singleArticleLayout = singleArticleLayout;
    this.tvReceiveTime = tvReceiveTime;
    this.tvServiceSummary = tvServiceSummary;
    this.tvServiceTitle = tvServiceTitle;
    this.tvVideoIndex = tvVideoIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentServiceVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentServiceVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the explicit addView below can attach the root.
    View root = inflater.inflate(R.layout.component_service_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentServiceVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The id is set before each lookup so that a break leaves it naming the failed view.
    missingId: {
      id = R.id.ivServiceVideoCover;
      RoundedImageView ivServiceVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceVideoCover == null) {
        break missingId;
      }

      id = R.id.ivServiceVideoIndex;
      ImageView ivServiceVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceVideoIndex == null) {
        break missingId;
      }

      // singleArticleLayout is the root itself, so it sits between lookups without a check and
      // always equals getRoot().
      RelativeLayout singleArticleLayout = (RelativeLayout) rootView;

      id = R.id.tvReceiveTime;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvServiceSummary;
      TextView tvServiceSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSummary == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoIndex;
      // If the view under this id is not a LinearLayout, the cast at this assignment throws
      // ClassCastException rather than the missing-view error.
      LinearLayout tvVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIndex == null) {
        break missingId;
      }

      return new ComponentServiceVideoViewBinding((RelativeLayout) rootView, ivServiceVideoCover,
          ivServiceVideoIndex, singleArticleLayout, tvReceiveTime, tvServiceSummary, tvServiceTitle,
          tvVideoIndex);
    }
    // This is reached only after a break, so id is the first of the six lookups to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
