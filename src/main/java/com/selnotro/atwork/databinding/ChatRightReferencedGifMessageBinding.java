/*
 * Holds typed references to the views of the layout chat_right_referenced_gif_message and builds
 * them in one pass. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up every required child by id in a fixed order and only then calls the private
 * constructor, so each public field is set once and is never null afterwards. If any lookup fails,
 * bind throws a NullPointerException naming the missing id instead of returning a partial binding.
 * getRoot and rlRoot refer to the same RelativeLayout.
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
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Instances come only from bind, since the constructor is private; callers get one through inflate
 * or by passing an already inflated root to bind.
 */
public final class ChatRightReferencedGifMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot, while the public rlRoot field
   * points to the same object.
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
  public final FrameLayout flReply;

  @NonNull
  public final ImageView givContent;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null annotation holds for
   * each argument; the constructor just stores them.
   */
  private ChatRightReferencedGifMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView givContent, @NonNull ImageView ivPortrait, @NonNull ImageView ivTagGif,
      @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.givContent = givContent;
    this.ivPortrait = ivPortrait;
    this.ivTagGif = ivTagGif;
    this.llChatRightContent = llChatRightContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvReply = tvReply;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container's layout parameters are applied, and the caller must
   * add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ChatRightReferencedGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightReferencedGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching is done separately below. When a parent is given, it still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.chat_right_referenced_gif_message, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when a required child is absent, and with ClassCastException
   * when rootView is not a RelativeLayout.
   */
  @NonNull
  public static ChatRightReferencedGifMessageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the return and reaches the throw below. Lookups run in this order, so only the
    // first missing view is reported: if both the avatar and tv_title were absent, the message
    // would name only chat_right_text_avatar.
    missingId: {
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

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.giv_content;
      ImageView givContent = ViewBindings.findChildViewById(rootView, id);
      if (givContent == null) {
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

      id = R.id.ll_chat_right_content;
      ForegroundLinearLayout llChatRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContent == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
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

      // The root needs no lookup, so id is left unchanged. If the root is another layout type,
      // this cast throws ClassCastException rather than reaching the missing-id report.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_reply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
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

      // Reached only when all seventeen lookups returned a view; the root is passed twice, as
      // rootView and as rlRoot.
      return new ChatRightReferencedGifMessageBinding((RelativeLayout) rootView, chatRightTextAvatar,
          chatRightTextSendStatus, flChatRightTextSendStatus, flReply, givContent, ivPortrait,
          ivTagGif, llChatRightContent, llSomeStatusInfoWrapperParent, rightTextSelect,
          rightTextSelectLine, rlRoot, tvReply, tvSomeInfo, tvTitle, vDivider, vMessageReaction,
          viewPin);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, for example
    // ending in id/fl_reply when the reply frame was missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
