/*
 * Binds the views of the chat_left_calendar_invite layout, a RelativeLayout root with twenty-six
 * required children, to final, non-null fields. Callers get a binding from inflate, which inflates
 * the layout, attaches it to the parent only if asked, and then calls bind, or they call bind
 * directly on a root they already have. bind searches for each child by id in a fixed order, casts
 * the root itself for rlRoot, and builds the binding only when every search succeeds. If any
 * search fails, it throws and names the first missing id, so a returned binding never holds a null
 * view.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

/**
 * Instances are created only by bind, because the constructor is private. Each public field keeps
 * the view found for its id when bind ran.
 */
public final class ChatLeftCalendarInviteBinding implements ViewBinding {
  /**
   * The same RelativeLayout is stored again in rlRoot; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  /**
   * The view under this id must be a SkinForegroundLinearLayout or a subclass, because bind
   * assigns the generic lookup result to this type and the implicit cast fails otherwise.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final LinearLayout llChangeStatus;

  @NonNull
  public final LinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  /**
   * rlAccept, rlPending and rlRefuse are each found by their own id, separately from ivAccept,
   * ivPending and ivRefuse, so the layout must declare all six.
   */
  @NonNull
  public final RelativeLayout rlAccept;

  @NonNull
  public final RelativeLayout rlPending;

  @NonNull
  public final RelativeLayout rlRefuse;

  /**
   * This is not found by id: bind casts the root into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Reached only from bind after all the lookups have succeeded. The long argument list follows
   * the same order as the fields, so adding a view means changing the fields, this signature and
   * the call in bind together.
   */
  private ChatLeftCalendarInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextUsername,
      @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivAccept,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPending, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivRefuse, @NonNull ImageView leftTextSelect,
      @NonNull LinearLayout llChangeStatus, @NonNull LinearLayout llChatLeftContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull RelativeLayout rlAccept,
      @NonNull RelativeLayout rlPending, @NonNull RelativeLayout rlRefuse,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAttachments,
      @NonNull TextView tvLeftUserInfo, @NonNull TextView tvLocation, @NonNull TextView tvRemark,
      @NonNull TextView tvSummary, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivAccept = ivAccept;
    this.ivEmblem = ivEmblem;
    this.ivPending = ivPending;
    this.ivPortrait = ivPortrait;
    this.ivRefuse = ivRefuse;
    this.leftTextSelect = leftTextSelect;
    this.llChangeStatus = llChangeStatus;
    this.llChatLeftContent = llChatLeftContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.rlAccept = rlAccept;
    this.rlPending = rlPending;
    this.rlRefuse = rlRefuse;
    this.rlRoot = rlRoot;
    this.tvAttachments = tvAttachments;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.tvLocation = tvLocation;
    this.tvRemark = tvRemark;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached to nothing and gets no layout params from a
   * container.
   */
  @NonNull
  public static ChatLeftCalendarInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftCalendarInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below. With attach set, inflate would return the parent
    // instead of this layout's root, and bind would then search the wrong view. A parent that is
    // given still supplies the root's layout params.
    View root = inflater.inflate(R.layout.chat_left_calendar_invite, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id searched below, because it is cast for
   * both rlRoot and the constructor's root argument.
   */
  @NonNull
  public static ChatLeftCalendarInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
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

      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ivPending;
      ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivRefuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.llChangeStatus;
      LinearLayout llChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llChangeStatus == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      LinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.rlAccept;
      RelativeLayout rlAccept = ViewBindings.findChildViewById(rootView, id);
      if (rlAccept == null) {
        break missingId;
      }

      id = R.id.rlPending;
      RelativeLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      id = R.id.rlRefuse;
      RelativeLayout rlRefuse = ViewBindings.findChildViewById(rootView, id);
      if (rlRefuse == null) {
        break missingId;
      }

      // The root is cast here, after the fifteen child searches above. A root that is not a
      // RelativeLayout fails with ClassCastException only if all of those children were found
      // first; otherwise the missing-view error comes earlier.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAttachments;
      TextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tv_left_user_info;
      TextView tvLeftUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUserInfo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Every local variable is non-null at this point, because each search either returned a view
      // or broke out of the block.
      return new ChatLeftCalendarInviteBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout, ivAccept, ivEmblem,
          ivPending, ivPortrait, ivRefuse, leftTextSelect, llChangeStatus, llChatLeftContent,
          llLeftUserInfoLine, rlAccept, rlPending, rlRefuse, rlRoot, tvAttachments, tvLeftUserInfo,
          tvLocation, tvRemark, tvSummary, tvTime, tvTitle, vMessageReaction, viewPin);
    }
    // id still holds the search that failed. For example, a layout missing tvRemark but having
    // every earlier id is reported under R.id.tvRemark's full name, in the form
    // package:id/tvRemark. Views after it, such as tvSummary, are not searched, so they are not
    // reported even if they are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
