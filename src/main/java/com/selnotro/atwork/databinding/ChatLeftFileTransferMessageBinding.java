/*
 * Binds the views of the chat layout for a left-side file message without the comment line,
 * holding sixteen child views plus the root in final fields. inflate builds the tree from
 * chat_left_file_transfer_message and passes it to bind. bind finds each child by id in order and
 * only then calls the private constructor. A caller reads the fields to fill in the file, sender
 * and status views, and uses getRoot as the item view. Instances keep no other state.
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
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * Unlike the commented variant, it holds llChatLeftFileLine and has no reply, comment or status
 * wrapper fields.
 */
public final class ChatLeftFileTransferMessageBinding implements ViewBinding {
  /**
   * Outer RelativeLayout returned by getRoot; rlRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftFileAvatar;

  @NonNull
  public final ChatFileItemView chatLeftFileLine;

  @NonNull
  public final TextView chatLeftFileSubTitle;

  @NonNull
  public final TextView chatLeftFileUsername;

  @NonNull
  public final LinearLayout chatLeftFileUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftFileSelect;

  @NonNull
  public final LinearLayout llChatLeftFileLine;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Reachable only from bind, so each argument has already passed a null check.
   */
  private ChatLeftFileTransferMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftFileAvatar, @NonNull ChatFileItemView chatLeftFileLine,
      @NonNull TextView chatLeftFileSubTitle, @NonNull TextView chatLeftFileUsername,
      @NonNull LinearLayout chatLeftFileUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftFileSelect,
      @NonNull LinearLayout llChatLeftFileLine, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llTags, @NonNull MessageSourceView messageSrouceFrom,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftFileAvatar = chatLeftFileAvatar;
    this.chatLeftFileLine = chatLeftFileLine;
    this.chatLeftFileSubTitle = chatLeftFileSubTitle;
    this.chatLeftFileUsername = chatLeftFileUsername;
    this.chatLeftFileUsernameLine = chatLeftFileUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftFileSelect = leftFileSelect;
    this.llChatLeftFileLine = llChatLeftFileLine;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the stored root without another lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against one until it is
   * added somewhere.
   */
  @NonNull
  public static ChatLeftFileTransferMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftFileTransferMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.chat_left_file_transfer_message, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all sixteen looked-up ids are present; the root becomes the seventeenth
   * field through the cast below.
   */
  @NonNull
  public static ChatLeftFileTransferMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block by break, so the constructor runs only when no check
    // broke out.
    missingId: {
      // Assigned before the lookup so the throw can report exactly which view was missing.
      id = R.id.chat_left_file_avatar;
      ImageView chatLeftFileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftFileAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_file_line;
      ChatFileItemView chatLeftFileLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftFileLine == null) {
        break missingId;
      }

      id = R.id.chat_left_file_sub_title;
      TextView chatLeftFileSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftFileSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_file_username;
      TextView chatLeftFileUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftFileUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_file_username_line;
      LinearLayout chatLeftFileUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftFileUsernameLine == null) {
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

      id = R.id.left_file_select;
      ImageView leftFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftFileSelect == null) {
        break missingId;
      }

      // This container is the one view this layout requires that the commented variant's binding
      // does not look up.
      id = R.id.ll_chat_left_file_line;
      LinearLayout llChatLeftFileLine = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftFileLine == null) {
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

      // Taken from the root by cast, not by id; a root of another type fails with
      // ClassCastException before the remaining lookups run.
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

      // All references point into the tree passed to bind; the object itself holds no other data.
      return new ChatLeftFileTransferMessageBinding((RelativeLayout) rootView, chatLeftFileAvatar,
          chatLeftFileLine, chatLeftFileSubTitle, chatLeftFileUsername, chatLeftFileUsernameLine,
          chatRightRootLayout, ivEmblem, ivPortrait, leftFileSelect, llChatLeftFileLine,
          llLeftUserInfoLine, llTags, messageSrouceFrom, rlRoot, tvLeftUserInfo, vMessageReaction,
          viewPin);
    }
    // getResourceName turns the numeric id into a readable name, for example the full name of
    // ll_chat_left_file_line when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
