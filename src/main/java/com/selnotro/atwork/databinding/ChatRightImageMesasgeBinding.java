/*
 * Binds the chat_right_image_mesasge layout to typed, non-null references: twelve child views
 * found by id, plus the RelativeLayout root. Both inflate overloads inflate the layout and then
 * pass its root to bind, so every way of getting a binding goes through the same lookups. The
 * private constructor runs only after every lookup succeeds. Apart from these final view
 * references the binding keeps no state.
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

public final class ChatRightImageMesasgeBinding implements ViewBinding {
  /**
   * The top view passed to bind. getRoot returns it, and it is the same object stored in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightImageAvatar;

  @NonNull
  public final ImageView chatRightImageContent;

  @NonNull
  public final SkinForegroundLinearLayout chatRightImageLayout;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final TextView chatRightImageUploadProgress;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightImageSelect;

  @NonNull
  public final LinearLayout rightImageSelectLine;

  /**
   * Not found by id: bind stores the root view itself here, so rlRoot and getRoot() always refer
   * to one RelativeLayout.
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
   * Called only from bind after every lookup has returned a view, so a constructed binding never
   * holds a null reference.
   */
  private ChatRightImageMesasgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightImageAvatar, @NonNull ImageView chatRightImageContent,
      @NonNull SkinForegroundLinearLayout chatRightImageLayout,
      @NonNull ChatSendStatusView chatRightImageStatus,
      @NonNull TextView chatRightImageUploadProgress, @NonNull ImageView ivPortrait,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightImageSelect,
      @NonNull LinearLayout rightImageSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightImageAvatar = chatRightImageAvatar;
    this.chatRightImageContent = chatRightImageContent;
    this.chatRightImageLayout = chatRightImageLayout;
    this.chatRightImageStatus = chatRightImageStatus;
    this.chatRightImageUploadProgress = chatRightImageUploadProgress;
    this.ivPortrait = ivPortrait;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightImageSelect = rightImageSelect;
    this.rightImageSelectLine = rightImageSelectLine;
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
   * Delegates with a null parent and no attaching, so the new hierarchy is returned detached and
   * its root gets no container to build layout parameters from.
   */
  @NonNull
  public static ChatRightImageMesasgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightImageMesasgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching here. A given parent then only supplies layout parameters,
    // and inflate returns the new layout's root rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.chat_right_image_mesasge, parent, false);
    // Attaching needs a non-null parent: attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. The root must be a RelativeLayout and every
   * required id must be found among its children, or an exception is thrown instead of a binding
   * being returned.
   */
  @NonNull
  public static ChatRightImageMesasgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order, so the error reports whichever missing view comes first.
      // For example, if both iv_portrait and view_pin are absent, the message names iv_portrait
      // because it is checked sixth and view_pin last.
      id = R.id.chat_right_image_avatar;
      ImageView chatRightImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_image_content;
      ImageView chatRightImageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageContent == null) {
        break missingId;
      }

      id = R.id.chat_right_image_layout;
      SkinForegroundLinearLayout chatRightImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_image_status;
      ChatSendStatusView chatRightImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_image_upload_progress;
      TextView chatRightImageUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageUploadProgress == null) {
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

      id = R.id.right_image_select;
      ImageView rightImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightImageSelect == null) {
        break missingId;
      }

      id = R.id.right_image_select_line;
      LinearLayout rightImageSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightImageSelectLine == null) {
        break missingId;
      }

      // The root fills rlRoot without a lookup. This cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout, before tv_some_info and the later ids are
      // checked.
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

      // Reached only when all twelve lookups returned views. The root is cast again to match the
      // constructor's RelativeLayout parameter.
      return new ChatRightImageMesasgeBinding((RelativeLayout) rootView, chatRightImageAvatar,
          chatRightImageContent, chatRightImageLayout, chatRightImageStatus,
          chatRightImageUploadProgress, ivPortrait, messageSrouceFrom, rightImageSelect,
          rightImageSelectLine, rlRoot, tvSomeInfo, vMessageReaction, viewPin);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // number into its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
