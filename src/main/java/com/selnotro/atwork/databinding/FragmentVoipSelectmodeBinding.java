/*
 * Holds typed references to the fifteen required children of the fragment_voip_selectmode layout
 * under a RelativeLayout root. The inflate overloads build the view tree and pass it to bind. bind
 * resolves each child by id in a fixed order and builds the holder only when all are present. If
 * any child is absent, construction stops with an exception naming the first missing id, so code
 * reading the fields never sees a null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.WhiteClickRecycleView;

public final class FragmentVoipSelectmodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivSelectAudio;

  @NonNull
  public final W6sIconicImageView ivSelectVideo;

  @NonNull
  public final RelativeLayout rlBottomSelectMode;

  @NonNull
  public final RelativeLayout rlSelectAudio;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Declared with its own class, so the lookup's generic result is cast to WhiteClickRecycleView;
   * a plain RecyclerView under this id throws ClassCastException during bind.
   */
  @NonNull
  public final WhiteClickRecycleView rvSelectAvatar;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectSum;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * This field and viewShare are typed only as View, so any widget with their ids passes the
   * lookup.
   */
  @NonNull
  public final View viewSelectAudio;

  @NonNull
  public final View viewShare;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is set once from a
   * non-null lookup result.
   */
  private FragmentVoipSelectmodeBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivSelectAudio, @NonNull W6sIconicImageView ivSelectVideo,
      @NonNull RelativeLayout rlBottomSelectMode, @NonNull RelativeLayout rlSelectAudio,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVideo,
      @NonNull WhiteClickRecycleView rvSelectAvatar, @NonNull TextView tvAudio,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectSum, @NonNull TextView tvSum,
      @NonNull TextView tvTitle, @NonNull TextView tvVideo, @NonNull View viewSelectAudio,
      @NonNull View viewShare) {
    this.rootView = rootView;
    this.ivSelectAudio = ivSelectAudio;
    this.ivSelectVideo = ivSelectVideo;
    this.rlBottomSelectMode = rlBottomSelectMode;
    this.rlSelectAudio = rlSelectAudio;
    this.rlTitle = rlTitle;
    this.rlVideo = rlVideo;
    this.rvSelectAvatar = rvSelectAvatar;
    this.tvAudio = tvAudio;
    this.tvCancel = tvCancel;
    this.tvSelectSum = tvSelectSum;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.viewSelectAudio = viewSelectAudio;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoipSelectmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoipSelectmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voip_selectmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoipSelectmodeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Fifteen lookups share one exit. Each sets id first, so the first null result breaks out with
    // id on that view and skips the remaining searches. For example, a layout lacking both
    // tv_cancel and tv_title fails at tv_cancel, and that is the only id reported.
    missingId: {
      id = R.id.iv_select_audio;
      W6sIconicImageView ivSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAudio == null) {
        break missingId;
      }

      id = R.id.iv_select_video;
      W6sIconicImageView ivSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVideo == null) {
        break missingId;
      }

      id = R.id.rl_bottom_select_mode;
      RelativeLayout rlBottomSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSelectMode == null) {
        break missingId;
      }

      id = R.id.rl_select_audio;
      RelativeLayout rlSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAudio == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_select_avatar;
      // Like every lookup here, this relies on the view's real type matching the declared one; a
      // mismatch is a ClassCastException, not a missing-view error.
      WhiteClickRecycleView rvSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectAvatar == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_sum;
      TextView tvSelectSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSum == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_select_audio;
      View viewSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAudio == null) {
        break missingId;
      }

      id = R.id.view_share;
      // Last check; passing it means every field below is non-null.
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the six TextViews, so swapping two would still compile but bind the wrong views to
      // fields.
      return new FragmentVoipSelectmodeBinding((RelativeLayout) rootView, ivSelectAudio,
          ivSelectVideo, rlBottomSelectMode, rlSelectAudio, rlTitle, rlVideo, rvSelectAvatar,
          tvAudio, tvCancel, tvSelectSum, tvSum, tvTitle, tvVideo, viewSelectAudio, viewShare);
    }
    // The message carries the resource name rather than the numeric id, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
