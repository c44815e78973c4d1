/*
 * Binds the views of one chat layout for a file message shown on the left side, with an extra
 * comment line, and exposes each view as a final field. The static inflate methods create the view
 * tree and hand it to bind. bind looks up each of nineteen required children by id in a fixed
 * order and builds the object through the private constructor only when all of them are found.
 * Callers then read the fields directly and use getRoot as the item view. Nothing is shared
 * between instances and no field changes after construction.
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

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * Instances come only from bind, so every public field is guaranteed non-null and points into the
 * same view tree held by rootView.
 */
public final class ChatLeftFileTransferMessageAnnoWithCommentBinding implements ViewBinding {
  /**
   * The outer RelativeLayout of the inflated layout; getRoot returns it, and rlRoot holds it
   * again.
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
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftFileSelect;

  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private so that the null checks in bind cannot be skipped; it only stores the references it is
   * given.
   */
  private ChatLeftFileTransferMessageAnnoWithCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftFileAvatar, @NonNull ChatFileItemView chatLeftFileLine,
      @NonNull TextView chatLeftFileSubTitle, @NonNull TextView chatLeftFileUsername,
      @NonNull LinearLayout chatLeftFileUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait, @NonNull ImageView leftFileSelect,
      @NonNull ForegroundLinearLayout llAnnoFileRoot, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView,
      @NonNull LinearLayout llTags, @NonNull MessageSourceView messageSrouceFrom,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvComment, @NonNull TextView tvLeftUserInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftFileAvatar = chatLeftFileAvatar;
    this.chatLeftFileLine = chatLeftFileLine;
    this.chatLeftFileSubTitle = chatLeftFileSubTitle;
    this.chatLeftFileUsername = chatLeftFileUsername;
    this.chatLeftFileUsernameLine = chatLeftFileUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftFileSelect = leftFileSelect;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParentInAnnoFileView = llSomeStatusInfoWrapperParentInAnnoFileView;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvComment = tvComment;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the layout's own root, which callers add to a parent themselves unless inflate
   * attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ChatLeftFileTransferMessageAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftFileTransferMessageAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself, while passing the
    // parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.chat_left_file_transfer_message_anno_with_comment, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout that lacks an id fails here just as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, not only one inflated here, for example
   * a view reused by an adapter.
   */
  @NonNull
  public static ChatLeftFileTransferMessageAnnoWithCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this block to the throw below and skips construction;
    // reaching the return means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the first
      // missing view, which the exception message then names.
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

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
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

      id = R.id.ll_anno_file_root;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent_in_anno_file_view;
      LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParentInAnnoFileView == null) {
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

      // The root itself is not searched for by id; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // tvComment, flReply, llAnnoFileRoot and the status wrapper are the views this binding
      // requires beyond ChatLeftFileTransferMessageBinding, so a layout without any of them fails
      // at its lookup.
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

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

      // rootView is cast a second time here for the rootView field, so rootView and rlRoot end up
      // as the same object.
      return new ChatLeftFileTransferMessageAnnoWithCommentBinding((RelativeLayout) rootView,
          chatLeftFileAvatar, chatLeftFileLine, chatLeftFileSubTitle, chatLeftFileUsername,
          chatLeftFileUsernameLine, chatRightRootLayout, flReply, ivEmblem, ivPortrait,
          leftFileSelect, llAnnoFileRoot, llLeftUserInfoLine, llSomeStatusInfoWrapperParentInAnnoFileView,
          llTags, messageSrouceFrom, rlRoot, tvComment, tvLeftUserInfo, vMessageReaction, viewPin);
    }
    // If chat_left_file_avatar is absent, for example, the message ends with that id's full
    // resource name, because the break leaves id at the avatar's value.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
