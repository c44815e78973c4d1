/*
 * Binds the chat_right_share_message_discussion_invite layout so callers reach its title, digest,
 * cover, avatar, select, status, pin and other child views through typed fields. inflate builds
 * the tree and hands its root to bind; bind also accepts a tree inflated elsewhere. bind checks
 * thirteen child ids in a fixed order, stops at the first one absent and reports it by name, and
 * otherwise passes all found views to the private constructor. The root is kept twice, as rootView
 * and rlRoot, which hold the same RelativeLayout object.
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

public final class ChatRightShareMessageDiscussionInviteBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind also stores in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightShareAvatarDiscussion;

  /**
   * Typed as ForegroundFrameLayout, so callers that change this card must use that type and not
   * the LinearLayout content card of ChatRightShareMessageBusinesscardBinding.
   */
  @NonNull
  public final ForegroundFrameLayout chatRightShareContentDiscussion;

  @NonNull
  public final ImageView chatRightShareCoverDiscussion;

  @NonNull
  public final TextView chatRightShareDigestDiscussion;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatusDiscussion;

  @NonNull
  public final MediumBoldTextView chatRightShareTitleDiscussion;

  /**
   * Shares the frameLayout id with ChatRightShareMessageBusinesscardBinding, so each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView rightShareSelectDiscussion;

  @NonNull
  public final LinearLayout rightShareSelectLineDiscussion;

  /**
   * Same object as rootView, because bind passes its cast root into both constructor positions.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final PinChatView viewPin;

  private ChatRightShareMessageDiscussionInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightShareAvatarDiscussion,
      @NonNull ForegroundFrameLayout chatRightShareContentDiscussion,
      @NonNull ImageView chatRightShareCoverDiscussion,
      @NonNull TextView chatRightShareDigestDiscussion,
      @NonNull ChatSendStatusView chatRightShareSendStatusDiscussion,
      @NonNull MediumBoldTextView chatRightShareTitleDiscussion, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivPortrait, @NonNull ImageView rightShareSelectDiscussion,
      @NonNull LinearLayout rightShareSelectLineDiscussion, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvSomeInfo, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightShareAvatarDiscussion = chatRightShareAvatarDiscussion;
    this.chatRightShareContentDiscussion = chatRightShareContentDiscussion;
    this.chatRightShareCoverDiscussion = chatRightShareCoverDiscussion;
    this.chatRightShareDigestDiscussion = chatRightShareDigestDiscussion;
    this.chatRightShareSendStatusDiscussion = chatRightShareSendStatusDiscussion;
    this.chatRightShareTitleDiscussion = chatRightShareTitleDiscussion;
    this.frameLayout = frameLayout;
    this.ivPortrait = ivPortrait;
    this.rightShareSelectDiscussion = rightShareSelectDiscussion;
    this.rightShareSelectLineDiscussion = rightShareSelectLineDiscussion;
    this.rlRoot = rlRoot;
    this.tvSomeInfo = tvSomeInfo;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ChatRightShareMessageDiscussionInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it supplies layout parameters
   * without adding the root; the root is added by hand only when attachToParent is true. A true
   * flag needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ChatRightShareMessageDiscussionInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_right_share_message_discussion_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightShareMessageDiscussionInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the id just
    // tried. For example, if the digest text is absent, the first four lookups succeed, id becomes
    // chat_right_share_digest_discussion, and the exception below names that resource; none of the
    // later ids are checked.
    missingId: {
      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_share_avatar_discussion;
      ImageView chatRightShareAvatarDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareAvatarDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_right_share_content_discussion;
      ForegroundFrameLayout chatRightShareContentDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContentDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover_discussion;
      ImageView chatRightShareCoverDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCoverDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_right_share_digest_discussion;
      TextView chatRightShareDigestDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareDigestDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status_discussion;
      ChatSendStatusView chatRightShareSendStatusDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatusDiscussion == null) {
        break missingId;
      }

      id = R.id.chat_right_share_title_discussion;
      MediumBoldTextView chatRightShareTitleDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareTitleDiscussion == null) {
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

      id = R.id.right_share_select_discussion;
      ImageView rightShareSelectDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectDiscussion == null) {
        break missingId;
      }

      id = R.id.right_share_select_line_discussion;
      LinearLayout rightShareSelectLineDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectLineDiscussion == null) {
        break missingId;
      }

      // The cast does not touch id; a root that is not a RelativeLayout throws ClassCastException
      // here, before tv_some_info and view_pin are looked up and without the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_some_info;
      TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSomeInfo == null) {
        break missingId;
      }

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // rlRoot fills both the rootView and the rlRoot parameters, so both fields end up pointing
      // at the single root view.
      return new ChatRightShareMessageDiscussionInviteBinding(rlRoot, chatRightRootLayout,
          chatRightShareAvatarDiscussion, chatRightShareContentDiscussion,
          chatRightShareCoverDiscussion, chatRightShareDigestDiscussion,
          chatRightShareSendStatusDiscussion, chatRightShareTitleDiscussion, frameLayout,
          ivPortrait, rightShareSelectDiscussion, rightShareSelectLineDiscussion, rlRoot,
          tvSomeInfo, viewPin);
    }
    // Only reachable by a break, so id always names a lookup that returned null; getResourceName
    // turns it into readable text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
