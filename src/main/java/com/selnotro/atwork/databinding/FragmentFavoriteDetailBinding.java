/*
 * Gives typed access to a detail layout that holds views for several kinds of content: an image,
 * emoji-capable text, a video frame with a thumbnail, a voice row with a playing icon and a time
 * label, a rich-text container, a carrier frame, a watermark view and a nested title bar binding.
 * Both inflate overloads end in bind. bind resolves all eleven children by ID in a fixed order,
 * then passes them to the private constructor. Every field is therefore set together or not at
 * all. The first missing ID aborts binding with a NullPointerException naming it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class FragmentFavoriteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favoriteDetailImage;

  /**
   * Declared as EmojiconTextView, so the view under favorite_detail_text must be that class or a
   * subclass; a plain TextView fails the lookup's inferred cast.
   */
  @NonNull
  public final EmojiconTextView favoriteDetailText;

  /**
   * Nested binding for the included title bar, built from the view found under
   * favorite_detail_titlebar.
   */
  @NonNull
  public final TitleBarCommonBinding favoriteDetailTitlebar;

  @NonNull
  public final FrameLayout favoriteDetailVideo;

  @NonNull
  public final LinearLayout favoriteDetailVoice;

  @NonNull
  public final ImageView favoriteVideoThumbnail;

  @NonNull
  public final ImageView favoriteVoicePlaying;

  @NonNull
  public final TextView favoriteVoiceTime;

  @NonNull
  public final FrameLayout flCarrier;

  @NonNull
  public final LinearLayout llRichTextContainer;

  /**
   * Held as a plain View, so any view class under watermark_bg is accepted without a type check.
   */
  @NonNull
  public final View watermarkBg;

  private FragmentFavoriteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favoriteDetailImage, @NonNull EmojiconTextView favoriteDetailText,
      @NonNull TitleBarCommonBinding favoriteDetailTitlebar,
      @NonNull FrameLayout favoriteDetailVideo, @NonNull LinearLayout favoriteDetailVoice,
      @NonNull ImageView favoriteVideoThumbnail, @NonNull ImageView favoriteVoicePlaying,
      @NonNull TextView favoriteVoiceTime, @NonNull FrameLayout flCarrier,
      @NonNull LinearLayout llRichTextContainer, @NonNull View watermarkBg) {
    this.rootView = rootView;
    this.favoriteDetailImage = favoriteDetailImage;
    this.favoriteDetailText = favoriteDetailText;
    this.favoriteDetailTitlebar = favoriteDetailTitlebar;
    this.favoriteDetailVideo = favoriteDetailVideo;
    this.favoriteDetailVoice = favoriteDetailVoice;
    this.favoriteVideoThumbnail = favoriteVideoThumbnail;
    this.favoriteVoicePlaying = favoriteVoicePlaying;
    this.favoriteVoiceTime = favoriteVoiceTime;
    this.flCarrier = flCarrier;
    this.llRichTextContainer = llRichTextContainer;
    this.watermarkBg = watermarkBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root and not the parent. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Eleven lookups in layout order; the first null leaves the block, so only one missing ID is
    // ever reported, even when several are absent.
    missingId: {
      id = R.id.favorite_detail_image;
      ImageView favoriteDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetailImage == null) {
        break missingId;
      }

      id = R.id.favorite_detail_text;
      // The generic lookup infers EmojiconTextView here. A wrong view class throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      EmojiconTextView favoriteDetailText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetailText == null) {
        break missingId;
      }

      id = R.id.favorite_detail_titlebar;
      View favoriteDetailTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetailTitlebar == null) {
        break missingId;
      }
      // The nested binding is created mid-sequence. A later missing child still throws, and this
      // partially finished work is dropped.
      TitleBarCommonBinding binding_favoriteDetailTitlebar = TitleBarCommonBinding.bind(favoriteDetailTitlebar);

      id = R.id.favorite_detail_video;
      FrameLayout favoriteDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetailVideo == null) {
        break missingId;
      }

      id = R.id.favorite_detail_voice;
      LinearLayout favoriteDetailVoice = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDetailVoice == null) {
        break missingId;
      }

      id = R.id.favorite_video_thumbnail;
      ImageView favoriteVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (favoriteVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.favorite_voice_playing;
      ImageView favoriteVoicePlaying = ViewBindings.findChildViewById(rootView, id);
      if (favoriteVoicePlaying == null) {
        break missingId;
      }

      id = R.id.favorite_voice_time;
      // favoriteVoiceTime is a plain TextView, unlike the EmojiconTextView above, so any TextView
      // subclass satisfies this lookup.
      TextView favoriteVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (favoriteVoiceTime == null) {
        break missingId;
      }

      id = R.id.fl_carrier;
      FrameLayout flCarrier = ViewBindings.findChildViewById(rootView, id);
      if (flCarrier == null) {
        break missingId;
      }

      id = R.id.ll_rich_text_container;
      LinearLayout llRichTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRichTextContainer == null) {
        break missingId;
      }

      id = R.id.watermark_bg;
      // No cast narrower than View applies, so this lookup fails only when no view with this ID
      // exists.
      View watermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBg == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; the arguments follow
      // the constructor's parameter order exactly.
      return new FragmentFavoriteDetailBinding((RelativeLayout) rootView, favoriteDetailImage,
          favoriteDetailText, binding_favoriteDetailTitlebar, favoriteDetailVideo,
          favoriteDetailVoice, favoriteVideoThumbnail, favoriteVoicePlaying, favoriteVoiceTime,
          flCarrier, llRichTextContainer, watermarkBg);
    }
    // Example: if fl_carrier is absent, the lookups before it succeed, id still equals
    // R.id.fl_carrier, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
