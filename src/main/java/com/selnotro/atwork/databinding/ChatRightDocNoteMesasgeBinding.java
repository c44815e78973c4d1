/*
 * Maps the layout R.layout.chat_right_doc_note_mesasge onto typed fields, so callers work with
 * named child views instead of id lookups. inflate builds the tree from the inflater and always
 * finishes by calling bind, while bind can also be called on an existing tree. bind checks each
 * required child in a fixed order and wraps the included content area in a
 * ViewDocNoteContentBinding. It then builds the instance through the private constructor, and the
 * result afterwards only hands out views, with getRoot returning the top RelativeLayout.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * Every field is final and assigned once by the constructor, and bind supplies only non-null
 * values, so callers can use any field without a null check.
 */
public final class ChatRightDocNoteMesasgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightImageAvatar;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  /**
   * Present in this layout in addition to the fields that sit alongside it in the other right-side
   * document row; bind fails if it is missing.
   */
  @NonNull
  public final ForegroundFrameLayout flContent;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Typed as ViewDocNoteContentBinding under the name llChatDocLinkContent, so code written
   * against the link-content binding with the same field name gets a different type here.
   */
  @NonNull
  public final ViewDocNoteContentBinding llChatDocLinkContent;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightStickerSelect;

  @NonNull
  public final LinearLayout rightStickerSelectLine;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id search.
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
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checking of
   * its own.
   */
  private ChatRightDocNoteMesasgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightImageAvatar, @NonNull ChatSendStatusView chatRightImageStatus,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ForegroundFrameLayout flContent, @NonNull ImageView ivPortrait,
      @NonNull ViewDocNoteContentBinding llChatDocLinkContent,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightStickerSelect,
      @NonNull LinearLayout rightStickerSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin,
      @NonNull FrameLayout viewSendStatus) {
    this.rootView = rootView;
    this.chatRightImageAvatar = chatRightImageAvatar;
    this.chatRightImageStatus = chatRightImageStatus;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flContent = flContent;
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
  public static ChatRightDocNoteMesasgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightDocNoteMesasgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and the attach is done below with addView.
    View root = inflater.inflate(R.layout.chat_right_doc_note_mesasge, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that ask for an attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound only after it may have been added to the parent, so a bind failure leaves
    // the root attached.
    return bind(root);
  }

  @NonNull
  public static ChatRightDocNoteMesasgeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // The labelled block runs the lookups one after another; any null breaks straight to the throw
    // below, skipping the rest. id is assigned before each search, so it always names the view
    // that failed.
    missingId: {
      id = R.id.chat_right_image_avatar;
      // findChildViewById looks among the root's descendants for the id and yields null if there
      // is none. The generic return is cast to the field's type.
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

      id = R.id.fl_content;
      // fl_content is looked up after chat_right_root_layout and before iv_portrait, so if both
      // fl_content and iv_portrait are missing, the exception names fl_content.
      ForegroundFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_chat_doc_link_content;
      // Found as a plain View because it heads an included layout, then wrapped by
      // ViewDocNoteContentBinding.bind so its inner views get fields of their own.
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      ViewDocNoteContentBinding binding_llChatDocLinkContent = ViewDocNoteContentBinding.bind(llChatDocLinkContent);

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

      // No lookup and no id update happen here. The cast throws ClassCastException if the root is
      // not a RelativeLayout, before any of the later ids are checked.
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

      return new ChatRightDocNoteMesasgeBinding((RelativeLayout) rootView, chatRightImageAvatar,
          chatRightImageStatus, chatRightRootLayout, flContent, ivPortrait, binding_llChatDocLinkContent,
          messageSrouceFrom, rightStickerSelect, rightStickerSelectLine, rlRoot, vMessageReaction,
          viewPin, viewSendStatus);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
