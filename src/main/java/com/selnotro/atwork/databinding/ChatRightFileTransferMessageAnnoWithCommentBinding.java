/*
 * Maps the layout R.layout.chat_right_file_transfer_message_anno_with_comment onto typed fields,
 * covering both the file item area and its comment and status text. inflate creates the view tree
 * and always delegates to bind, and bind can also be called alone on a tree that was already
 * inflated. bind looks up each of sixteen required children by id, in a fixed order, and stops at
 * the first absent one. If all are found it calls the private constructor, and the instance
 * afterwards only exposes the views, with getRoot returning the root RelativeLayout. Unlike the
 * document-row bindings, no included layout is wrapped in a nested binding here.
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
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * All sixteen fields are final and set once by the constructor from values bind has already
 * checked, so none of them is ever null on a built instance.
 */
public final class ChatRightFileTransferMessageAnnoWithCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightFileIcon;

  @NonNull
  public final ChatFileItemView chatRightFileLine;

  @NonNull
  public final ChatSendStatusView chatRightFileStatus;

  /**
   * Wraps the send-status area; the chatRightFileStatus view is looked up separately by its own
   * id, not through this container.
   */
  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  /**
   * Required like every other field, so the layout must declare fl_reply even when the row shows
   * no reply.
   */
  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  /**
   * A required container looked up by its own id; code that edits its children relies on bind
   * having found it.
   */
  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightFileSelect;

  @NonNull
  public final LinearLayout rightFileSelectLine;

  /**
   * The same object as rootView. bind takes it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * A required TextView, so a layout without tv_comment cannot be bound by this class at all.
   */
  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Reached only through bind, which passes arguments in declaration order, so any reordering here
   * must match the call at the end of bind.
   */
  private ChatRightFileTransferMessageAnnoWithCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightFileIcon, @NonNull ChatFileItemView chatRightFileLine,
      @NonNull ChatSendStatusView chatRightFileStatus,
      @NonNull FrameLayout flChatRightTextSendStatus, @NonNull FrameLayout flReply,
      @NonNull ImageView ivPortrait, @NonNull ForegroundLinearLayout llAnnoFileRoot,
      @NonNull LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightFileSelect,
      @NonNull LinearLayout rightFileSelectLine, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvComment, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightFileIcon = chatRightFileIcon;
    this.chatRightFileLine = chatRightFileLine;
    this.chatRightFileStatus = chatRightFileStatus;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.flReply = flReply;
    this.ivPortrait = ivPortrait;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.llSomeStatusInfoWrapperParentInAnnoFileView = llSomeStatusInfoWrapperParentInAnnoFileView;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightFileSelect = rightFileSelect;
    this.rightFileSelectLine = rightFileSelectLine;
    this.rlRoot = rlRoot;
    this.tvComment = tvComment;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightFileTransferMessageAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and its layout params do not come
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightFileTransferMessageAnnoWithCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which always gets false. The parent only
    // provides layout params, and the attach is done below.
    View root = inflater.inflate(R.layout.chat_right_file_transfer_message_anno_with_comment, parent, false);
    // When attachToParent is true, the parent cannot be null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing child throws while the root already
    // sits inside the parent.
    return bind(root);
  }

  @NonNull
  public static ChatRightFileTransferMessageAnnoWithCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Sixteen lookups run in sequence inside the labelled block. Because id is set before each
    // search, a break leaves id pointing at the failed view. For example, if tv_comment and
    // view_pin are both absent, the exception reports tv_comment, because it is checked first.
    missingId: {
      id = R.id.chat_right_file_icon;
      // findChildViewById searches the root's descendants by id and returns null when nothing
      // matches; a match is cast to the declared view type.
      ImageView chatRightFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatRightFileIcon == null) {
        break missingId;
      }

      id = R.id.chat_right_file_line;
      ChatFileItemView chatRightFileLine = ViewBindings.findChildViewById(rootView, id);
      if (chatRightFileLine == null) {
        break missingId;
      }

      id = R.id.chat_right_file_status;
      ChatSendStatusView chatRightFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightFileStatus == null) {
        break missingId;
      }

      id = R.id.fl_chat_right_text_send_status;
      // This id has its own lookup and error, separate from chat_right_file_status above.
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

      id = R.id.ll_anno_file_root;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent_in_anno_file_view;
      // Checked before message_srouce_from, so if both are missing the error names this longer id.
      LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParentInAnnoFileView == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_file_select;
      ImageView rightFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightFileSelect == null) {
        break missingId;
      }

      id = R.id.right_file_select_line;
      LinearLayout rightFileSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightFileSelectLine == null) {
        break missingId;
      }

      // Taken by casting the root rather than by searching, so id keeps the previous value and no
      // break is possible. A root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining ids are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded, so each argument is non-null, as the
      // constructor's annotations require.
      return new ChatRightFileTransferMessageAnnoWithCommentBinding((RelativeLayout) rootView,
          chatRightFileIcon, chatRightFileLine, chatRightFileStatus, flChatRightTextSendStatus,
          flReply, ivPortrait, llAnnoFileRoot, llSomeStatusInfoWrapperParentInAnnoFileView,
          messageSrouceFrom, rightFileSelect, rightFileSelectLine, rlRoot, tvComment, tvSomeInfo,
          vMessageReaction, viewPin);
    }
    // getResourceName converts the id recorded at the failed step into a package:type/entry name,
    // so the exception says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
