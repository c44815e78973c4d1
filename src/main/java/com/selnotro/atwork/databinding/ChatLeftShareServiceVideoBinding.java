/*
 * Wraps one inflated chat-row layout for a shared service video shown on the left side, and gives
 * typed, non-null access to its child views. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by id in a fixed order and builds the immutable holder only when
 * all are present. The first absent child stops the lookup and raises an exception that names its
 * resource. The root must be a RelativeLayout, and it is exposed twice, as getRoot and as rlRoot.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View;

/**
 * Every field is final and set once by the private constructor, so an instance always reflects the
 * single view tree it was bound to.
 */
public final class ChatLeftShareServiceVideoBinding implements ViewBinding {
  /**
   * Same object as rlRoot, since bind passes the cast root for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarCard;

  @NonNull
  public final ForegroundFrameLayout chatLeftShareServiceVideo;

  @NonNull
  public final TextView chatLeftShareSubTitle;

  @NonNull
  public final TextView chatLeftShareUsernameCard;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineCard;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView leftShareSelectCard;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  /**
   * Not found by id: it is the root view itself, cast in bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final PinChatView viewPin;

  private ChatLeftShareServiceVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarCard,
      @NonNull ForegroundFrameLayout chatLeftShareServiceVideo,
      @NonNull TextView chatLeftShareSubTitle, @NonNull TextView chatLeftShareUsernameCard,
      @NonNull LinearLayout chatLeftShareUsernameLineCard,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivVideoCover, @NonNull ImageView leftShareSelectCard,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull MessageSourceV2View messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvLeftUserInfo,
      @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull ReactionMessageView vMessageReaction, @NonNull LinearLayout viewContent,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatarCard = chatLeftShareAvatarCard;
    this.chatLeftShareServiceVideo = chatLeftShareServiceVideo;
    this.chatLeftShareSubTitle = chatLeftShareSubTitle;
    this.chatLeftShareUsernameCard = chatLeftShareUsernameCard;
    this.chatLeftShareUsernameLineCard = chatLeftShareUsernameLineCard;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivEmblem = ivEmblem;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPortrait = ivPortrait;
    this.ivVideoCover = ivVideoCover;
    this.leftShareSelectCard = leftShareSelectCard;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvAppName = tvAppName;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.vMessageReaction = vMessageReaction;
    this.viewContent = viewContent;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftShareServiceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftShareServiceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can build layout params for the root from it;
    // attachment is done by the addView below instead. When attachToParent is true the parent must
    // be non-null, or addView fails.
    View root = inflater.inflate(R.layout.chat_left_share_service_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so it works on the same tree that was just added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChatLeftShareServiceVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below it, past the
    // return.
    missingId: {
      id = R.id.chat_left_share_avatar_card;
      // Searches the tree under rootView for the id and returns it typed to the declared variable,
      // so a view of some other class under this id fails at the cast rather than here.
      ImageView chatLeftShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_service_video;
      ForegroundFrameLayout chatLeftShareServiceVideo = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareServiceVideo == null) {
        break missingId;
      }

      id = R.id.chat_left_share_sub_title;
      TextView chatLeftShareSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_card;
      TextView chatLeftShareUsernameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_line_card;
      LinearLayout chatLeftShareUsernameLineCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameLineCard == null) {
        break missingId;
      }

      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.left_share_select_card;
      ImageView leftShareSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelectCard == null) {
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
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The root is cast only after the earlier lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException, not the missing-view exception below.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_app_name;
      MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMessageReaction;
      ReactionMessageView vMessageReaction = ViewBindings.findChildViewById(rootView, id);
      if (vMessageReaction == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root is passed both as rootView
      // and as rlRoot.
      return new ChatLeftShareServiceVideoBinding((RelativeLayout) rootView,
          chatLeftShareAvatarCard, chatLeftShareServiceVideo, chatLeftShareSubTitle,
          chatLeftShareUsernameCard, chatLeftShareUsernameLineCard, chatRightRootLayout, ivAppIcon,
          ivEmblem, ivPlayIcon, ivPortrait, ivVideoCover, leftShareSelectCard, llLeftUserInfoLine,
          llTags, messageSrouceFrom, rlRoot, tvAppName, tvLeftUserInfo, tvSource, tvTitle,
          vMessageReaction, viewContent, viewPin);
    }
    // The id variable still holds the id of the lookup that failed, because each step assigns it
    // just before searching. For example, if tvTitle is absent, id equals R.id.tvTitle and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers see a failure at
    // bind time instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
