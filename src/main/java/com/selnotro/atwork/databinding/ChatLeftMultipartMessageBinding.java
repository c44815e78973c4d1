/*
 * Binds the children of the chat_left_multipart_message layout to typed final fields, so callers
 * can reach each view without searching again. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up every required child by id in a fixed order and builds the
 * binding only when all of them are found. The constructor is private, so bind is the only way to
 * get an instance, and each field is set once from its lookup.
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatLeftMultipartMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftMultipartAvatar;

  @NonNull
  public final TextView chatLeftMultipartSubTitle;

  @NonNull
  public final TextView chatLeftMultipartUsername;

  @NonNull
  public final LinearLayout chatLeftMultipartUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftMultipartSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final EmojiconTextView tvMultipartContent;

  @NonNull
  public final TextView tvMultipartTitle;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftMultipartMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftMultipartAvatar, @NonNull TextView chatLeftMultipartSubTitle,
      @NonNull TextView chatLeftMultipartUsername,
      @NonNull LinearLayout chatLeftMultipartUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftMultipartSelect,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull EmojiconTextView tvMultipartContent, @NonNull TextView tvMultipartTitle,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftMultipartAvatar = chatLeftMultipartAvatar;
    this.chatLeftMultipartSubTitle = chatLeftMultipartSubTitle;
    this.chatLeftMultipartUsername = chatLeftMultipartUsername;
    this.chatLeftMultipartUsernameLine = chatLeftMultipartUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftMultipartSelect = leftMultipartSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvMultipartContent = tvMultipartContent;
    this.tvMultipartTitle = tvMultipartTitle;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftMultipartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, and the root comes back unattached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftMultipartMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root and not the parent, while the
    // parent still supplies layout params. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_left_multipart_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftMultipartMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so after a break id names exactly the view that
    // was missing. The search stops at the first miss: if the avatar is found but the sub title is
    // not, no later view is searched and the error names chat_left_multipart_sub_title.
    missingId: {
      id = R.id.chat_left_multipart_avatar;
      // findChildViewById searches the root's descendants, not the root itself, which is why
      // rlRoot below is taken by casting rather than by lookup.
      ImageView chatLeftMultipartAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftMultipartAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_multipart_sub_title;
      TextView chatLeftMultipartSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftMultipartSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_multipart_username;
      TextView chatLeftMultipartUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftMultipartUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_multipart_username_line;
      LinearLayout chatLeftMultipartUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftMultipartUsernameLine == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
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

      id = R.id.left_multipart_select;
      ImageView leftMultipartSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftMultipartSelect == null) {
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

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // This line runs only after the first eleven lookups succeed. If the root is not a
      // RelativeLayout, the cast throws ClassCastException here instead of producing a
      // missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_multipart_content;
      EmojiconTextView tvMultipartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartContent == null) {
        break missingId;
      }

      id = R.id.tv_multipart_title;
      TextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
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

      // This line runs only after all sixteen lookups succeed, so every @NonNull field holds a
      // real view and the root goes in twice, as rootView and as rlRoot.
      return new ChatLeftMultipartMessageBinding((RelativeLayout) rootView,
          chatLeftMultipartAvatar, chatLeftMultipartSubTitle, chatLeftMultipartUsername,
          chatLeftMultipartUsernameLine, chatRightRootLayout, ivEmblem, ivPortrait,
          leftMultipartSelect, llChatLeftContent, llLeftUserInfoLine, llTags, rlRoot, tvLeftUserInfo,
          tvMultipartContent, tvMultipartTitle, vMessageReaction, viewPin);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // names the layout element instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
