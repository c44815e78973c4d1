/*
 * Binds the chat_right_text_message layout, whose root is a RelativeLayout, to one typed field per
 * child view, so callers reach each view without repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves every required child by resource id in a fixed
 * order and hands them all to the private constructor. A binding is returned only when every field
 * is non-null; otherwise bind throws, naming the first id it could not find. The fields are final
 * and set once, so a binding always refers to the one tree it was built from.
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
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatRightTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appendDiscussionNote;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final EmojiconTextView chatRightTextContent;

  @NonNull
  public final ChatSendStatusView chatRightTextSendStatus;

  @NonNull
  public final EmojiconTextView chatRightTextTranslate;

  @NonNull
  public final TextView discussionTodo;

  @NonNull
  public final TextView discussionTodoAnalyse;

  @NonNull
  public final FrameLayout flChatRightTextSendStatus;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ForegroundLinearLayout llChatRightContent;

  @NonNull
  public final LinearLayout llChatRightContentWrapper;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  @NonNull
  public final RelativeLayout rlContentArea;

  /**
   * Not looked up by id: bind assigns the root view itself, so this always equals getRoot() and
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMsgFlag;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final TextView tvTranslateSource;

  @NonNull
  public final TextView vLine;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; arguments are stored as given.
   */
  private ChatRightTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appendDiscussionNote, @NonNull ImageView chatRightTextAvatar,
      @NonNull EmojiconTextView chatRightTextContent,
      @NonNull ChatSendStatusView chatRightTextSendStatus,
      @NonNull EmojiconTextView chatRightTextTranslate, @NonNull TextView discussionTodo,
      @NonNull TextView discussionTodoAnalyse, @NonNull FrameLayout flChatRightTextSendStatus,
      @NonNull ImageView ivPortrait, @NonNull ForegroundLinearLayout llChatRightContent,
      @NonNull LinearLayout llChatRightContentWrapper,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull LinearLayout llTodo,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightTextSelect,
      @NonNull LinearLayout rightTextSelectLine, @NonNull RelativeLayout rlContentArea,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvMsgFlag, @NonNull TextView tvSomeInfo,
      @NonNull TextView tvTranslateSource, @NonNull TextView vLine,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.appendDiscussionNote = appendDiscussionNote;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.chatRightTextContent = chatRightTextContent;
    this.chatRightTextSendStatus = chatRightTextSendStatus;
    this.chatRightTextTranslate = chatRightTextTranslate;
    this.discussionTodo = discussionTodo;
    this.discussionTodoAnalyse = discussionTodoAnalyse;
    this.flChatRightTextSendStatus = flChatRightTextSendStatus;
    this.ivPortrait = ivPortrait;
    this.llChatRightContent = llChatRightContent;
    this.llChatRightContentWrapper = llChatRightContentWrapper;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTodo = llTodo;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlContentArea = rlContentArea;
    this.rlRoot = rlRoot;
    this.tvMsgFlag = tvMsgFlag;
    this.tvSomeInfo = tvSomeInfo;
    this.tvTranslateSource = tvTranslateSource;
    this.vLine = vLine;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Narrowed to RelativeLayout so callers get the concrete root type to add to, or remove from, a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout params and is attached
   * nowhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ChatRightTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ChatRightTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent's type while keeping the root detached, so the explicit add below stays under this
    // method's control.
    View root = inflater.inflate(R.layout.chat_right_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one made by inflate. Lookups
   * follow the order below, so a layout lacking both discussion_todo and ll_todo is reported as
   * missing discussion_todo, the one checked first.
   */
  @NonNull
  public static ChatRightTextMessageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.append_discussion_note;
      TextView appendDiscussionNote = ViewBindings.findChildViewById(rootView, id);
      if (appendDiscussionNote == null) {
        break missingId;
      }

      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_text_content;
      EmojiconTextView chatRightTextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextContent == null) {
        break missingId;
      }

      id = R.id.chat_right_text_send_status;
      ChatSendStatusView chatRightTextSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextSendStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_text_translate;
      EmojiconTextView chatRightTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextTranslate == null) {
        break missingId;
      }

      id = R.id.discussion_todo;
      TextView discussionTodo = ViewBindings.findChildViewById(rootView, id);
      if (discussionTodo == null) {
        break missingId;
      }

      id = R.id.discussion_todo_analyse;
      TextView discussionTodoAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (discussionTodoAnalyse == null) {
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

      id = R.id.ll_chat_right_content_wrapper;
      LinearLayout llChatRightContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llChatRightContentWrapper == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.ll_todo;
      LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
      if (llTodo == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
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

      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      // The root doubles as rlRoot, so it needs no null check. This cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout fails here with ClassCastException even if
      // tv_msg_flag or a later id is also absent.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_msg_flag;
      TextView tvMsgFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFlag == null) {
        break missingId;
      }

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
        break missingId;
      }

      id = R.id.tv_translate_source;
      TextView tvTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateSource == null) {
        break missingId;
      }

      id = R.id.v_line;
      TextView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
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

      // Reached only when every lookup has succeeded; the root is cast again for the private field
      // and is the same object already stored as rlRoot.
      return new ChatRightTextMessageBinding((RelativeLayout) rootView, appendDiscussionNote,
          chatRightTextAvatar, chatRightTextContent, chatRightTextSendStatus,
          chatRightTextTranslate, discussionTodo, discussionTodoAnalyse, flChatRightTextSendStatus,
          ivPortrait, llChatRightContent, llChatRightContentWrapper, llSomeStatusInfoWrapperParent,
          llTodo, messageSrouceFrom, rightTextSelect, rightTextSelectLine, rlContentArea, rlRoot,
          tvMsgFlag, tvSomeInfo, tvTranslateSource, vLine, vMessageReaction, viewPin);
    }
    // Turns the numeric id left by the break into its full resource name, in the
    // package:type/entry form, so that, for example, a missing v_line gives a message ending in
    // "id/v_line" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding: a missing view ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
