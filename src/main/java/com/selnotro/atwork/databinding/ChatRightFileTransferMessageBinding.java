/*
 * Wraps a view tree inflated from the chat_right_file_transfer_message layout and holds typed
 * references to twelve of its child views plus the root, so callers read fields instead of
 * repeating findViewById. Both inflate overloads build the tree and pass it to bind, which checks
 * every required id in a fixed order and creates the binding only when all of them are found. The
 * first absent id stops binding with a NullPointerException that names that id, so a layout edit
 * that drops or renames one of these views fails at bind time rather than later at use.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightFileTransferMessageBinding implements ViewBinding {
  /**
   * Always the same object as rlRoot, typed RelativeLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinForegroundLinearLayout chatItemRootLayout;

  @NonNull
  public final ImageView chatRightFileIcon;

  @NonNull
  public final ChatFileItemView chatRightFileLine;

  @NonNull
  public final ChatSendStatusView chatRightFileStatus;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightFileSelect;

  @NonNull
  public final LinearLayout rightFileSelectLine;

  /**
   * Not a child lookup: bind assigns the root view itself here, so rlRoot and getRoot() return the
   * same instance.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private ChatRightFileTransferMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatItemRootLayout,
      @NonNull ImageView chatRightFileIcon, @NonNull ChatFileItemView chatRightFileLine,
      @NonNull ChatSendStatusView chatRightFileStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull ImageView ivPortrait,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightFileSelect,
      @NonNull LinearLayout rightFileSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatItemRootLayout = chatItemRootLayout;
    this.chatRightFileIcon = chatRightFileIcon;
    this.chatRightFileLine = chatRightFileLine;
    this.chatRightFileStatus = chatRightFileStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.ivPortrait = ivPortrait;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightFileSelect = rightFileSelect;
    this.rightFileSelectLine = rightFileSelectLine;
    this.rlRoot = rlRoot;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the top of the inflated tree; when inflate was called with attachToParent false, this
   * is the view the caller has to add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ChatRightFileTransferMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightFileTransferMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root from
    // that parent, while the call still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.chat_right_file_transfer_message, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it, and
    // the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout whose root is a RelativeLayout; any other root class
   * fails the cast at rlRoot with a ClassCastException.
   */
  @NonNull
  public static ChatRightFileTransferMessageBinding bind(@NonNull View rootView) {
    // Every failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step stores the id before its lookup, so after a break the id still names the view that
    // was not found; because lookups run in this order, only the first of several missing views is
    // reported.
    missingId: {
      id = R.id.chat_item_root_layout;
      SkinForegroundLinearLayout chatItemRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatItemRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_file_icon;
      ImageView chatRightFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatRightFileIcon == null) {
        break missingId;
      }

      id = R.id.chat_right_file_line;
      ChatFileItemView chatRightFileLine = ViewBindings.findChildViewById(rootView, id);
      if (chatRightFileLine == null) {
        break missingId;
      }

      id = R.id.chat_right_file_status;
      ChatSendStatusView chatRightFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightFileStatus == null) {
        break missingId;
      }

      id = R.id.fl_chat_right_text_send_status;
      FrameLayout flChatRightTextSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (flChatRightTextSendStatus == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_file_select;
      ImageView rightFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightFileSelect == null) {
        break missingId;
      }

      id = R.id.right_file_select_line;
      LinearLayout rightFileSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightFileSelectLine == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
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

      // Reached only after all twelve lookups succeeded.
      return new ChatRightFileTransferMessageBinding((RelativeLayout) rootView, chatItemRootLayout,
          chatRightFileIcon, chatRightFileLine, chatRightFileStatus, flChatRightTextSendStatus,
          ivPortrait, messageSrouceFrom, rightFileSelect, rightFileSelectLine, rlRoot, tvSomeInfo,
          vMessageReaction, viewPin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_some_info is absent, nine views have already matched, id holds
    // R.id.tv_some_info, and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
