/*
 * Binds the item_voip_member_agora layout, rooted in a LinearLayout, to typed fields for its
 * avatar, name, calling and speaking status views and video-mode icon. Both inflate overloads end
 * in bind, which can also be used alone on a view already inflated from this layout. Seven IDs are
 * looked up in a fixed order. The first missing one raises a NullPointerException carrying its
 * resource name.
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

public final class ItemVoipMemberAgoraBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so getRoot returns the concrete layout type without a cast at call
   * sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCoverCallingStatus;

  @NonNull
  public final FrameLayout flCoverSpeakingStatus;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivModeVideo;

  @NonNull
  public final ImageView ivSpeakingStatus;

  @NonNull
  public final TextView tvCallingStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private so no binding can exist with a null view; bind is the only caller.
   */
  private ItemVoipMemberAgoraBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCoverCallingStatus, @NonNull FrameLayout flCoverSpeakingStatus,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivModeVideo,
      @NonNull ImageView ivSpeakingStatus, @NonNull TextView tvCallingStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flCoverCallingStatus = flCoverCallingStatus;
    this.flCoverSpeakingStatus = flCoverSpeakingStatus;
    this.ivAvatar = ivAvatar;
    this.ivModeVideo = ivModeVideo;
    this.ivSpeakingStatus = ivSpeakingStatus;
    this.tvCallingStatus = tvCallingStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoipMemberAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach false; the root is returned detached with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoipMemberAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false even when attaching is requested, so inflation never adds
    // the root itself. addView below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voip_member_agora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoipMemberAgoraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all seven null checks. For instance, if iv_mode_video
    // is absent, the lookups of fl_cover_calling_status, fl_cover_speaking_status and iv_avatar
    // have already passed, and id holds R.id.iv_mode_video when control leaves.
    missingId: {
      id = R.id.fl_cover_calling_status;
      FrameLayout flCoverCallingStatus = ViewBindings.findChildViewById(rootView, id);
      if (flCoverCallingStatus == null) {
        break missingId;
      }

      id = R.id.fl_cover_speaking_status;
      FrameLayout flCoverSpeakingStatus = ViewBindings.findChildViewById(rootView, id);
      if (flCoverSpeakingStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mode_video;
      ImageView ivModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivModeVideo == null) {
        break missingId;
      }

      id = R.id.iv_speaking_status;
      ImageView ivSpeakingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakingStatus == null) {
        break missingId;
      }

      id = R.id.tv_calling_status;
      TextView tvCallingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemVoipMemberAgoraBinding((LinearLayout) rootView, flCoverCallingStatus,
          flCoverSpeakingStatus, ivAvatar, ivModeVideo, ivSpeakingStatus, tvCallingStatus, tvName);
    }
    // getResourceName converts the integer id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
