/*
 * Binds the views of the chat_right_referenced_anno_file_message layout to nineteen public final
 * fields plus a private root, so one object gives typed access to the whole tree. inflate builds
 * the tree from that layout and always delegates to bind, while bind can also take a root inflated
 * elsewhere. bind resolves each child in the order the fields are declared and returns only a
 * fully populated binding. It throws on the first child it cannot find, so callers never have to
 * check fields for null.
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

public final class ChatRightReferencedAnnoFileMessageBinding implements ViewBinding {
  /**
   * Always the same object as rlRoot; kept private and exposed through getRoot.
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
  public final ImageView ivCover;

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
   * Holds the root itself, not a child found by id, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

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
   * Private; bind is the only caller, so every field refers to a view from the same inflated tree.
   */
  private ChatRightReferencedAnnoFileMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView ivCover, @NonNull ImageView ivPortrait,
      @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvSomeInfo, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.ivCover = ivCover;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.tvComment = tvComment;
    this.tvName = tvName;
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
    // Gives back the root the binding was built from, whether it came from inflate or was handed
    // to bind.
    return rootView;
  }

  @NonNull
  public static ChatRightReferencedAnnoFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightReferencedAnnoFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching is
    // done by addView below when asked for.
    View root = inflater.inflate(R.layout.chat_right_referenced_anno_file_message, parent, false);
    // Calling with attachToParent true and a null parent would fail at addView, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was produced, bind does all the child resolution, so both inflate
    // overloads fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ChatRightReferencedAnnoFileMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break anywhere in this block skips the return and lands on the throw, with id holding the
    // last id tried.
    missingId: {
      id = R.id.chat_right_text_avatar;
      // findChildViewById searches the children of rootView, which is why the root itself is
      // handled by a cast further down rather than by a lookup.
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // No id lookup for the root: it is cast, so a root that is not a RelativeLayout throws
      // ClassCastException here once the ten lookups above have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Last lookup; a layout missing several of these views reports only the first in this order,
      // so restoring one view can surface the next.
      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only after all eighteen child lookups succeeded; the root is passed both as
      // rootView and as rlRoot.
      return new ChatRightReferencedAnnoFileMessageBinding((RelativeLayout) rootView,
          chatRightTextAvatar, chatRightTextSendStatus, flChatRightTextSendStatus, flReply, ivCover,
          ivPortrait, llChatRightContent, llSomeStatusInfoWrapperParent, rightTextSelect,
          rightTextSelectLine, rlRoot, tvComment, tvName, tvReply, tvSomeInfo, tvTitle, vDivider,
          vMessageReaction, viewPin);
    }
    // Converts id into its resource name for the message; for example, a missing tv_reply leaves
    // id at R.id.tv_reply and the message ends in id/tv_reply.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the promise of the @NonNull fields: callers get either a
    // complete binding or this exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
