/*
 * Gives typed access to the views of a left-aligned chat row that shows a referenced text message,
 * whose body is an EmojiconTextView. The chat_left_referenced_text_message layout is either
 * inflated through inflate or supplied already inflated to bind. Either way, bind does every child
 * lookup once and passes the results to the private constructor. The fields then stay fixed and
 * all point into one tree under a RelativeLayout root. A layout missing any required child id
 * makes bind throw instead of returning a binding.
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

/**
 * Can only be created by bind, since the constructor is private. Each public field is final and,
 * once bind returns, non-null, so a row holder can keep one binding for the life of its view.
 */
public final class ChatLeftReferencedTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled by bind with the root view itself, not a looked-up child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Holds the message body; being an EmojiconTextView, it is the view whose text can carry emoji.
   */
  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Copies the references without any checks; bind reaches this call only after all lookups have
   * produced views.
   */
  private ChatLeftReferencedTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull FrameLayout flReply,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull ImageView leftTextSelect, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llSomeStatusInfoWrapperParent,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlRoot,
      @NonNull EmojiconTextView tvContent, @NonNull TextView tvLeftUserInfo,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.flReply = flReply;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the RelativeLayout at the top of the tree, identical to rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so no parent-based LayoutParams are created
   * for the root and the caller must add getRoot() itself.
   */
  @NonNull
  public static ChatLeftReferencedTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftReferencedTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be generated; attachToRoot stays false so that
    // inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.chat_left_referenced_text_message, parent, false);
    // A true attachToParent with a null parent ends in addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is attached before binding, a failed lookup leaves it already added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Finds every required child under rootView in a fixed order via ViewBindings.findChildViewById,
   * which searches the descendants by id. For example, if tv_content is absent, the thirteen
   * lookups before it succeed, id ends at R.id.tv_content, and the exception names that id. When
   * several ids are absent, only the first in this order is reported.
   */
  @NonNull
  public static ChatLeftReferencedTextMessageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id for the error below.
    int id;
    // id is declared before the labelled block so that the last id tried survives the break; the
    // block has no path that falls through to the end.
    missingId: {
      id = R.id.chat_left_text_avatar;
      // The lookup's result is cast on assignment to the declared type, so a child with the right
      // id but another view class throws ClassCastException here.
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

      // Comes from casting rootView rather than a lookup, so a non-RelativeLayout root throws
      // ClassCastException at this point, after the thirteen lookups above.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      EmojiconTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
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

      // Reached only when all twenty lookups succeeded; the root is cast again here, so rootView
      // and rlRoot end up as one instance.
      return new ChatLeftReferencedTextMessageBinding((RelativeLayout) rootView,
          chatLeftTextAvatar, chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine,
          chatRightRootLayout, flReply, ivEmblem, ivPortrait, leftTextSelect, llChatLeftContent,
          llLeftUserInfoLine, llSomeStatusInfoWrapperParent, llTags, rlRoot, tvContent,
          tvLeftUserInfo, tvReply, tvTitle, vDivider, vMessageReaction, viewPin);
    }
    // Executes only after a break; Resources.getResourceName converts the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception passes up through both inflate overloads and bind without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
