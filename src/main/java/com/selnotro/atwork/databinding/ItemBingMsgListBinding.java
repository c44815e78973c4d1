/*
 * Gives a chat-style list item with a RelativeLayout root typed access to twenty-five views. These
 * cover avatar and send-status views, image, gif and sticker images, a file-progress group with
 * its ProgressBar and text, an EmojiconTextView and several text and layout views. inflate creates
 * the tree from R.layout.item_bing_msg_list and hands its root to bind. bind finds each view by id
 * in a fixed order and passes them all to the private constructor. rlItemRoot is the root itself
 * rather than a looked-up child. Any view bind cannot find stops it with a NullPointerException
 * carrying that view's resource name, so a returned binding is always complete.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * The type Item bing msg list binding.
 */
public final class ItemBingMsgListBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Chat left multipart avatar.
   */
  @NonNull
  public final ImageView chatLeftMultipartAvatar;

  /**
   * The Chat send status.
   */
  @NonNull
  public final ChatSendStatusView chatSendStatus;

  /**
   * The Fl content.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * The Fl gif message.
   */
  @NonNull
  public final FrameLayout flGifMessage;

  /**
   * The Iv gif.
   */
  @NonNull
  public final ImageView ivGif;

  /**
   * The Iv image message.
   */
  @NonNull
  public final ImageView ivImageMessage;

  /**
   * The Iv sticker message.
   */
  @NonNull
  public final ImageView ivStickerMessage;

  /**
   * The Iv tag gif.
   */
  @NonNull
  public final ImageView ivTagGif;

  /**
   * The Pb progress.
   */
  @NonNull
  public final ProgressBar pbProgress;

  /**
   * The Rl content.
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The Rl file progress.
   */
  @NonNull
  public final RelativeLayout rlFileProgress;

  /**
   * The Rl inner content.
   */
  @NonNull
  public final RelativeLayout rlInnerContent;

  /**
   * The Rl item root.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  /**
   * The Rl other message.
   */
  @NonNull
  public final RelativeLayout rlOtherMessage;

  /**
   * The Tv bing voice.
   */
  @NonNull
  public final TextView tvBingVoice;

  /**
   * The Tv confirm.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * The Tv content.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The Tv icon flag.
   */
  @NonNull
  public final ImageView tvIconFlag;

  /**
   * The Tv info.
   */
  @NonNull
  public final TextView tvInfo;

  /**
   * The Tv name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The Tv progress.
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * The Tv text message.
   */
  @NonNull
  public final EmojiconTextView tvTextMessage;

  /**
   * The Tv time.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The Tv title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The V bottom line.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Reachable only through bind, which calls it only after every lookup has succeeded; rootView
   * and rlItemRoot receive the same instance.
   */
  private ItemBingMsgListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftMultipartAvatar, @NonNull ChatSendStatusView chatSendStatus,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flGifMessage, @NonNull ImageView ivGif,
      @NonNull ImageView ivImageMessage, @NonNull ImageView ivStickerMessage,
      @NonNull ImageView ivTagGif, @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlFileProgress, @NonNull RelativeLayout rlInnerContent,
      @NonNull RelativeLayout rlItemRoot, @NonNull RelativeLayout rlOtherMessage,
      @NonNull TextView tvBingVoice, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull ImageView tvIconFlag, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull EmojiconTextView tvTextMessage,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.chatLeftMultipartAvatar = chatLeftMultipartAvatar;
    this.chatSendStatus = chatSendStatus;
    this.flContent = flContent;
    this.flGifMessage = flGifMessage;
    this.ivGif = ivGif;
    this.ivImageMessage = ivImageMessage;
    this.ivStickerMessage = ivStickerMessage;
    this.ivTagGif = ivTagGif;
    this.pbProgress = pbProgress;
    this.rlContent = rlContent;
    this.rlFileProgress = rlFileProgress;
    this.rlInnerContent = rlInnerContent;
    this.rlItemRoot = rlItemRoot;
    this.rlOtherMessage = rlOtherMessage;
    this.tvBingVoice = tvBingVoice;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvIconFlag = tvIconFlag;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTextMessage = tvTextMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Returns the RelativeLayout root, the same object stored in rlItemRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item bing msg list binding.
   *
   * @param inflater the inflater
   * @return the item bing msg list binding
   */
  @NonNull
  public static ItemBingMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; without a parent the root's layout_
    // attributes produce no params, so the caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item bing msg list binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item bing msg list binding
   */
  @NonNull
  public static ItemBingMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for building layout params; attachToParent is always false here, so the
    // inflater returns the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_bing_msg_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any addView, so a layout missing a view still throws even though the
    // root has already joined parent.
    return bind(root);
  }

  /**
   * Bind item bing msg list binding.
   *
   * @param rootView the root view
   * @return the item bing msg list binding
   */
  @NonNull
  public static ItemBingMsgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every null result breaks to the code after this block with id set to the failing lookup;
    // only a complete run reaches the return.
    missingId: {
      // Lookup order decides which id is reported: if both the avatar and tv_name are absent, the
      // error names chat_left_multipart_avatar.
      id = R.id.chat_left_multipart_avatar;
      ImageView chatLeftMultipartAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftMultipartAvatar == null) {
        break missingId;
      }

      id = R.id.chat_send_status;
      ChatSendStatusView chatSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatSendStatus == null) {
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

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_file_progress;
      RelativeLayout rlFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlFileProgress == null) {
        break missingId;
      }

      id = R.id.rl_inner_content;
      RelativeLayout rlInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlInnerContent == null) {
        break missingId;
      }

      // The root is reused as rlItemRoot with no lookup, so id is left unchanged and this step
      // cannot trigger the missing-view path; only a root that is not a RelativeLayout fails, with
      // ClassCastException.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      // Lookups continue from here; e.g. a missing rl_other_message sets id to it and breaks out.
      id = R.id.rl_other_message;
      RelativeLayout rlOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherMessage == null) {
        break missingId;
      }

      id = R.id.tv_bing_voice;
      TextView tvBingVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvBingVoice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The lookup is typed by the declared ImageView, so the view at this id must be an ImageView
      // or a cast fails.
      id = R.id.tv_icon_flag;
      ImageView tvIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvIconFlag == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Must be an EmojiconTextView, not just any TextView, because the field is typed as that
      // class.
      id = R.id.tv_text_message;
      EmojiconTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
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

      // Held as a plain View, so only base View methods are available on vBottomLine without a
      // cast.
      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // All twenty-five lookups passed; argument order must match the constructor's parameter
      // order, since several share the same type and a swap would still compile.
      return new ItemBingMsgListBinding((RelativeLayout) rootView, chatLeftMultipartAvatar,
          chatSendStatus, flContent, flGifMessage, ivGif, ivImageMessage, ivStickerMessage,
          ivTagGif, pbProgress, rlContent, rlFileProgress, rlInnerContent, rlItemRoot,
          rlOtherMessage, tvBingVoice, tvConfirm, tvContent, tvIconFlag, tvInfo, tvName, tvProgress,
          tvTextMessage, tvTime, tvTitle, vBottomLine);
    }
    // Converts the failing int id into its package:type/entry name, e.g. one ending in
    // id/v_bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends binding with this exception; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
