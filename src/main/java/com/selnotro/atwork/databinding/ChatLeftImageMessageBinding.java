/*
 * Gives typed access to the views of the chat_left_image_message layout, a received image message
 * row with avatar, name line, image content, selection mark, tags, source, reaction and pin views.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up every required child by id and
 * builds the instance only when all are found. The instance holds nothing but the final view
 * references, so they stay tied to the one tree they were read from.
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

public final class ChatLeftImageMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to RelativeLayout, so the layout root must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftImageAvatar;

  @NonNull
  public final ImageView chatLeftImageContent;

  @NonNull
  public final TextView chatLeftImageName;

  @NonNull
  public final LinearLayout chatLeftImageNameLine;

  @NonNull
  public final TextView chatLeftImageSubTitle;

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
   * Not looked up by id: bind assigns the root view itself here, so rlRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, and reached only from bind after every lookup succeeded, so each field it stores is a
   * non-null view from one tree.
   */
  private ChatLeftImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftImageAvatar, @NonNull ImageView chatLeftImageContent,
      @NonNull TextView chatLeftImageName, @NonNull LinearLayout chatLeftImageNameLine,
      @NonNull TextView chatLeftImageSubTitle,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ForegroundFrameLayout flContent, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftImageSelect,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftImageAvatar = chatLeftImageAvatar;
    this.chatLeftImageContent = chatLeftImageContent;
    this.chatLeftImageName = chatLeftImageName;
    this.chatLeftImageNameLine = chatLeftImageNameLine;
    this.chatLeftImageSubTitle = chatLeftImageSubTitle;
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

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ChatLeftImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ChatLeftImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters here. The
    // explicit addView below does any attaching, so this call always returns the inflated root
    // that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.chat_left_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding the same ids, such as one inflated elsewhere; lookups run in a
   * fixed order and the first missing id ends the search.
   */
  @NonNull
  public static ChatLeftImageMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next; a break skips the constructor call and
    // lands on the error path with id still naming the view that was not found.
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the failed lookup; for
      // example a missing fl_content leaves id at R.id.fl_content and the message names that
      // resource.
      id = R.id.chat_left_image_avatar;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the id.
      ImageView chatLeftImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_image_content;
      ImageView chatLeftImageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageContent == null) {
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

      // The root is reused rather than searched for, and the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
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

      // rootView is cast again for the root field, so rootView and rlRoot reference the same view.
      return new ChatLeftImageMessageBinding((RelativeLayout) rootView, chatLeftImageAvatar,
          chatLeftImageContent, chatLeftImageName, chatLeftImageNameLine, chatLeftImageSubTitle,
          chatRightRootLayout, flContent, ivEmblem, ivPortrait, leftImageSelect, llLeftUserInfoLine,
          llTags, messageSrouceFrom, rlRoot, tvLeftUserInfo, vMessageReaction, viewPin);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure is reported as a NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
