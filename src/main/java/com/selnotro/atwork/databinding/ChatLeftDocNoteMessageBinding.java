/*
 * Keeps direct references to the views of the chat_left_doc_note_message layout: sender avatar and
 * name row, subtitle, user info line, tags, emblem, portrait, selection marker, reactions, pin
 * view, a SkinForegroundLinearLayout and a ForegroundFrameLayout. The note card is found under
 * ll_chat_doc_link_content and exposed as a nested ViewDocNoteContentBinding. An inflate method
 * inflates the layout and passes its root to bind, or bind is called on an existing tree. bind
 * resolves each child in a fixed order and either returns a binding with every field filled or
 * throws on the first missing view.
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

public final class ChatLeftDocNoteMessageBinding implements ViewBinding {
  /**
   * Shares its object with rlRoot; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  /**
   * ForegroundFrameLayout found by fl_content; it is looked up before the emblem, so its absence
   * is reported ahead of any later missing view.
   */
  @NonNull
  public final ForegroundFrameLayout flContent;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  /**
   * Despite the field name, this holds a ViewDocNoteContentBinding, bound on the child with id
   * ll_chat_doc_link_content; the note's inner views are reached through it.
   */
  @NonNull
  public final ViewDocNoteContentBinding llChatDocLinkContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled with the root itself, cast, never with a looked-up child.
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
   * Kept private so every instance comes from bind, which guarantees all arguments are non-null.
   */
  private ChatLeftDocNoteMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ForegroundFrameLayout flContent, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull ViewDocNoteContentBinding llChatDocLinkContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flContent = flContent;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatDocLinkContent = llChatDocLinkContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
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
  public static ChatLeftDocNoteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is detached and has no parent layout params until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftDocNoteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater derive layout params for the root and still
    // return the root, not the parent, which bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.chat_left_doc_note_message, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftDocNoteMessageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a failed lookup leaves its own id here for the message.
    int id;
    // Breaking out of this block skips the return and falls to the error path.
    missingId: {
      id = R.id.chat_left_text_avatar;
      // Searches the views under rootView, excluding rootView; a view of another class under the
      // id fails the cast at this assignment.
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_sub_title;
      TextView chatLeftTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextSubTitle == null) {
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

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_doc_link_content;
      // Checked only for presence as a plain View; the requirements on its inner views belong to
      // ViewDocNoteContentBinding.bind.
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it is built even when a
      // later view is missing and this method then throws.
      ViewDocNoteContentBinding binding_llChatDocLinkContent = ViewDocNoteContentBinding.bind(llChatDocLinkContent);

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

      // A root that is not a RelativeLayout throws ClassCastException here, before the reaction,
      // user info and pin lookups.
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

      // rootView goes in twice, as the root and through rlRoot, so both fields hold one object.
      return new ChatLeftDocNoteMessageBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout,
          flContent, ivEmblem, ivPortrait, leftTextSelect, binding_llChatDocLinkContent,
          llLeftUserInfoLine, llTags, rlRoot, tvLeftUserInfo, vMessageReaction, viewPin);
    }
    // Only the first missing view in lookup order is named, e.g. with fl_content and view_pin both
    // absent, id equals R.id.fl_content and the message ends with its "package:type/entry"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
