/*
 * Maps the layout R.layout.chat_right_doc_mesasge onto typed fields, so callers reach each child
 * view without looking it up themselves. A caller either calls inflate, which builds the view tree
 * and passes it to bind, or calls bind on a tree it already holds. bind resolves every required
 * child by id and wraps the included content area in its own nested binding. It then passes all of
 * these to the private constructor, after which the instance only exposes the views, with the root
 * reached through getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * Holds one final reference per required child, set once in the constructor, so a built instance
 * never carries a null view.
 */
public final class ChatRightDocMesasgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightImageAvatar;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * This is a binding object rather than a view, so the included layout's own children are reached
   * through its fields.
   */
  @NonNull
  public final ViewDocLinkContentBinding llChatDocLinkContent;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightStickerSelect;

  @NonNull
  public final LinearLayout rightStickerSelectLine;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  @NonNull
  public final FrameLayout viewSendStatus;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ChatRightDocMesasgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightImageAvatar, @NonNull ChatSendStatusView chatRightImageStatus,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivPortrait,
      @NonNull ViewDocLinkContentBinding llChatDocLinkContent,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightStickerSelect,
      @NonNull LinearLayout rightStickerSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin,
      @NonNull FrameLayout viewSendStatus) {
    this.rootView = rootView;
    this.chatRightImageAvatar = chatRightImageAvatar;
    this.chatRightImageStatus = chatRightImageStatus;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivPortrait = ivPortrait;
    this.llChatDocLinkContent = llChatDocLinkContent;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightStickerSelect = rightStickerSelect;
    this.rightStickerSelectLine = rightStickerSelectLine;
    this.rlRoot = rlRoot;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
    this.viewSendStatus = viewSendStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightDocMesasgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightDocMesasgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout params are built for that container, and attaching happens separately below.
    View root = inflater.inflate(R.layout.chat_right_doc_mesasge, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ChatRightDocMesasgeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Each step writes id before its search, so after a break id still holds the view that was not
    // found. For example, if view_pin is absent, every earlier lookup has succeeded and the
    // message names view_pin.
    missingId: {
      id = R.id.chat_right_image_avatar;
      // ViewBindings.findChildViewById searches below the root and returns null when no descendant
      // has the id; a non-null result is cast to the declared type.
      ImageView chatRightImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_image_status;
      ChatSendStatusView chatRightImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_doc_link_content;
      // Fetched as a plain View because it is the root of an included layout, then handed to
      // ViewDocLinkContentBinding.bind to bind its children.
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      ViewDocLinkContentBinding binding_llChatDocLinkContent = ViewDocLinkContentBinding.bind(llChatDocLinkContent);

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_sticker_select;
      ImageView rightStickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightStickerSelect == null) {
        break missingId;
      }

      id = R.id.right_sticker_select_line;
      LinearLayout rightStickerSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightStickerSelectLine == null) {
        break missingId;
      }

      // Taken from the root itself rather than by lookup, so id is not updated and no break can
      // occur here. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      id = R.id.view_send_status;
      FrameLayout viewSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewSendStatus == null) {
        break missingId;
      }

      return new ChatRightDocMesasgeBinding((RelativeLayout) rootView, chatRightImageAvatar,
          chatRightImageStatus, chatRightRootLayout, ivPortrait, binding_llChatDocLinkContent,
          messageSrouceFrom, rightStickerSelect, rightStickerSelectLine, rlRoot, vMessageReaction,
          viewPin, viewSendStatus);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message
    // says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
