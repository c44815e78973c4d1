/*
 * Keeps direct references to the views of the chat_left_doc_link_message layout: sender avatar and
 * name row, subtitle, user info line, tags container, emblem, portrait, selection marker, reaction
 * view, pin view and a SkinForegroundLinearLayout. The document-link card is not exposed as a
 * plain view but as a nested ViewDocLinkContentBinding. inflate creates the view tree and passes
 * its root to bind. bind resolves each child in a fixed order and throws on the first one absent,
 * so a returned binding is always complete.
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

public final class ChatLeftDocLinkMessageBinding implements ViewBinding {
  /**
   * Same object as rlRoot; getRoot returns it typed as RelativeLayout.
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

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  /**
   * A binding of its own, wrapping the child with id ll_chat_doc_link_content; its views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final ViewDocLinkContentBinding llChatDocLinkContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Not a separate child: bind casts the root itself into this field.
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
   * Only reachable through bind, which calls it only after all lookups have succeeded, so none of
   * these arguments is null.
   */
  private ChatLeftDocLinkMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull ViewDocLinkContentBinding llChatDocLinkContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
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
  public static ChatLeftDocLinkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftDocLinkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; adding it is done below,
    // so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.chat_left_doc_link_message, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftDocLinkMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Each null result jumps past the return to the error code after this block.
    missingId: {
      id = R.id.chat_left_text_avatar;
      // The search covers the views below rootView but not rootView itself.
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
      // Only the presence of this view is checked here, as a plain View; what its inner views must
      // look like is decided by ViewDocLinkContentBinding.bind.
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it already exists when a
      // later view turns out to be missing and this method throws.
      ViewDocLinkContentBinding binding_llChatDocLinkContent = ViewDocLinkContentBinding.bind(llChatDocLinkContent);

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

      // Throws ClassCastException if the root is not a RelativeLayout, ahead of the last three
      // lookups.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      // Unlike the others this id is camel-case, so the error message for it will name
      // vMessageReaction as written.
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

      // The same rootView is passed as the root and, through rlRoot, as a field, so both hold one
      // object.
      return new ChatLeftDocLinkMessageBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout,
          ivEmblem, ivPortrait, leftTextSelect, binding_llChatDocLinkContent, llLeftUserInfoLine,
          llTags, rlRoot, tvLeftUserInfo, vMessageReaction, viewPin);
    }
    // For example, if the tags container is the first view missing, id equals R.id.ll_tags and the
    // message ends with that resource's "package:type/entry" name; any later missing view goes
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
