/*
 * Binds the views of the chat_right_sticker_mesasge layout to typed final fields so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind finds thirteen required child views by id, uses the root itself for rlRoot, and
 * passes everything to the private constructor. If any required id is absent, no binding object is
 * created and bind throws instead.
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

public final class ChatRightStickerMesasgeBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and handed out through getRoot, and it is the same
   * object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightImageAvatar;

  @NonNull
  public final ChatSendStatusView chatRightImageStatus;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightStickerContent;

  @NonNull
  public final ForegroundFrameLayout flContent;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightStickerSelect;

  @NonNull
  public final LinearLayout rightStickerSelectLine;

  /**
   * Not looked up by id. bind fills it with the root view itself, so this field and getRoot always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final LinearLayout vRootLayout;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so only bind calls it, and bind has already rejected every null reference. It stores
   * them without further checks.
   */
  private ChatRightStickerMesasgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightImageAvatar, @NonNull ChatSendStatusView chatRightImageStatus,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightStickerContent, @NonNull ForegroundFrameLayout flContent,
      @NonNull ImageView ivPortrait, @NonNull MessageSourceView messageSrouceFrom,
      @NonNull ImageView rightStickerSelect, @NonNull LinearLayout rightStickerSelectLine,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull LinearLayout vRootLayout,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightImageAvatar = chatRightImageAvatar;
    this.chatRightImageStatus = chatRightImageStatus;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightStickerContent = chatRightStickerContent;
    this.flContent = flContent;
    this.ivPortrait = ivPortrait;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightStickerSelect = rightStickerSelect;
    this.rightStickerSelectLine = rightStickerSelectLine;
    this.rlRoot = rlRoot;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.vRootLayout = vRootLayout;
    this.viewPin = viewPin;
  }

  /**
   * Returns the root captured at bind time; the binding never swaps it for another view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the root's layout_
   * attributes have no parent layout to be resolved against.
   */
  @NonNull
  public static ChatRightStickerMesasgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand afterwards. The parent
   * still supplies layout params during inflation, while bind receives the inflated root rather
   * than the parent that LayoutInflater returns when it attaches. When attachToParent is true,
   * parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static ChatRightStickerMesasgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_right_sticker_mesasge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order. The first lookup that returns null
   * breaks out of the labeled block with id still holding that id, which skips the constructor
   * entirely.
   */
  @NonNull
  public static ChatRightStickerMesasgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_right_image_avatar;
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

      id = R.id.chat_right_sticker_content;
      ImageView chatRightStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightStickerContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ForegroundFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      // This cast runs only after the nine lookups above have succeeded. A root that is not a
      // RelativeLayout therefore fails here with a ClassCastException, not with the missing-view
      // error below.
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

      id = R.id.vRootLayout;
      LinearLayout vRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRootLayout == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      return new ChatRightStickerMesasgeBinding((RelativeLayout) rootView, chatRightImageAvatar,
          chatRightImageStatus, chatRightRootLayout, chatRightStickerContent, flContent, ivPortrait,
          messageSrouceFrom, rightStickerSelect, rightStickerSelectLine, rlRoot, tvSomeInfo,
          vMessageReaction, vRootLayout, viewPin);
    }
    // Example: if chat_right_image_status is absent, the break leaves id equal to
    // R.id.chat_right_image_status, so the message carries that entry's full resource name. Only
    // the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
