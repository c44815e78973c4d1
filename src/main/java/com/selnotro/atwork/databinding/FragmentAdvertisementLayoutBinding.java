/*
 * Binds the fragment_advertisement_layout layout to five views: an ImageView, a ScalableVideoView,
 * a LinearLayout named llSkip, and two TextViews. bind looks each up in field order and fails on
 * the first one that is absent. The resulting object keeps the FrameLayout root plus those
 * references and nothing else.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public final class FragmentAdvertisementLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImageView;

  /**
   * Typed as ScalableVideoView, so its lookup in bind fails with ClassCastException if the layout
   * element under ad_video_view is another class.
   */
  @NonNull
  public final ScalableVideoView adVideoView;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final TextView skipSecond;

  @NonNull
  public final TextView tvJumpLabel;

  private FragmentAdvertisementLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adImageView, @NonNull ScalableVideoView adVideoView,
      @NonNull LinearLayout llSkip, @NonNull TextView skipSecond, @NonNull TextView tvJumpLabel) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adVideoView = adVideoView;
    this.llSkip = llSkip;
    this.skipSecond = skipSecond;
    this.tvJumpLabel = tvJumpLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root; parent, if any, only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_advertisement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup; if ad_image_view is absent, nothing else is checked and the message
      // names it.
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_video_view;
      ScalableVideoView adVideoView = ViewBindings.findChildViewById(rootView, id);
      if (adVideoView == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.skip_second;
      TextView skipSecond = ViewBindings.findChildViewById(rootView, id);
      if (skipSecond == null) {
        break missingId;
      }

      id = R.id.tv_jump_label;
      TextView tvJumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpLabel == null) {
        break missingId;
      }

      // Each of the five references is non-null here; the root cast throws ClassCastException
      // unless the root is a FrameLayout.
      return new FragmentAdvertisementLayoutBinding((FrameLayout) rootView, adImageView, adVideoView,
          llSkip, skipSecond, tvJumpLabel);
    }
    // Reached only via a break; for example, with ll_skip absent but the two views before it
    // present, id holds ll_skip's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
