/*
 * Binds the views of the micro-video-reference favorite layout to typed fields. Callers go through
 * inflate or bind. Either way bind walks the required ids in a fixed order, keeping the current id
 * so a failure can name the view. The root layout itself stands in for llChatLeftContent, and a
 * fully resolved set of views goes to the private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentFavoriteReferenceMicroVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Required container; its absence is the first thing bind reports.
   */
  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private constructor; callers obtain instances through inflate or bind only.
   */
  private ComponentFavoriteReferenceMicroVideoDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull FrameLayout flVideoContent, @NonNull ImageView ivVideoCover,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull TextView tvDesc,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.ivVideoCover = ivVideoCover;
    this.llChatLeftContent = llChatLeftContent;
    this.tvDesc = tvDesc;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFavoriteReferenceMicroVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceMicroVideoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is given, so the root gets layout parameters from parent
    // but is not added yet.
    View root = inflater.inflate(R.layout.component_favorite_reference_micro_video_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true ends in
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child: if both tvDesc and tvTitle are missing, only tvDesc is named,
   * because it is looked up first.
   */
  @NonNull
  public static ComponentFavoriteReferenceMicroVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flVideoContent;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // No lookup here: the root serves as this view, and a root that is not a
      // ForegroundLinearLayout throws ClassCastException.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views.
      return new ComponentFavoriteReferenceMicroVideoDetailBinding((ForegroundLinearLayout) rootView,
          flVideoContent, ivVideoCover, llChatLeftContent, tvDesc, tvReply, tvTitle, vDivider);
    }
    // Turns the int id back into its package:id/name form so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
