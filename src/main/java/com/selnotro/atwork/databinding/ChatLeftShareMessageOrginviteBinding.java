/*
 * Holds typed references to the views of the chat_left_share_message_orginvite layout, a left-side
 * chat card for an organization invite. It follows the same path as the link binding above:
 * inflate creates the layout and passes its root to bind. bind checks every required child in turn
 * and either builds the instance or throws with the name of the first absent id. This layout uses
 * MessageSourceV2View for the source line and MediumBoldTextView for the title, and most ids carry
 * an _org suffix, so the two layouts' ids cannot be swapped.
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
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View;

public final class ChatLeftShareMessageOrginviteBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot; rlRoot points to this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarOrg;

  @NonNull
  public final ForegroundLinearLayout chatLeftShareContentOrg;

  @NonNull
  public final ImageView chatLeftShareCoverOrg;

  @NonNull
  public final TextView chatLeftShareDigestOrg;

  @NonNull
  public final TextView chatLeftShareOrgSubTitle;

  @NonNull
  public final TextView chatLeftShareOrgUsername;

  @NonNull
  public final MediumBoldTextView chatLeftShareTitleOrg;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineOrg;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftShareSelectOrg;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  /**
   * Filled by casting rootView in bind, not by an id lookup, so it is never a separate child.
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
   * Only bind calls this, and only after every argument has passed its null check, so no field is
   * ever null.
   */
  private ChatLeftShareMessageOrginviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarOrg,
      @NonNull ForegroundLinearLayout chatLeftShareContentOrg,
      @NonNull ImageView chatLeftShareCoverOrg, @NonNull TextView chatLeftShareDigestOrg,
      @NonNull TextView chatLeftShareOrgSubTitle, @NonNull TextView chatLeftShareOrgUsername,
      @NonNull MediumBoldTextView chatLeftShareTitleOrg,
      @NonNull LinearLayout chatLeftShareUsernameLineOrg,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftShareSelectOrg,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull MessageSourceV2View messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatarOrg = chatLeftShareAvatarOrg;
    this.chatLeftShareContentOrg = chatLeftShareContentOrg;
    this.chatLeftShareCoverOrg = chatLeftShareCoverOrg;
    this.chatLeftShareDigestOrg = chatLeftShareDigestOrg;
    this.chatLeftShareOrgSubTitle = chatLeftShareOrgSubTitle;
    this.chatLeftShareOrgUsername = chatLeftShareOrgUsername;
    this.chatLeftShareTitleOrg = chatLeftShareTitleOrg;
    this.chatLeftShareUsernameLineOrg = chatLeftShareUsernameLineOrg;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftShareSelectOrg = leftShareSelectOrg;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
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
   * No parent is given, so XML layout attributes on the root get no container LayoutParams and the
   * view is returned unattached.
   */
  @NonNull
  public static ChatLeftShareMessageOrginviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced in addView.
   */
  @NonNull
  public static ChatLeftShareMessageOrginviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach; parent only shapes the LayoutParams, and adding
    // to parent is done by hand below.
    View root = inflater.inflate(R.layout.chat_left_share_message_orginvite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays in parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order; the first null result aborts the walk. For example,
   * if message_srouce_from is missing, tv_left_user_info and later ids are never searched and the
   * exception reports message_srouce_from.
   */
  @NonNull
  public static ChatLeftShareMessageOrginviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block by break is the only way to reach the throw; the normal path returns from
    // inside it.
    missingId: {
      id = R.id.chat_left_share_avatar_org;
      ImageView chatLeftShareAvatarOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content_org;
      ForegroundLinearLayout chatLeftShareContentOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover_org;
      ImageView chatLeftShareCoverOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_digest_org;
      TextView chatLeftShareDigestOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareDigestOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_org_sub_title;
      TextView chatLeftShareOrgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareOrgSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_share_org_username;
      TextView chatLeftShareOrgUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareOrgUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title_org;
      // The title is fetched as MediumBoldTextView, so the view with this id must be of that type
      // or a subclass, or the assignment fails with ClassCastException.
      MediumBoldTextView chatLeftShareTitleOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitleOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_line_org;
      LinearLayout chatLeftShareUsernameLineOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameLineOrg == null) {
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

      id = R.id.left_share_select_org;
      ImageView leftShareSelectOrg = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelectOrg == null) {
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

      id = R.id.message_srouce_from;
      // The expected type here is MessageSourceV2View; a plain MessageSourceView with this id
      // would not match.
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // rlRoot needs no lookup because it is the root; the cast throws ClassCastException when
      // rootView is not a RelativeLayout.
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

      // Reached only after all nineteen lookups succeed; the same cast root goes into both
      // rootView and rlRoot.
      return new ChatLeftShareMessageOrginviteBinding((RelativeLayout) rootView,
          chatLeftShareAvatarOrg, chatLeftShareContentOrg, chatLeftShareCoverOrg,
          chatLeftShareDigestOrg, chatLeftShareOrgSubTitle, chatLeftShareOrgUsername,
          chatLeftShareTitleOrg, chatLeftShareUsernameLineOrg, chatRightRootLayout, ivEmblem,
          ivPortrait, leftShareSelectOrg, llLeftUserInfoLine, llTags, messageSrouceFrom, rlRoot,
          tvLeftUserInfo, vMessageReaction, viewPin);
    }
    // id holds the last value assigned before the break, which is the view that was not found, and
    // getResourceName turns it into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException that names the id is raised instead of a partial binding, so callers
    // never see a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
