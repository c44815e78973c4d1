/*
 * Binds the views of the chat_right_referenced_anno_image_message layout to typed final fields,
 * giving one handle over the tree. The inflate overloads create the tree from that layout and pass
 * its root to bind; bind may also be called directly on a root inflated elsewhere. bind looks up
 * every required child in declaration order and either builds the binding with all fields set or
 * throws on the first absent view. Apart from these references the binding holds no state and
 * changes nothing on the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatRightReferencedAnnoImageMessageBinding implements ViewBinding {
  /**
   * Identical to rlRoot; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id like the other children, even though its type matches llChatRightContent; the two
   * are distinct views with different ids.
   */
  @NonNull
  public final ForegroundLinearLayout chatRightImageLayout;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ChatSendStatusView chatRightTextSendStatus;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Not a child: this is the root cast to RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Only a reference is kept; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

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
   * Private, so instances come only from bind, after every child has been found.
   */
  private ChatRightReferencedAnnoImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ForegroundLinearLayout chatRightImageLayout, @NonNull ImageView chatRightTextAvatar,
      @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView ivPortrait, @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvImageContent, @NonNull TextView tvComment,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightImageLayout = chatRightImageLayout;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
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
    // Returns the root the binding was built from; the same reference is also in rlRoot.
    return rootView;
  }

  @NonNull
  public static ChatRightReferencedAnnoImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightReferencedAnnoImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only for layout parameters and attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.chat_right_referenced_anno_image_message, parent, false);
    // A null parent with attachToParent true would fail at addView; attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so a layout missing a view fails the same way however it was
    // inflated.
    return bind(root);
  }

  @NonNull
  public static ChatRightReferencedAnnoImageMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return; id then names the view
    // that was absent.
    missingId: {
      // The first lookup also fixes the reporting order: if several views are missing, only the
      // first in this sequence is named.
      id = R.id.chat_right_image_layout;
      ForegroundLinearLayout chatRightImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightImageLayout == null) {
        break missingId;
      }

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

      // The root is cast instead of looked up by id; after the ten lookups above, a root of
      // another type throws ClassCastException here rather than the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Only this lookup and chat_right_image_layout set this binding's required views apart from
      // the file-message binding; the other children share ids with it.
      id = R.id.rv_image_content;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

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

      // Final lookup; only when it succeeds is the constructor below reached.
      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // All eighteen children were found; the root is supplied twice, as rootView and as rlRoot.
      return new ChatRightReferencedAnnoImageMessageBinding((RelativeLayout) rootView,
          chatRightImageLayout, chatRightTextAvatar, chatRightTextSendStatus,
          flChatRightTextSendStatus, flReply, ivPortrait, llChatRightContent,
          llSomeStatusInfoWrapperParent, rightTextSelect, rightTextSelectLine, rlRoot, rvImageContent,
          tvComment, tvReply, tvSomeInfo, tvTitle, vDivider, vMessageReaction, viewPin);
    }
    // Maps the numeric id to its resource name: with rv_image_content absent, id still holds
    // R.id.rv_image_content and the message ends in id/rv_image_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a binding with a null field is never returned and the
    // message names the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
