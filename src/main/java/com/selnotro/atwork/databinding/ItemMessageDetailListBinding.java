/*
 * Wraps one inflated message-detail row so callers reach its twenty-three child views through
 * typed final fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from item_message_detail_list, bind finds each child
 * by id in a fixed order, and the constructor only stores what bind found. bind can also be called
 * on a tree inflated elsewhere, as long as its root is a RelativeLayout. A binding holds nothing
 * beyond these references, so each row needs its own instance.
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
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMessageDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftMultipartAvatar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flGifMessage;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivImageMessage;

  @NonNull
  public final ImageView ivStickerMessage;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlOtherMessage;

  @NonNull
  public final RelativeLayout rlTextMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  /**
   * Typed as ImageView despite its prefix. The layout must declare an ImageView, or a subclass,
   * under tv_icon_flag, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvIconFlag;

  @NonNull
  public final TextView tvMessageVoice;

  @NonNull
  public final TextView tvName;

  /**
   * Both this and tvTextTranslation are EmojiconTextView. A plain TextView under these ids would
   * pass the null check in bind and then fail on the assignment's implicit cast.
   */
  @NonNull
  public final EmojiconTextView tvTextMessage;

  @NonNull
  public final EmojiconTextView tvTextTranslation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslateSource;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTranslationLine;

  /**
   * Private so that instances come only from bind, which has already made sure every argument is
   * non-null before the constructor stores it.
   */
  private ItemMessageDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftMultipartAvatar, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flGifMessage, @NonNull ImageView ivGif,
      @NonNull ImageView ivImageMessage, @NonNull ImageView ivStickerMessage,
      @NonNull ImageView ivTagGif, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlOtherMessage, @NonNull RelativeLayout rlTextMessage,
      @NonNull TextView tvContent, @NonNull TextView tvEnd, @NonNull ImageView tvIconFlag,
      @NonNull TextView tvMessageVoice, @NonNull TextView tvName,
      @NonNull EmojiconTextView tvTextMessage, @NonNull EmojiconTextView tvTextTranslation,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTranslateSource,
      @NonNull View vBottomLine, @NonNull View vTranslationLine) {
    this.rootView = rootView;
    this.chatLeftMultipartAvatar = chatLeftMultipartAvatar;
    this.flContent = flContent;
    this.flGifMessage = flGifMessage;
    this.ivGif = ivGif;
    this.ivImageMessage = ivImageMessage;
    this.ivStickerMessage = ivStickerMessage;
    this.ivTagGif = ivTagGif;
    this.rlContent = rlContent;
    this.rlEnd = rlEnd;
    this.rlOtherMessage = rlOtherMessage;
    this.rlTextMessage = rlTextMessage;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvIconFlag = tvIconFlag;
    this.tvMessageVoice = tvMessageVoice;
    this.tvName = tvName;
    this.tvTextMessage = tvTextMessage;
    this.tvTextTranslation = tvTextTranslation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTranslateSource = tvTranslateSource;
    this.vBottomLine = vBottomLine;
    this.vTranslationLine = vTranslationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. attachToRoot stays false and attaching is done below, so bind always receives
    // the inflated root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_message_detail_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.chat_left_multipart_avatar;
      // findChildViewById searches only below rootView, so views with the same id elsewhere in the
      // window, such as those in other rows, are never picked up.
      ImageView chatLeftMultipartAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftMultipartAvatar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_gif_message;
      FrameLayout flGifMessage = ViewBindings.findChildViewById(rootView, id);
      if (flGifMessage == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_image_message;
      ImageView ivImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMessage == null) {
        break missingId;
      }

      id = R.id.iv_sticker_message;
      ImageView ivStickerMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerMessage == null) {
        break missingId;
      }

      id = R.id.iv_tag_gif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_other_message;
      RelativeLayout rlOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherMessage == null) {
        break missingId;
      }

      id = R.id.rl_text_message;
      RelativeLayout rlTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlTextMessage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_icon_flag;
      ImageView tvIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvIconFlag == null) {
        break missingId;
      }

      id = R.id.tv_message_voice;
      TextView tvMessageVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text_message;
      EmojiconTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      id = R.id.tv_text_translation;
      EmojiconTextView tvTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate_source;
      TextView tvTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateSource == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_translation_line;
      View vTranslationLine = ViewBindings.findChildViewById(rootView, id);
      if (vTranslationLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, after all lookups have succeeded.
      return new ItemMessageDetailListBinding((RelativeLayout) rootView, chatLeftMultipartAvatar,
          flContent, flGifMessage, ivGif, ivImageMessage, ivStickerMessage, ivTagGif, rlContent,
          rlEnd, rlOtherMessage, rlTextMessage, tvContent, tvEnd, tvIconFlag, tvMessageVoice,
          tvName, tvTextMessage, tvTextTranslation, tvTime, tvTitle, tvTranslateSource, vBottomLine,
          vTranslationLine);
    }
    // Reached only through a break. getResourceName turns the last assigned id into the resource's
    // full name so the message identifies the missing view. A NullPointerException matches the
    // @NonNull promise the fields make.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
