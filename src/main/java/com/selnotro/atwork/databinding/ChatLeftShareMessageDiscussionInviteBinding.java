/*
 * Keeps direct references to the views of the chat_left_share_message_discussion_invite layout,
 * used for a left-side shared discussion invite in chat. inflate builds the tree without attaching
 * it, optionally adds it to a parent, and passes it to bind. bind finds each required id in turn
 * and either returns a complete binding or throws, naming the first id it could not find. The
 * object never changes after construction, and rlRoot is the same view that getRoot returns.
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
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;

/**
 * The private constructor leaves bind as the only way to get an instance, so a binding always has
 * all its views.
 */
public final class ChatLeftShareMessageDiscussionInviteBinding implements ViewBinding {
  /**
   * The bound tree's top view, exposed through getRoot. rlRoot is set to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarDiscussion;

  @NonNull
  public final ForegroundLinearLayout chatLeftShareContentDiscussion;

  @NonNull
  public final ImageView chatLeftShareCoverDiscussion;

  @NonNull
  public final TextView chatLeftShareDigestDiscussion;

  @NonNull
  public final TextView chatLeftShareDiscussionSubTitle;

  @NonNull
  public final TextView chatLeftShareDiscussionUsername;

  @NonNull
  public final MediumBoldTextView chatLeftShareTitleDiscussion;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineDiscussion;

  /**
   * Found by the id chat_right_root_layout, which the business card binding also uses. Each
   * binding holds its own view for that id from its own tree.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftShareSelectDiscussion;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Holds the root itself, cast by bind, not a child looked up by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Plain assignment of views that bind has already checked for null. Nothing else sets these
   * fields.
   */
  private ChatLeftShareMessageDiscussionInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarDiscussion,
      @NonNull ForegroundLinearLayout chatLeftShareContentDiscussion,
      @NonNull ImageView chatLeftShareCoverDiscussion,
      @NonNull TextView chatLeftShareDigestDiscussion,
      @NonNull TextView chatLeftShareDiscussionSubTitle,
      @NonNull TextView chatLeftShareDiscussionUsername,
      @NonNull MediumBoldTextView chatLeftShareTitleDiscussion,
      @NonNull LinearLayout chatLeftShareUsernameLineDiscussion,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftShareSelectDiscussion,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLeftUserInfo,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatarDiscussion = chatLeftShareAvatarDiscussion;
    this.chatLeftShareContentDiscussion = chatLeftShareContentDiscussion;
    this.chatLeftShareCoverDiscussion = chatLeftShareCoverDiscussion;
    this.chatLeftShareDigestDiscussion = chatLeftShareDigestDiscussion;
    this.chatLeftShareDiscussionSubTitle = chatLeftShareDiscussionSubTitle;
    this.chatLeftShareDiscussionUsername = chatLeftShareDiscussionUsername;
    this.chatLeftShareTitleDiscussion = chatLeftShareTitleDiscussion;
    this.chatLeftShareUsernameLineDiscussion = chatLeftShareUsernameLineDiscussion;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftShareSelectDiscussion = leftShareSelectDiscussion;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attaching; the caller adds the returned root
   * wherever it is needed.
   */
  @NonNull
  public static ChatLeftShareMessageDiscussionInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftShareMessageDiscussionInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of parent, which bind needs.
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.chat_left_share_message_discussion_invite, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looks up views under root only, so ids that also exist elsewhere in the parent's tree are
    // not picked up.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. rootView must be a RelativeLayout, and each id below
   * must sit under it.
   */
  @NonNull
  public static ChatLeftShareMessageDiscussionInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks below decides which id is reported: a tree lacking both iv_portrait
    // and view_pin reports iv_portrait.
    missingId: {
      id = R.id.chat_left_share_avatar_discussion;
      // findChildViewById looks among the children of rootView and yields null when the id is
      // absent. rootView itself is never matched.
      ImageView chatLeftShareAvatarDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content_discussion;
      ForegroundLinearLayout chatLeftShareContentDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover_discussion;
      ImageView chatLeftShareCoverDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_left_share_digest_discussion;
      TextView chatLeftShareDigestDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareDigestDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_left_share_discussion_sub_title;
      TextView chatLeftShareDiscussionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareDiscussionSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_share_discussion_username;
      TextView chatLeftShareDiscussionUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareDiscussionUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title_discussion;
      MediumBoldTextView chatLeftShareTitleDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitleDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_line_discussion;
      LinearLayout chatLeftShareUsernameLineDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameLineDiscussion == null) {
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

      id = R.id.left_share_select_discussion;
      ImageView leftShareSelectDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelectDiscussion == null) {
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

      // The root is cast, not searched for. A root of another type fails here with
      // ClassCastException, before tv_left_user_info and view_pin are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only when no break happened. The same rootView fills both the private root and
      // rlRoot.
      return new ChatLeftShareMessageDiscussionInviteBinding((RelativeLayout) rootView,
          chatLeftShareAvatarDiscussion, chatLeftShareContentDiscussion,
          chatLeftShareCoverDiscussion, chatLeftShareDigestDiscussion,
          chatLeftShareDiscussionSubTitle, chatLeftShareDiscussionUsername,
          chatLeftShareTitleDiscussion, chatLeftShareUsernameLineDiscussion, chatRightRootLayout,
          ivEmblem, ivPortrait, leftShareSelectDiscussion, llLeftUserInfoLine, llTags, rlRoot,
          tvLeftUserInfo, viewPin);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry name, so a missing ll_tags yields a message ending in id/ll_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
