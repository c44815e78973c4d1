/*
 * Wraps one inflated chat-row layout for a sticker message shown on the left side, and gives
 * typed, non-null access to its child views. Inflating through either inflate method, or passing
 * an existing root to bind, always ends in bind. bind resolves every required child by id in a
 * fixed order and builds the immutable holder only when all are found. Otherwise it throws with
 * the resource name of the first missing child. The root must be a RelativeLayout and is exposed
 * both through getRoot and as rlRoot.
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

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * All fields are final and assigned once in the private constructor, so each instance stays tied
 * to the one view tree it was bound from.
 */
public final class ChatLeftStickerMessageBinding implements ViewBinding {
  /**
   * Holds the same object as rlRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftImageAvatar;

  @NonNull
  public final TextView chatLeftImageName;

  @NonNull
  public final LinearLayout chatLeftImageNameLine;

  @NonNull
  public final TextView chatLeftImageSubTitle;

  @NonNull
  public final ImageView chatLeftStickerContent;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ForegroundFrameLayout flContent;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftImageSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * Not resolved by id; bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftStickerMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftImageAvatar, @NonNull TextView chatLeftImageName,
      @NonNull LinearLayout chatLeftImageNameLine, @NonNull TextView chatLeftImageSubTitle,
      @NonNull ImageView chatLeftStickerContent,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ForegroundFrameLayout flContent, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftImageSelect,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftImageAvatar = chatLeftImageAvatar;
    this.chatLeftImageName = chatLeftImageName;
    this.chatLeftImageNameLine = chatLeftImageNameLine;
    this.chatLeftImageSubTitle = chatLeftImageSubTitle;
    this.chatLeftStickerContent = chatLeftStickerContent;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flContent = flContent;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftImageSelect = leftImageSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftStickerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftStickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is left to the addView
    // below. attachToParent set to true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.chat_left_sticker_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, on the same tree.
    return bind(root);
  }

  @NonNull
  public static ChatLeftStickerMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still set.
    missingId: {
      id = R.id.chat_left_image_avatar;
      // Looks for the id anywhere under rootView and returns it typed to the variable it is
      // assigned to.
      ImageView chatLeftImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name;
      TextView chatLeftImageName = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageName == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name_line;
      LinearLayout chatLeftImageNameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageNameLine == null) {
        break missingId;
      }

      id = R.id.chat_left_image_sub_title;
      TextView chatLeftImageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_sticker_content;
      ImageView chatLeftStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftStickerContent == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ForegroundFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.left_image_select;
      ImageView leftImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftImageSelect == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The cast comes after thirteen successful lookups; a non-RelativeLayout root fails here
      // with ClassCastException instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.vMessageReaction;
      ReactionMessageView vMessageReaction = ViewBindings.findChildViewById(rootView, id);
      if (vMessageReaction == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded; the root fills both rootView and rlRoot.
      return new ChatLeftStickerMessageBinding((RelativeLayout) rootView, chatLeftImageAvatar,
          chatLeftImageName, chatLeftImageNameLine, chatLeftImageSubTitle, chatLeftStickerContent,
          chatRightRootLayout, flContent, ivEmblem, ivPortrait, leftImageSelect, llLeftUserInfoLine,
          llTags, messageSrouceFrom, rlRoot, tvLeftUserInfo, vMessageReaction, viewPin);
    }
    // id is the one from the failed step. For example, if view_pin is missing, every earlier check
    // passed and the message names R.id.view_pin.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as NullPointerException at bind time, before any caller can touch a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
