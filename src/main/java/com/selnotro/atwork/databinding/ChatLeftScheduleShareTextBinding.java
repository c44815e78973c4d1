/*
 * Keeps typed references to the views of the chat_left_schedule_share_text layout so callers can
 * avoid repeated id lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds each required child by id in a fixed order and only then calls the private
 * constructor, so every public field of a returned binding is non-null. A root that is not a
 * RelativeLayout, or a layout missing any of the listed ids, makes bind throw rather than return a
 * partial binding. getRoot and rlRoot expose the same inflated root view.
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
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * All fields are final and are set once from bind, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class ChatLeftScheduleShareTextBinding implements ViewBinding {
  /**
   * This is the same object as rlRoot; it is kept private and returned through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarSchedule;

  @NonNull
  public final LinearLayout chatLeftShareContentSchedule;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineSchedule;

  @NonNull
  public final TextView chatLeftShareUsernameSchedule;

  /**
   * The field is typed as SkinForegroundLinearLayout, so the view with id chat_right_root_layout
   * must be that class or a subclass. Otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftShareSelectSchedule;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is always
   * the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * The constructor is private so that only bind creates instances, and only after every lookup
   * has succeeded. It stores the references and does no checks of its own.
   */
  private ChatLeftScheduleShareTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarSchedule,
      @NonNull LinearLayout chatLeftShareContentSchedule,
      @NonNull LinearLayout chatLeftShareUsernameLineSchedule,
      @NonNull TextView chatLeftShareUsernameSchedule,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftShareSelectSchedule,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLocation, @NonNull TextView tvPlayer, @NonNull TextView tvSummary,
      @NonNull TextView tvTime, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatarSchedule = chatLeftShareAvatarSchedule;
    this.chatLeftShareContentSchedule = chatLeftShareContentSchedule;
    this.chatLeftShareUsernameLineSchedule = chatLeftShareUsernameLineSchedule;
    this.chatLeftShareUsernameSchedule = chatLeftShareUsernameSchedule;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftShareSelectSchedule = leftShareSelectSchedule;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvLocation = tvLocation;
    this.tvPlayer = tvPlayer;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftScheduleShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout_* attributes get no parent-built
    // layout params. A caller that adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftScheduleShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while still asking not to attach, so the inflater can build layout
    // params for the root that match the parent's type. Attaching is done separately below.
    View root = inflater.inflate(R.layout.chat_left_schedule_share_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftScheduleShareTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each break missingId leaves this block with id still holding the lookup that failed. It
    // skips the return and falls through to the throw below, so the block completes normally only
    // by returning a finished binding.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. If both iv_emblem and
      // tvTime were absent, only iv_emblem would be reported.
      id = R.id.chat_left_share_avatar_schedule;
      ImageView chatLeftShareAvatarSchedule = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarSchedule == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content_schedule;
      LinearLayout chatLeftShareContentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentSchedule == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_line_schedule;
      LinearLayout chatLeftShareUsernameLineSchedule = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameLineSchedule == null) {
        break missingId;
      }

      id = R.id.chat_left_share_username_schedule;
      TextView chatLeftShareUsernameSchedule = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareUsernameSchedule == null) {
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

      id = R.id.left_share_select_schedule;
      ImageView leftShareSelectSchedule = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelectSchedule == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The root is cast rather than searched, so rlRoot can never be missing. A root that is not
      // a RelativeLayout throws ClassCastException here, even when every id is present.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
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

      // By this point every lookup is non-null, and the root cast already succeeded for rlRoot.
      return new ChatLeftScheduleShareTextBinding((RelativeLayout) rootView,
          chatLeftShareAvatarSchedule, chatLeftShareContentSchedule, chatLeftShareUsernameLineSchedule, chatLeftShareUsernameSchedule,
          chatRightRootLayout, ivEmblem, ivPortrait, leftShareSelectSchedule, messageSrouceFrom,
          rlRoot, tvLocation, tvPlayer, tvSummary, tvTime, vMessageReaction, viewPin);
    }
    // For example, if iv_portrait is the first missing view, id holds R.id.iv_portrait.
    // getResourceName returns its package:type/entry name, so the message ends in id/iv_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException. A view of the wrong class surfaces instead
    // as ClassCastException from the typed assignments above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
