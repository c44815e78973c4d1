/*
 * Binds the views of the fragment_burn_detail layout into one object whose public fields give
 * typed access to each required child. inflate builds the view tree from the layout and passes it
 * to bind, or bind can be called on its own with a tree built elsewhere. bind looks up every child
 * by id in a fixed order and builds the object only if all are found. Otherwise it throws with the
 * resource name of the first id that failed. getRoot returns the top of the tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.WaveView;
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView;

/**
 * Instances come only from bind, through the private constructor, so all eighteen public view
 * fields are set once and are never null.
 */
public final class FragmentBurnDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind stores the same object here and in rlRoot, so both refer to one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifBurnView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ItemEnlargeImageView ivImgShow;

  @NonNull
  public final ItemEnlargeImageView ivStickerView;

  @NonNull
  public final LinearLayout llAudioPlay;

  @NonNull
  public final LinearLayout llRichTextContainer;

  /**
   * Not found by id: bind sets it by casting the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final ScrollView slRichText;

  @NonNull
  public final TextView tvAudioPlayTip;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvBurnText;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View vMaskLayer;

  @NonNull
  public final View vWatermarkBg;

  @NonNull
  public final WaveView waveview;

  private FragmentBurnDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifBurnView,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBack,
      @NonNull ItemEnlargeImageView ivImgShow, @NonNull ItemEnlargeImageView ivStickerView,
      @NonNull LinearLayout llAudioPlay, @NonNull LinearLayout llRichTextContainer,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlVoice,
      @NonNull ScrollView slRichText, @NonNull TextView tvAudioPlayTip,
      @NonNull TextView tvAudioTime, @NonNull TextView tvBurnText, @NonNull TextView tvClock,
      @NonNull View vFakeStatusbar, @NonNull View vMaskLayer, @NonNull View vWatermarkBg,
      @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.gifBurnView = gifBurnView;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBack = ivBack;
    this.ivImgShow = ivImgShow;
    this.ivStickerView = ivStickerView;
    this.llAudioPlay = llAudioPlay;
    this.llRichTextContainer = llRichTextContainer;
    this.rlRoot = rlRoot;
    this.rlVoice = rlVoice;
    this.slRichText = slRichText;
    this.tvAudioPlayTip = tvAudioPlayTip;
    this.tvAudioTime = tvAudioTime;
    this.tvBurnText = tvBurnText;
    this.tvClock = tvClock;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vMaskLayer = vMaskLayer;
    this.vWatermarkBg = vWatermarkBg;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBurnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from,
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from parent
    // without attaching it; addView below does the attaching. That call requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_burn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurnDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
      // example, if iv_back is absent, the first two lookups succeed, id stays at iv_back, and the
      // views already found are dropped.
      id = R.id.gif_burn_view;
      ImageView gifBurnView = ViewBindings.findChildViewById(rootView, id);
      if (gifBurnView == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img_show;
      ItemEnlargeImageView ivImgShow = ViewBindings.findChildViewById(rootView, id);
      if (ivImgShow == null) {
        break missingId;
      }

      id = R.id.iv_sticker_view;
      ItemEnlargeImageView ivStickerView = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerView == null) {
        break missingId;
      }

      id = R.id.ll_audio_play;
      LinearLayout llAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (llAudioPlay == null) {
        break missingId;
      }

      id = R.id.ll_rich_text_container;
      LinearLayout llRichTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRichTextContainer == null) {
        break missingId;
      }

      // The cast runs between the ll_rich_text_container and rl_voice lookups. A root that is not
      // a RelativeLayout therefore throws ClassCastException here, before the later ids are
      // checked and without the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.sl_rich_text;
      ScrollView slRichText = ViewBindings.findChildViewById(rootView, id);
      if (slRichText == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_tip;
      TextView tvAudioPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayTip == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_burn_text;
      TextView tvBurnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnText == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_mask_layer;
      View vMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (vMaskLayer == null) {
        break missingId;
      }

      id = R.id.v_watermark_bg;
      View vWatermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (vWatermarkBg == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast repeats the one made for rlRoot, so it
      // cannot fail here.
      return new FragmentBurnDetailBinding((RelativeLayout) rootView, gifBurnView, ivAudioPlay,
          ivBack, ivImgShow, ivStickerView, llAudioPlay, llRichTextContainer, rlRoot, rlVoice,
          slRichText, tvAudioPlayTip, tvAudioTime, tvBurnText, tvClock, vFakeStatusbar, vMaskLayer,
          vWatermarkBg, waveview);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    // Callers that handle a missing view must catch NullPointerException, because that is the type
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
