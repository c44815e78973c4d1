/*
 * Binds the chat_left_bing_text_message layout to typed fields under a RelativeLayout root. The
 * fields cover the avatar, name and user-info lines, portrait and emblem images, a selection
 * image, content, title and jump texts, a split view, a reaction view and a pin view. Creation
 * runs through inflate, which builds the tree and optionally attaches it, then through bind, which
 * resolves sixteen children by ID and stops at the first missing one. rlRoot is never looked up:
 * it is the root itself, so rlRoot and getRoot refer to the same object.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

public final class ChatLeftBingTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  /**
   * Typed as SkinForegroundLinearLayout, so the view under ID chat_right_root_layout must be of
   * that class. Any other class fails the cast when bind assigns it.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final LinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  /**
   * Same object as rootView, since bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvClickJump;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  /**
   * Declared as a plain View, so any view type under ID v_split satisfies bind.
   */
  @NonNull
  public final View vSplit;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so holders come only from bind, which passes the root twice: once as rootView and
   * once as rlRoot.
   */
  private ChatLeftBingTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull LinearLayout llChatLeftContent, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvClickJump, @NonNull TextView tvContent,
      @NonNull TextView tvLeftUserInfo, @NonNull TextView tvTitle,
      @NonNull ReactionMessageView vMessageReaction, @NonNull View vSplit,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.rlRoot = rlRoot;
    this.tvClickJump = tvClickJump;
    this.tvContent = tvContent;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvTitle = tvTitle;
    this.vMessageReaction = vMessageReaction;
    this.vSplit = vSplit;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftBingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftBingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: parent only supplies layout parameters,
    // and attaching happens below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_left_bing_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftBingTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the first
    // missing view. For example, if the first nine lookups succeed and tv_click_jump is absent,
    // the message names tv_click_jump.
    missingId: {
      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username;
      TextView chatLeftTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username_line;
      LinearLayout chatLeftTextUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsernameLine == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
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

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      LinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      // findChildViewById only searches below the root and cannot return the root itself, so the
      // root is cast here instead. This step leaves id unchanged and cannot break out of the
      // block.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_click_jump;
      TextView tvClickJump = ViewBindings.findChildViewById(rootView, id);
      if (tvClickJump == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMessageReaction;
      ReactionMessageView vMessageReaction = ViewBindings.findChildViewById(rootView, id);
      if (vMessageReaction == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; rootView and rlRoot are passed as the
      // same object.
      return new ChatLeftBingTextMessageBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout, ivEmblem, ivPortrait,
          leftTextSelect, llChatLeftContent, llLeftUserInfoLine, rlRoot, tvClickJump, tvContent,
          tvLeftUserInfo, tvTitle, vMessageReaction, vSplit, viewPin);
    }
    // getResourceName converts the last stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
