/*
 * Binds a view tree inflated from the chat_right_gif_mesasge layout, giving typed access to
 * fourteen child views and the root. Each inflate overload builds the tree and calls bind. bind
 * looks up the ids one after another inside a labelled block and constructs the binding only if
 * all of them resolve. A missing id breaks out of the block to a NullPointerException that carries
 * that id's resource name, so the layout and this class must keep the same set of ids. Every field
 * is final, non-null and set exactly once, in the private constructor.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightGifMesasgeBinding implements ViewBinding {
  /**
   * Same instance as rlRoot; the RelativeLayout type comes from the cast in bind, not from a
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightImageAvatar;

  @NonNull
  public final ImageView chatRightImageContent;

  @NonNull
  public final ForegroundFrameLayout chatRightImageLayout;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final TextView chatRightImageUploadProgress;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightImageSelect;

  @NonNull
  public final LinearLayout rightImageSelectLine;

  /**
   * The root itself rather than a child, assigned by cast in bind, so it is identical to
   * getRoot().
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
   * Only bind calls this, and only with arguments it has already checked for null.
   */
  private ChatRightGifMesasgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightImageAvatar, @NonNull ImageView chatRightImageContent,
      @NonNull ForegroundFrameLayout chatRightImageLayout,
      @NonNull ChatSendStatusView chatRightImageStatus,
      @NonNull TextView chatRightImageUploadProgress,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivTagGif, @NonNull MessageSourceView messageSrouceFrom,
      @NonNull ImageView rightImageSelect, @NonNull LinearLayout rightImageSelectLine,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightImageAvatar = chatRightImageAvatar;
    this.chatRightImageContent = chatRightImageContent;
    this.chatRightImageLayout = chatRightImageLayout;
    this.chatRightImageStatus = chatRightImageStatus;
    this.chatRightImageUploadProgress = chatRightImageUploadProgress;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivPortrait = ivPortrait;
    this.ivTagGif = ivTagGif;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightImageSelect = rightImageSelect;
    this.rightImageSelectLine = rightImageSelectLine;
    this.rlRoot = rlRoot;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * The caller adds this view to a hierarchy whenever the binding was created without attaching
   * it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without parent-derived layout params.
   */
  @NonNull
  public static ChatRightGifMesasgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightGifMesasgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_right_gif_mesasge, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works only on a view whose root is a RelativeLayout containing every id below; otherwise it
   * throws instead of returning a partial binding.
   */
  @NonNull
  public static ChatRightGifMesasgeBinding bind(@NonNull View rootView) {
    // Every failed lookup leaves the block with the id of the missing view.
    int id;
    // id is assigned before each lookup so that a break leaves it pointing at the missing view;
    // the order of steps decides which id is reported when several are missing.
    missingId: {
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
      ForegroundFrameLayout chatRightImageLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_tag_gif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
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

      // rlRoot needs no lookup, since it is the root view cast to RelativeLayout.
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

      // Reached only when all fourteen lookups returned a view.
      return new ChatRightGifMesasgeBinding((RelativeLayout) rootView, chatRightImageAvatar,
          chatRightImageContent, chatRightImageLayout, chatRightImageStatus,
          chatRightImageUploadProgress, chatRightRootLayout, ivPortrait, ivTagGif,
          messageSrouceFrom, rightImageSelect, rightImageSelectLine, rlRoot, tvSomeInfo,
          vMessageReaction, viewPin);
    }
    // Converts the failing numeric id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_tag_gif is absent, seven views have already matched, id holds
    // R.id.iv_tag_gif, and the exception message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
