/*
 * Holds typed references to the views of the chat_left_share_message_link_new layout, a shared
 * link or message card shown on the left side of a chat. Callers create an instance through one of
 * the inflate methods, which inflate the layout and then pass its root to bind, or they call bind
 * directly on a view that is already inflated. bind finds every required child by id and fails
 * fast with a named exception if any is absent. Each public field then gives direct access to one
 * child, and getRoot returns the top-level RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatLeftShareMessageLinkNewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; rlRoot refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatar;

  @NonNull
  public final RelativeLayout chatLeftShareBody;

  @NonNull
  public final ForegroundLinearLayout chatLeftShareContent;

  @NonNull
  public final CustomRoundImageView chatLeftShareCover;

  @NonNull
  public final TextView chatLeftShareTitle;

  @NonNull
  public final TextView chatLeftShareUsername;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final TextView discussionTodo;

  @NonNull
  public final TextView discussionTodoAnalyse;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftShareSelect;

  @NonNull
  public final TextView linkSummary;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final MessageSourceView messageSourceFrom;

  /**
   * Not found by id: bind fills it by casting rootView itself, so rlRoot and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; the final fields keep these references for as long as the binding lives.
   */
  private ChatLeftShareMessageLinkNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatar, @NonNull RelativeLayout chatLeftShareBody,
      @NonNull ForegroundLinearLayout chatLeftShareContent,
      @NonNull CustomRoundImageView chatLeftShareCover, @NonNull TextView chatLeftShareTitle,
      @NonNull TextView chatLeftShareUsername, @NonNull LinearLayout chatLeftShareUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull TextView discussionTodo,
      @NonNull TextView discussionTodoAnalyse, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftShareSelect,
      @NonNull TextView linkSummary, @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llTags, @NonNull LinearLayout llTodo,
      @NonNull MessageSourceView messageSourceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatar = chatLeftShareAvatar;
    this.chatLeftShareBody = chatLeftShareBody;
    this.chatLeftShareContent = chatLeftShareContent;
    this.chatLeftShareCover = chatLeftShareCover;
    this.chatLeftShareTitle = chatLeftShareTitle;
    this.chatLeftShareUsername = chatLeftShareUsername;
    this.chatLeftShareUsernameLine = chatLeftShareUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.discussionTodo = discussionTodo;
    this.discussionTodoAnalyse = discussionTodoAnalyse;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftShareSelect = leftShareSelect;
    this.linkSummary = linkSummary;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.llTodo = llTodo;
    this.messageSourceFrom = messageSourceFrom;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no LayoutParams from a container and stays detached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ChatLeftShareMessageLinkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ChatLeftShareMessageLinkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams that suit parent's
    // type but leaves the view detached, so attaching happens below only on request.
    View root = inflater.inflate(R.layout.chat_left_share_message_link_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and builds the binding only when all are found.
   * The first missing id stops the search: if iv_emblem is absent, the checks from iv_portrait
   * onward never run and the message names iv_emblem.
   */
  @NonNull
  public static ChatLeftShareMessageLinkNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the throw that follows,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.chat_left_share_avatar;
      ImageView chatLeftShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_share_body;
      RelativeLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content;
      ForegroundLinearLayout chatLeftShareContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContent == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover;
      CustomRoundImageView chatLeftShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCover == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title;
      TextView chatLeftShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username;
      TextView chatLeftShareUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_line;
      LinearLayout chatLeftShareUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameLine == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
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

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.left_share_select;
      ImageView leftShareSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelect == null) {
        break missingId;
      }

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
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

      // The root itself fills rlRoot, so there is no lookup or null check here; this cast, like
      // the one in the return, throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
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

      // Reached only when every lookup has returned non-null, so each @NonNull field of the new
      // binding is met.
      return new ChatLeftShareMessageLinkNewBinding((RelativeLayout) rootView, chatLeftShareAvatar,
          chatLeftShareBody, chatLeftShareContent, chatLeftShareCover, chatLeftShareTitle,
          chatLeftShareUsername, chatLeftShareUsernameLine, chatRightRootLayout, discussionTodo,
          discussionTodoAnalyse, ivEmblem, ivPortrait, leftShareSelect, linkSummary,
          llLeftUserInfoLine, llTags, llTodo, messageSourceFrom, rlRoot, tvLeftUserInfo,
          vMessageReaction, viewPin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of storing null keeps the @NonNull promise on every public view
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
