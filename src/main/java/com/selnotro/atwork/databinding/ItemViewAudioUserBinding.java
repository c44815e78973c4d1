/*
 * Binds item_view_audio_user, a RelativeLayout holding an avatar area with its image and cover, a
 * status frame, a spectrum, name and message views, and share, video and voice-type icons. Callers
 * inflate the layout or hand an existing view to bind. bind resolves the eleven required children
 * one after another and only then calls the private constructor, so every public field is
 * non-null. Any absent child aborts the whole binding with a NullPointerException carrying that
 * child's resource name.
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

public final class ItemViewAudioUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarArea;

  @NonNull
  public final ImageView avatarCoverLay;

  @NonNull
  public final ImageView deskShareImg;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final RelativeLayout imageMsg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSpectrum;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView voiceTypeImg;

  private ItemViewAudioUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarArea, @NonNull ImageView avatarCoverLay,
      @NonNull ImageView deskShareImg, @NonNull FrameLayout flStatus,
      @NonNull RelativeLayout imageMsg, @NonNull ImageView ivAvatar, @NonNull ImageView ivSpectrum,
      @NonNull TextView textMsg, @NonNull TextView tvName, @NonNull ImageView videoImg,
      @NonNull ImageView voiceTypeImg) {
    this.rootView = rootView;
    this.avatarArea = avatarArea;
    this.avatarCoverLay = avatarCoverLay;
    this.deskShareImg = deskShareImg;
    this.flStatus = flStatus;
    this.imageMsg = imageMsg;
    this.ivAvatar = ivAvatar;
    this.ivSpectrum = ivSpectrum;
    this.textMsg = textMsg;
    this.tvName = tvName;
    this.videoImg = videoImg;
    this.voiceTypeImg = voiceTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAudioUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAudioUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as
    // attaching during inflation, and one path serves both flag values. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_audio_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAudioUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters and the first missing one wins. If
      // both avatar_area and tv_name are absent, the error names avatar_area.
      id = R.id.avatar_area;
      FrameLayout avatarArea = ViewBindings.findChildViewById(rootView, id);
      if (avatarArea == null) {
        break missingId;
      }

      id = R.id.avatar_cover_lay;
      ImageView avatarCoverLay = ViewBindings.findChildViewById(rootView, id);
      if (avatarCoverLay == null) {
        break missingId;
      }

      id = R.id.desk_share_img;
      ImageView deskShareImg = ViewBindings.findChildViewById(rootView, id);
      if (deskShareImg == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.image_msg;
      // imageMsg is typed RelativeLayout, but findChildViewById returns whatever view carries the
      // id, so a view of another class here throws ClassCastException at this assignment.
      RelativeLayout imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_spectrum;
      ImageView ivSpectrum = ViewBindings.findChildViewById(rootView, id);
      if (ivSpectrum == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.voice_type_img;
      ImageView voiceTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeImg == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; the eleven children are passed in the order
      // the constructor expects.
      return new ItemViewAudioUserBinding((RelativeLayout) rootView, avatarArea, avatarCoverLay,
          deskShareImg, flStatus, imageMsg, ivAvatar, ivSpectrum, textMsg, tvName, videoImg,
          voiceTypeImg);
    }
    // The error message takes the id left by the failed lookup and resolves its name through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
