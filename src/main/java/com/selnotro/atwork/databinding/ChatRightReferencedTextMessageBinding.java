/*
 * Binds the children of the chat_right_referenced_text_message layout to typed, non-null fields,
 * so a chat row can reach its avatar, reply preview, text content, status and reaction views
 * directly. Both inflate methods inflate the layout and end in bind, and bind can also be given a
 * root inflated elsewhere. bind resolves each required child in a fixed order and constructs the
 * instance only when all of them are present; the first missing one stops the process with an
 * exception naming it. The binding keeps only view references, and getRoot exposes the top
 * RelativeLayout.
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

public final class ChatRightReferencedTextMessageBinding implements ViewBinding {
  /**
   * The top view of the layout; bind passes the same object as rlRoot, so both fields name one
   * RelativeLayout.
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
   * Never found by lookup; it is the root itself cast to RelativeLayout and always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Found under tv_content as an EmojiconTextView. It is the one child that sets this binding
   * apart from ChatRightReferencedStickerMessageBinding, whose content slot is an ImageView.
   */
  @NonNull
  public final EmojiconTextView tvContent;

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
   * Private, so the only way in is bind, which has already proved that each argument exists; here
   * the references are only stored.
   */
  private ChatRightReferencedTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView ivPortrait, @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull EmojiconTextView tvContent, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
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
    this.tvContent = tvContent;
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
    // Returns the root passed to bind, whether it was inflated by this class or by the caller.
    return rootView;
  }

  @NonNull
  public static ChatRightReferencedTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightReferencedTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout params from
    // that parent, while attachment is done separately below. A true attachToParent needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.chat_right_referenced_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a root lacking a child is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ChatRightReferencedTextMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block by break, with id still set to the view it was
    // looking for, skipping the return and falling through to the throw. Because lookups run in
    // order, only the first absent view is reported: if tv_content is missing, the nine earlier
    // lookups have passed, id equals R.id.tv_content, and the views after it are not checked.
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

      // Because id is not updated for this cast, a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message, and only after the nine lookups
      // above have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      EmojiconTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Only reachable when all lookups found their view, which is why every field can be declared
      // NonNull.
      return new ChatRightReferencedTextMessageBinding((RelativeLayout) rootView,
          chatRightTextAvatar, chatRightTextSendStatus, flChatRightTextSendStatus, flReply,
          ivPortrait, llChatRightContent, llSomeStatusInfoWrapperParent, rightTextSelect,
          rightTextSelectLine, rlRoot, tvContent, tvReply, tvSomeInfo, tvTitle, vDivider,
          vMessageReaction, viewPin);
    }
    // getResourceName returns the id as package:type/entry, so the exception message identifies
    // exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
