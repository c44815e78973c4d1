/*
 * Wraps the chat_right_share_message_link_new layout in typed view fields for a right-side
 * shared-link chat row. Both inflate overloads funnel into bind, which searches nineteen required
 * child ids under the root in a fixed order. It builds the immutable holder only when all are
 * present. rlRoot is not looked up: it is the root view itself, cast to RelativeLayout, so rlRoot
 * and getRoot return the same object. If a view is missing, bind throws at the first gap in lookup
 * order, naming that id, and later ids are never searched.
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

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightShareMessageLinkNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; the same object is also stored in
   * rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightShareAvatar;

  @NonNull
  public final RelativeLayout chatRightShareBody;

  @NonNull
  public final ForegroundLinearLayout chatRightShareContent;

  @NonNull
  public final CustomRoundImageView chatRightShareCover;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatus;

  @NonNull
  public final TextView chatRightShareTitle;

  @NonNull
  public final TextView discussionTodo;

  @NonNull
  public final TextView discussionTodoAnalyse;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView linkSummary;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final MessageSourceView messageSourceFrom;

  @NonNull
  public final ImageView rightShareSelect;

  @NonNull
  public final LinearLayout rightShareSelectLine;

  /**
   * Holds the root view rather than a child; bind fills it by casting the root, so it can never be
   * reported as a missing id.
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
   * Private, so instances come only from bind after every lookup has returned non-null; the fields
   * are final and assigned nowhere else.
   */
  private ChatRightShareMessageLinkNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightShareAvatar, @NonNull RelativeLayout chatRightShareBody,
      @NonNull ForegroundLinearLayout chatRightShareContent,
      @NonNull CustomRoundImageView chatRightShareCover,
      @NonNull ChatSendStatusView chatRightShareSendStatus, @NonNull TextView chatRightShareTitle,
      @NonNull TextView discussionTodo, @NonNull TextView discussionTodoAnalyse,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivPortrait, @NonNull TextView linkSummary,
      @NonNull LinearLayout llTodo, @NonNull MessageSourceView messageSourceFrom,
      @NonNull ImageView rightShareSelect, @NonNull LinearLayout rightShareSelectLine,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightShareAvatar = chatRightShareAvatar;
    this.chatRightShareBody = chatRightShareBody;
    this.chatRightShareContent = chatRightShareContent;
    this.chatRightShareCover = chatRightShareCover;
    this.chatRightShareSendStatus = chatRightShareSendStatus;
    this.chatRightShareTitle = chatRightShareTitle;
    this.discussionTodo = discussionTodo;
    this.discussionTodoAnalyse = discussionTodoAnalyse;
    this.frameLayout = frameLayout;
    this.ivPortrait = ivPortrait;
    this.linkSummary = linkSummary;
    this.llTodo = llTodo;
    this.messageSourceFrom = messageSourceFrom;
    this.rightShareSelect = rightShareSelect;
    this.rightShareSelectLine = rightShareSelectLine;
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

  @NonNull
  public static ChatRightShareMessageLinkNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightShareMessageLinkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only provides layout params
    // here; attaching happens on the next lines and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_right_share_message_link_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required id still leaves the
    // inflated root inside parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ChatRightShareMessageLinkNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id and then searches, so the value of id at the break is exactly the view
    // that was absent. Lookups run top to bottom: a layout missing both discussion_todo and
    // ll_todo reports only discussion_todo, because the block is left at the first null.
    missingId: {
      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_share_avatar;
      ImageView chatRightShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_share_body;
      RelativeLayout chatRightShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareBody == null) {
        break missingId;
      }

      id = R.id.chat_right_share_content;
      ForegroundLinearLayout chatRightShareContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContent == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover;
      CustomRoundImageView chatRightShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCover == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status;
      ChatSendStatusView chatRightShareSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_share_title;
      TextView chatRightShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareTitle == null) {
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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.ll_todo;
      LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
      if (llTodo == null) {
        break missingId;
      }

      id = R.id.message_source_from;
      MessageSourceView messageSourceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSourceFrom == null) {
        break missingId;
      }

      id = R.id.right_share_select;
      ImageView rightShareSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelect == null) {
        break missingId;
      }

      id = R.id.right_share_select_line;
      LinearLayout rightShareSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectLine == null) {
        break missingId;
      }

      // Not an id lookup: the root is cast directly. id keeps R.id.right_share_select_line here
      // but is overwritten before the next break, so the error message stays accurate. A root of
      // another type fails with ClassCastException instead of the missing-view message.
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

      // The root is cast again for the rootView field; since rlRoot is that same cast, both fields
      // refer to one RelativeLayout instance.
      return new ChatRightShareMessageLinkNewBinding((RelativeLayout) rootView, chatRightRootLayout,
          chatRightShareAvatar, chatRightShareBody, chatRightShareContent, chatRightShareCover,
          chatRightShareSendStatus, chatRightShareTitle, discussionTodo, discussionTodoAnalyse,
          frameLayout, ivPortrait, linkSummary, llTodo, messageSourceFrom, rightShareSelect,
          rightShareSelectLine, rlRoot, tvSomeInfo, vMessageReaction, viewPin);
    }
    // Reached only through a break. getResourceName converts the last id into its
    // package:type/entry form for the message, so the exception names the layout entry instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
