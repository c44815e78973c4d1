/*
 * Binds the children of the chat_left_red_envelope layout to typed final fields, following the
 * same inflate-then-bind path as the other message bindings here. inflate creates the view tree
 * and bind fetches eleven required children by id, one after another. It stops at the first one it
 * cannot find and reports that id. An instance exists only when every lookup has succeeded, and
 * rlRoot and getRoot both give back the root view.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.wallet.component.RedEnvelopeInChatView;

public final class ChatLeftRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftRedEnvelopeAvatar;

  @NonNull
  public final TextView chatLeftRedEnvelopeSubTitle;

  @NonNull
  public final TextView chatLeftRedEnvelopeUsername;

  @NonNull
  public final LinearLayout chatLeftRedEnvelopeUsernameLine;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftRedEnvelopeSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled by casting the root passed to bind, not by an id lookup, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final RedEnvelopeInChatView viewRedEnvelopeInChat;

  private ChatLeftRedEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftRedEnvelopeAvatar,
      @NonNull TextView chatLeftRedEnvelopeSubTitle,
      @NonNull TextView chatLeftRedEnvelopeUsername,
      @NonNull LinearLayout chatLeftRedEnvelopeUsernameLine, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftRedEnvelopeSelect,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull RedEnvelopeInChatView viewRedEnvelopeInChat) {
    this.rootView = rootView;
    this.chatLeftRedEnvelopeAvatar = chatLeftRedEnvelopeAvatar;
    this.chatLeftRedEnvelopeSubTitle = chatLeftRedEnvelopeSubTitle;
    this.chatLeftRedEnvelopeUsername = chatLeftRedEnvelopeUsername;
    this.chatLeftRedEnvelopeUsernameLine = chatLeftRedEnvelopeUsernameLine;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftRedEnvelopeSelect = leftRedEnvelopeSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.viewRedEnvelopeInChat = viewRedEnvelopeInChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root view. The
    // optional addView after it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_left_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the steps fixes which id is reported. If the avatar, sub title, username and
    // username line are present but iv_emblem is absent, the block exits with id set to iv_emblem
    // and nothing after it is searched.
    missingId: {
      id = R.id.chat_left_red_envelope_avatar;
      // Only descendants of rootView are searched; the root itself can never match an id here.
      ImageView chatLeftRedEnvelopeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftRedEnvelopeAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_red_envelope_sub_title;
      TextView chatLeftRedEnvelopeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftRedEnvelopeSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_red_envelope_username;
      TextView chatLeftRedEnvelopeUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftRedEnvelopeUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_red_envelope_username_line;
      LinearLayout chatLeftRedEnvelopeUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftRedEnvelopeUsernameLine == null) {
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

      id = R.id.left_red_envelope_select;
      ImageView leftRedEnvelopeSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftRedEnvelopeSelect == null) {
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

      // This line runs only once the nine earlier lookups succeeded. A root of any other type
      // throws ClassCastException here rather than a missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.view_red_envelope_in_chat;
      RedEnvelopeInChatView viewRedEnvelopeInChat = ViewBindings.findChildViewById(rootView, id);
      if (viewRedEnvelopeInChat == null) {
        break missingId;
      }

      // This line runs only when all eleven lookups found a view, so none of the @NonNull fields
      // is null.
      return new ChatLeftRedEnvelopeBinding((RelativeLayout) rootView, chatLeftRedEnvelopeAvatar,
          chatLeftRedEnvelopeSubTitle, chatLeftRedEnvelopeUsername,
          chatLeftRedEnvelopeUsernameLine, ivEmblem, ivPortrait, leftRedEnvelopeSelect,
          llLeftUserInfoLine, llTags, rlRoot, tvLeftUserInfo, viewRedEnvelopeInChat);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
