/*
 * Wraps the chat_right_share_message_orginvite layout in typed view fields. Most child ids carry
 * an org suffix, and the source view is stored as messageSrouceFrom. inflate always delegates to
 * bind. bind searches fifteen required child ids under the root in a fixed order, takes the root
 * itself as rlRoot, and constructs the holder only when nothing is missing. The first absent id
 * ends the search, and bind throws an exception naming it. The root must be a RelativeLayout,
 * since both rootView and rlRoot are that one cast object.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View;

public final class ChatRightShareMessageOrginviteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; rlRoot refers to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightShareAvatarOrg;

  @NonNull
  public final ForegroundFrameLayout chatRightShareContentOrg;

  @NonNull
  public final ImageView chatRightShareCoverOrg;

  @NonNull
  public final TextView chatRightShareDigestOrg;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatusOrg;

  @NonNull
  public final MediumBoldTextView chatRightShareTitleOrg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * The field name mirrors the message_srouce_from id used in bind, so renaming either side means
   * keeping the two in step.
   */
  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  @NonNull
  public final LinearLayout rightShareSelectLineOrg;

  @NonNull
  public final ImageView rightShareSelectOrg;

  /**
   * Set from the root by a cast in bind, not by a child lookup, so it is always present whenever
   * bind succeeds.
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
   * Private, so only bind creates instances, after confirming that each view is non-null; no field
   * is reassigned after this constructor.
   */
  private ChatRightShareMessageOrginviteBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightShareAvatarOrg,
      @NonNull ForegroundFrameLayout chatRightShareContentOrg,
      @NonNull ImageView chatRightShareCoverOrg, @NonNull TextView chatRightShareDigestOrg,
      @NonNull ChatSendStatusView chatRightShareSendStatusOrg,
      @NonNull MediumBoldTextView chatRightShareTitleOrg, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivPortrait, @NonNull MessageSourceV2View messageSrouceFrom,
      @NonNull LinearLayout rightShareSelectLineOrg, @NonNull ImageView rightShareSelectOrg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvSomeInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightShareAvatarOrg = chatRightShareAvatarOrg;
    this.chatRightShareContentOrg = chatRightShareContentOrg;
    this.chatRightShareCoverOrg = chatRightShareCoverOrg;
    this.chatRightShareDigestOrg = chatRightShareDigestOrg;
    this.chatRightShareSendStatusOrg = chatRightShareSendStatusOrg;
    this.chatRightShareTitleOrg = chatRightShareTitleOrg;
    this.frameLayout = frameLayout;
    this.ivPortrait = ivPortrait;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightShareSelectLineOrg = rightShareSelectLineOrg;
    this.rightShareSelectOrg = rightShareSelectOrg;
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
  public static ChatRightShareMessageOrginviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightShareMessageOrginviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater, so parent only shapes layout params; when
    // attachToParent is true the view is added on the next line, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.chat_right_share_message_orginvite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the addView call, so a failure in bind leaves the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChatRightShareMessageOrginviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. Order decides which gap is reported: if chat_right_share_digest_org and view_pin are
    // both absent, only the digest id reaches the message, because the search stops there.
    missingId: {
      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_share_avatar_org;
      ImageView chatRightShareAvatarOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareAvatarOrg == null) {
        break missingId;
      }

      id = R.id.chat_right_share_content_org;
      ForegroundFrameLayout chatRightShareContentOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContentOrg == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover_org;
      ImageView chatRightShareCoverOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCoverOrg == null) {
        break missingId;
      }

      id = R.id.chat_right_share_digest_org;
      TextView chatRightShareDigestOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareDigestOrg == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status_org;
      ChatSendStatusView chatRightShareSendStatusOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatusOrg == null) {
        break missingId;
      }

      id = R.id.chat_right_share_title_org;
      MediumBoldTextView chatRightShareTitleOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareTitleOrg == null) {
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

      id = R.id.message_srouce_from;
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_share_select_line_org;
      LinearLayout rightShareSelectLineOrg = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectLineOrg == null) {
        break missingId;
      }

      id = R.id.right_share_select_org;
      ImageView rightShareSelectOrg = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectOrg == null) {
        break missingId;
      }

      // The root itself becomes rlRoot through a cast, not through a lookup. id still holds
      // R.id.right_share_select_org at this point, which is harmless because the next step
      // overwrites it before any break. A non-RelativeLayout root fails with ClassCastException
      // rather than the missing-view message.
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

      // rootView is cast once more for the private root field, so rootView and rlRoot end up as
      // the same RelativeLayout instance.
      return new ChatRightShareMessageOrginviteBinding((RelativeLayout) rootView, chatRightRootLayout,
          chatRightShareAvatarOrg, chatRightShareContentOrg, chatRightShareCoverOrg,
          chatRightShareDigestOrg, chatRightShareSendStatusOrg, chatRightShareTitleOrg, frameLayout,
          ivPortrait, messageSrouceFrom, rightShareSelectLineOrg, rightShareSelectOrg, rlRoot,
          tvSomeInfo, vMessageReaction, viewPin);
    }
    // Reached only after a break out of the labelled block. getResourceName renders the failing id
    // as package:type/entry, which makes the exception text name the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
