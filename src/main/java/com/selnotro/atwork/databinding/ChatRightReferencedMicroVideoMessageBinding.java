/*
 * Binds the views of the chat_right_referenced_micro_video_message layout to typed fields, so
 * callers can reach each child directly. Both inflate overloads inflate the layout and then call
 * bind; callers holding an already inflated root can call bind themselves. bind finds each
 * required child by ID, and only when all are present does it call the private constructor, which
 * stores them. Because every field is final and assigned once, a binding always refers to the
 * single view tree it was built from.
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
 * Exposes nineteen public view fields, including flVideoContent and ivVideoCover; none can be
 * null, because bind throws rather than build a partial binding.
 */
public final class ChatRightReferencedMicroVideoMessageBinding implements ViewBinding {
  /**
   * The root passed to bind; rlRoot refers to the same object.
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
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Filled with the root view itself rather than found by ID, so any change made through it
   * applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDesc;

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
   * Reachable only from bind, so every argument has already been checked for null; the constructor
   * just assigns the references.
   */
  private ChatRightReferencedMicroVideoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull FrameLayout flVideoContent, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivVideoCover, @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDesc, @NonNull EmojiconTextView tvReply, @NonNull TextView tvSomeInfo,
      @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.flVideoContent = flVideoContent;
    this.ivPortrait = ivPortrait;
    this.ivVideoCover = ivVideoCover;
    this.llChatRightContent = llChatRightContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvDesc = tvDesc;
    this.tvReply = tvReply;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the stored root as a RelativeLayout, so callers need no cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ChatRightReferencedMicroVideoMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChatRightReferencedMicroVideoMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build matching layout params but return
    // the inflated root itself rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_right_referenced_micro_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, even though the root may already be attached to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; otherwise the cast after the right_text_select_line lookup
   * throws ClassCastException.
   */
  @NonNull
  public static ChatRightReferencedMicroVideoMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name below.
    int id;
    // Every failed lookup breaks out to the error path below, with id holding the failing ID; the
    // block itself ends only through its return.
    missingId: {
      // Order matters for diagnosis: the lookups stop at the first null, so when several IDs are
      // absent only the earliest in this sequence appears in the exception.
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

      id = R.id.fl_video_content;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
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

      // Takes no ID and cannot fail a lookup, so id keeps the previous value and the reported ID
      // is unaffected.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the root goes in twice, as
      // rootView and as rlRoot.
      return new ChatRightReferencedMicroVideoMessageBinding((RelativeLayout) rootView,
          chatRightTextAvatar, chatRightTextSendStatus, flChatRightTextSendStatus, flReply,
          flVideoContent, ivPortrait, ivVideoCover, llChatRightContent, llSomeStatusInfoWrapperParent,
          rightTextSelect, rightTextSelectLine, rlRoot, tvDesc, tvReply, tvSomeInfo, tvTitle, vDivider,
          vMessageReaction, viewPin);
    }
    // Converts the failing ID to its resource name; if iv_video_cover were the first miss, the
    // name would end in id/iv_video_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException reaches callers of either inflate overload, naming the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
