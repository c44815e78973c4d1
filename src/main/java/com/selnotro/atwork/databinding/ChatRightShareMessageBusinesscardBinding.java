/*
 * Wraps the views of the chat_right_share_message_businesscard layout so callers reach each child
 * through a typed field instead of repeated lookups. Either inflate builds the layout and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind looks up
 * every required child by id, stops at the first one that is absent and reports it by resource
 * name, and otherwise builds the binding through the private constructor. All fields are final and
 * set once, so a binding always describes one fixed view tree.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatRightShareMessageBusinesscardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which can return it typed as RelativeLayout because
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightShareAvatarCard;

  @NonNull
  public final LinearLayout chatRightShareContentCard;

  @NonNull
  public final ImageView chatRightShareCoverCard;

  @NonNull
  public final TextView chatRightShareNameCard;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatusCard;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  @NonNull
  public final ImageView rightShareSelectCard;

  @NonNull
  public final LinearLayout rightShareSelectLineCard;

  private ChatRightShareMessageBusinesscardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightShareAvatarCard,
      @NonNull LinearLayout chatRightShareContentCard, @NonNull ImageView chatRightShareCoverCard,
      @NonNull TextView chatRightShareNameCard,
      @NonNull ChatSendStatusView chatRightShareSendStatusCard, @NonNull FrameLayout frameLayout,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull ImageView rightShareSelectCard,
      @NonNull LinearLayout rightShareSelectLineCard) {
    this.rootView = rootView;
    this.chatRightShareAvatarCard = chatRightShareAvatarCard;
    this.chatRightShareContentCard = chatRightShareContentCard;
    this.chatRightShareCoverCard = chatRightShareCoverCard;
    this.chatRightShareNameCard = chatRightShareNameCard;
    this.chatRightShareSendStatusCard = chatRightShareSendStatusCard;
    this.frameLayout = frameLayout;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightShareSelectCard = rightShareSelectCard;
    this.rightShareSelectLineCard = rightShareSelectLineCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout parameters from, so the
   * root comes back detached and the caller decides where it goes.
   */
  @NonNull
  public static ChatRightShareMessageBusinesscardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false so the root gets layout
   * parameters from the parent without being added; it is added by hand only when attachToParent
   * is true. That case needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ChatRightShareMessageBusinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_right_share_message_businesscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightShareMessageBusinesscardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup break straight to the error path below, skipping
    // the return, while id still holds the value set just before the failing lookup. For example,
    // if the cover image is absent the first three lookups succeed, the fourth sets id to
    // chat_right_share_cover_card, and the exception names that resource.
    missingId: {
      id = R.id.chat_right_share_avatar_card;
      ImageView chatRightShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareAvatarCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_content_card;
      LinearLayout chatRightShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContentCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover_card;
      ImageView chatRightShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_name_card;
      TextView chatRightShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareNameCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status_card;
      ChatSendStatusView chatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatusCard == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.right_share_select_card;
      ImageView rightShareSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectCard == null) {
        break missingId;
      }

      id = R.id.right_share_select_line_card;
      LinearLayout rightShareSelectLineCard = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectLineCard == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-view message.
      return new ChatRightShareMessageBusinesscardBinding((RelativeLayout) rootView,
          chatRightShareAvatarCard, chatRightShareContentCard, chatRightShareCoverCard,
          chatRightShareNameCard, chatRightShareSendStatusCard, frameLayout, messageSrouceFrom,
          rightShareSelectCard, rightShareSelectLineCard);
    }
    // Reached only through a break, so id is always a lookup that returned null; getResourceName
    // turns the integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
