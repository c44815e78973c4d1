/*
 * Inflates or adopts a row view whose root is a RelativeLayout and resolves eighteen required
 * descendant views into typed final fields, plus the root itself. Both inflate overloads end in
 * bind, which looks each id up in a fixed order and only then hands every result to the private
 * constructor. If any id is absent, bind stops at the first one and throws a NullPointerException
 * naming it, so a partly filled binding never exists. The instance holds no other state, and every
 * field is fixed once constructed.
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
 * Callers reach the child views through the public fields. getRoot is the single view to attach
 * wherever the row is shown.
 */
public final class ChatRightReferencedVoiceMessageBinding implements ViewBinding {
  /**
   * Same object as rlRoot; it is kept under this name because getRoot from the ViewBinding
   * interface returns it.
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
  public final FrameLayout flVoiceBg;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Never searched for. bind casts the root view into this field, so it is always identical to
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDuration;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references.
   */
  private ChatRightReferencedVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull FrameLayout flVoiceBg, @NonNull ImageView ivPortrait, @NonNull ImageView ivVoice,
      @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDuration, @NonNull EmojiconTextView tvReply, @NonNull TextView tvSomeInfo,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.flVoiceBg = flVoiceBg;
    this.ivPortrait = ivPortrait;
    this.ivVoice = ivVoice;
    this.llChatRightContent = llChatRightContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvDuration = tvDuration;
    this.tvReply = tvReply;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the view created by inflate or handed to bind, the same object every time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and the caller must supply them when adding the view.
   */
  @NonNull
  public static ChatRightReferencedVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static ChatRightReferencedVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout params. Attaching is
    // done below so that bind always gets the inflated root, not the parent that inflate would
    // return if it attached the view itself.
    View root = inflater.inflate(R.layout.chat_right_referenced_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view. It must be a RelativeLayout with every required id among
   * its descendants, or this method throws.
   */
  @NonNull
  public static ChatRightReferencedVoiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that
    // failed, so one throw site can report it. For example, if fl_reply is absent, the first three
    // lookups succeed, id is left at R.id.fl_reply, and the message names that id.
    missingId: {
      // findChildViewById searches only the root's descendants, not the root, and returns null
      // when nothing matches. A match of the wrong class fails at this assignment with a
      // ClassCastException instead.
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

      id = R.id.fl_voice_bg;
      FrameLayout flVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceBg == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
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

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws a
      // ClassCastException here, but only after the eleven lookups above have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      // Reached only when all eighteen lookups returned non-null, so every @NonNull field receives
      // a real view.
      return new ChatRightReferencedVoiceMessageBinding((RelativeLayout) rootView,
          chatRightTextAvatar, chatRightTextSendStatus, flChatRightTextSendStatus, flReply,
          flVoiceBg, ivPortrait, ivVoice, llChatRightContent, llSomeStatusInfoWrapperParent,
          rightTextSelect, rightTextSelectLine, rlRoot, tvDuration, tvReply, tvSomeInfo, tvTitle,
          vDivider, vMessageReaction, viewPin);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; the lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
