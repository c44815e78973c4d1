/*
 * Holds typed references to every view of the chat_left_referenced_anno_file_message layout, so a
 * caller can fill in this message row without repeated id lookups. Control enters through inflate,
 * which builds the view tree from the layout resource, or through bind when a tree already exists.
 * bind resolves each child id in a fixed order and passes the results to the private constructor.
 * All references are final, so an instance stays tied to the one tree it was bound to. If any
 * expected id is absent, bind throws instead of returning a partly filled object.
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatLeftReferencedAnnoFileMessageBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to RelativeLayout; getRoot returns it, and it is the
   * same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  /**
   * 用户名
   */
  @NonNull
  public final TextView chatLeftTextUsername;

  /**
   * 用户名以及相关状态
   */
  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * 多选
   */
  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  /**
   * 会话角标布局
   */
  @NonNull
  public final LinearLayout llTags;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvComment;

  /**
   * 左部用户信息
   */
  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever view class sits under v_divider passes bind without a type
   * mismatch.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument list in bind exactly, or views land in the wrong
   * fields.
   */
  private ChatLeftReferencedAnnoFileMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivCover, @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftTextSelect, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvComment,
      @NonNull TextView tvLeftUserInfo, @NonNull TextView tvName, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivCover = ivCover;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvComment = tvComment;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static ChatLeftReferencedAnnoFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, and the new
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftReferencedAnnoFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater uses parent
    // only to build matching layout parameters. Attaching is done by the explicit addView below,
    // and bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.chat_left_referenced_anno_file_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id under rootView with ViewBindings.findChildViewById, which
   * searches the children's subtrees and yields null when nothing matches. The checks stop at the
   * first miss, so only the earliest missing id is reported even if several are absent. rootView
   * must also be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ChatLeftReferencedAnnoFileMessageBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, so after a break it names exactly the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below. The success path never reaches that error code because it returns from inside the
    // block.
    missingId: {
      id = R.id.chat_left_text_avatar;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_sub_title;
      TextView chatLeftTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username;
      TextView chatLeftTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username_line;
      LinearLayout chatLeftTextUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsernameLine == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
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

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The root needs no lookup or null check; the cast succeeds only if the layout's top element
      // is a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // For example, if every id through ll_tags is found but tv_comment is absent, the loop of
      // checks breaks here with id still set to tv_comment, and the exception names that entry.
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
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

      // The root is cast again for the rootView argument, so rootView and rlRoot receive the same
      // object.
      return new ChatLeftReferencedAnnoFileMessageBinding((RelativeLayout) rootView,
          chatLeftTextAvatar, chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine,
          chatRightRootLayout, flReply, ivCover, ivEmblem, ivPortrait, leftTextSelect,
          llChatLeftContent, llLeftUserInfoLine, llSomeStatusInfoWrapperParent, llTags, rlRoot,
          tvComment, tvLeftUserInfo, tvName, tvReply, tvTitle, vDivider, vMessageReaction, viewPin
          );
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form so the message
    // is readable. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that no longer matches these fields
    // fail as soon as bind runs, not later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
