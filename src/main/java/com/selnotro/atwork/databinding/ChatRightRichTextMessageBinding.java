/*
 * Binds a RelativeLayout-rooted row by resolving thirteen required descendant views, plus the
 * root, into typed final fields. inflate creates the view and passes it to bind, which checks each
 * id in turn and builds the instance only when all are present. A missing id aborts with a
 * NullPointerException that names it, and no binding object is returned. Fields never change after
 * construction.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

/**
 * Exposes views only through public final fields; getRoot gives the outermost view to add to a
 * container.
 */
public final class ChatRightRichTextMessageBinding implements ViewBinding {
  /**
   * Holds the same reference as rlRoot, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ChatSendStatusView chatRightTextSendStatus;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llChatRightTextContent;

  @NonNull
  public final LinearLayout llRichRoot;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * A nested RelativeLayout found among the descendants, distinct from the root held in rlRoot.
   */
  @NonNull
  public final RelativeLayout rlContentArea;

  /**
   * Filled by casting the bound view itself, never by an id lookup.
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
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private ChatRightRichTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull ImageView ivPortrait,
      @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llChatRightTextContent, @NonNull LinearLayout llRichRoot,
      @NonNull ImageView rightTextSelect, @NonNull LinearLayout rightTextSelectLine,
      @NonNull RelativeLayout rlContentArea, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.llChatRightTextContent = llChatRightTextContent;
    this.llRichRoot = llRichRoot;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlContentArea = rlContentArea;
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
   * Inflates without a parent, so layout params from the root's XML attributes are not created.
   */
  @NonNull
  public static ChatRightRichTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ChatRightRichTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the new root rather than parent,
    // which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.chat_right_rich_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding every listed id among its descendants; otherwise it
   * throws.
   */
  @NonNull
  public static ChatRightRichTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, which the code after the block turns
    // into the error message.
    missingId: {
      // The lookup ignores the root and returns null for an absent id. A view of another class
      // under this id throws a ClassCastException at the assignment.
      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_text_send_status;
      ChatSendStatusView chatRightTextSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextSendStatus == null) {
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

      id = R.id.ll_chat_right_content;
      ForegroundLinearLayout llChatRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContent == null) {
        break missingId;
      }

      id = R.id.ll_chat_right_text_content;
      LinearLayout llChatRightTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightTextContent == null) {
        break missingId;
      }

      id = R.id.llRichRoot;
      LinearLayout llRichRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRichRoot == null) {
        break missingId;
      }

      id = R.id.right_text_select;
      ImageView rightTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelect == null) {
        break missingId;
      }

      id = R.id.right_text_select_line;
      LinearLayout rightTextSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelectLine == null) {
        break missingId;
      }

      // Because the lookup skips the root, this cannot resolve to the outer RelativeLayout even
      // though both have the same type.
      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a RelativeLayout; it can only occur after
      // the ten lookups above succeeded.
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

      // All thirteen lookups succeeded at this point, so no @NonNull field is null.
      return new ChatRightRichTextMessageBinding((RelativeLayout) rootView, chatRightTextAvatar,
          chatRightTextSendStatus, flChatRightTextSendStatus, ivPortrait, llChatRightContent,
          llChatRightTextContent, llRichRoot, rightTextSelect, rightTextSelectLine, rlContentArea,
          rlRoot, tvSomeInfo, vMessageReaction, viewPin);
    }
    // Converts the failed numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
