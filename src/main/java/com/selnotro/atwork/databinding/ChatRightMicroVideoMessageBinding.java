/*
 * Binds the chat_right_micro_video_message layout to typed references: its RelativeLayout root and
 * twelve children found by id, including a thumbnail ImageView, a upload-progress TextView and a
 * ChatSendStatusView. The two inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every id in a fixed order and calls the private constructor only if none is missing.
 * Nothing besides the final view references is stored.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightMicroVideoMessageBinding implements ViewBinding {
  /**
   * The view bind received. getRoot hands it back, and rlRoot refers to the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightAvatar;

  @NonNull
  public final SkinForegroundLinearLayout chatRightLayout;

  @NonNull
  public final ChatSendStatusView chatRightStatus;

  @NonNull
  public final ImageView chatRightThumbnail;

  @NonNull
  public final TextView chatRightUploadProgress;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightSelect;

  @NonNull
  public final LinearLayout rightSelectLine;

  /**
   * Set from the root itself, not from a child lookup, so it is always identical to getRoot().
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
   * Only bind invokes this, after every required view has been found. Every field is therefore
   * non-null for the binding's whole life.
   */
  private ChatRightMicroVideoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightAvatar, @NonNull SkinForegroundLinearLayout chatRightLayout,
      @NonNull ChatSendStatusView chatRightStatus, @NonNull ImageView chatRightThumbnail,
      @NonNull TextView chatRightUploadProgress, @NonNull ImageView ivPortrait,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightSelect,
      @NonNull LinearLayout rightSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightAvatar = chatRightAvatar;
    this.chatRightLayout = chatRightLayout;
    this.chatRightStatus = chatRightStatus;
    this.chatRightThumbnail = chatRightThumbnail;
    this.chatRightUploadProgress = chatRightUploadProgress;
    this.ivPortrait = ivPortrait;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightSelect = rightSelect;
    this.rightSelectLine = rightSelectLine;
    this.rlRoot = rlRoot;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ChatRightMicroVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightMicroVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's root even when a parent
    // is given. The parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.chat_right_micro_video_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated chat_right_micro_video_message hierarchy. It fails with
   * ClassCastException if that root is not a RelativeLayout, or with NullPointerException if any
   * of the twelve ids has no matching child.
   */
  @NonNull
  public static ChatRightMicroVideoMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field-name order and stop at the first miss. For example, with
      // chat_right_thumbnail and tv_some_info both absent, the thumbnail is reported because it is
      // fourth and tv_some_info tenth.
      id = R.id.chat_right_avatar;
      ImageView chatRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_layout;
      SkinForegroundLinearLayout chatRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_status;
      ChatSendStatusView chatRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_thumbnail;
      ImageView chatRightThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chatRightThumbnail == null) {
        break missingId;
      }

      id = R.id.chat_right_upload_progress;
      TextView chatRightUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatRightUploadProgress == null) {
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

      id = R.id.right_select;
      ImageView rightSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightSelect == null) {
        break missingId;
      }

      id = R.id.right_select_line;
      LinearLayout rightSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightSelectLine == null) {
        break missingId;
      }

      // The cast happens between the right_select_line and tv_some_info lookups. A
      // non-RelativeLayout root therefore fails here only after the earlier ids were all found.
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

      // Runs only when every lookup produced a view. The earlier cast already ensured the root is
      // a RelativeLayout.
      return new ChatRightMicroVideoMessageBinding((RelativeLayout) rootView, chatRightAvatar,
          chatRightLayout, chatRightStatus, chatRightThumbnail, chatRightUploadProgress, ivPortrait,
          messageSrouceFrom, rightSelect, rightSelectLine, rlRoot, tvSomeInfo, vMessageReaction,
          viewPin);
    }
    // Only reached via break, with id still set to the failed lookup. The numeric id becomes a
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
