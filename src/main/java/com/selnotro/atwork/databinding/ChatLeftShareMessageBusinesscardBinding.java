/*
 * Keeps typed references to the nine required child views of the
 * chat_left_share_message_businesscard layout, together with its RelativeLayout root. Inflation
 * goes through bind, which looks up each child by id in a fixed order and throws with the first
 * missing id's resource name. The private constructor runs only after all lookups succeed, so
 * every public field of a returned binding is non-null. Unlike a layout that exposes its root as a
 * field, here the root is reached only through getRoot.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * The fields are final and set once in the constructor, so a binding always refers to the view
 * tree bind was given.
 */
public final class ChatLeftShareMessageBusinesscardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarCard;

  @NonNull
  public final LinearLayout chatLeftShareContentCard;

  @NonNull
  public final ImageView chatLeftShareCoverCard;

  @NonNull
  public final TextView chatLeftShareNameCard;

  @NonNull
  public final TextView chatLeftShareSubTitle;

  @NonNull
  public final TextView chatLeftShareUsernameCard;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineCard;

  @NonNull
  public final ImageView leftShareSelectCard;

  /**
   * The field is typed as MessageSourceView, so the view under message_srouce_from must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * The constructor is private, and only bind calls it, after every lookup has returned a view. It
   * only stores the references.
   */
  private ChatLeftShareMessageBusinesscardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarCard,
      @NonNull LinearLayout chatLeftShareContentCard,
      @NonNull ImageView chatLeftShareCoverCard, @NonNull TextView chatLeftShareNameCard,
      @NonNull TextView chatLeftShareSubTitle, @NonNull TextView chatLeftShareUsernameCard,
      @NonNull LinearLayout chatLeftShareUsernameLineCard, @NonNull ImageView leftShareSelectCard,
      @NonNull MessageSourceView messageSrouceFrom) {
    this.rootView = rootView;
    this.chatLeftShareAvatarCard = chatLeftShareAvatarCard;
    this.chatLeftShareContentCard = chatLeftShareContentCard;
    this.chatLeftShareCoverCard = chatLeftShareCoverCard;
    this.chatLeftShareNameCard = chatLeftShareNameCard;
    this.chatLeftShareSubTitle = chatLeftShareSubTitle;
    this.chatLeftShareUsernameCard = chatLeftShareUsernameCard;
    this.chatLeftShareUsernameLineCard = chatLeftShareUsernameLineCard;
    this.leftShareSelectCard = leftShareSelectCard;
    this.messageSrouceFrom = messageSrouceFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftShareMessageBusinesscardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params derived from its layout_*
    // attributes. Those must come from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftShareMessageBusinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build parent-typed layout
    // params. Attaching happens in the next step only when requested.
    View root = inflater.inflate(R.layout.chat_left_share_message_businesscard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftShareMessageBusinesscardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Breaking out of this block skips the return with id left on the failed lookup. A full pass
    // is the only way to reach the constructor.
    missingId: {
      // The lookups run in this order, and only the first absent id is reported. If cover_card and
      // sub_title were both missing, the error would name cover_card.
      id = R.id.chat_left_share_avatar_card;
      ImageView chatLeftShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content_card;
      LinearLayout chatLeftShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover_card;
      ImageView chatLeftShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_name_card;
      TextView chatLeftShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareNameCard == null) {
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

      id = R.id.left_share_select_card;
      ImageView leftShareSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (leftShareSelectCard == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A layout with every id
      // present but a different root class fails with ClassCastException at this point, while a
      // missing id is still reported first.
      return new ChatLeftShareMessageBusinesscardBinding((RelativeLayout) rootView,
          chatLeftShareAvatarCard, chatLeftShareContentCard, chatLeftShareCoverCard,
          chatLeftShareNameCard, chatLeftShareSubTitle, chatLeftShareUsernameCard,
          chatLeftShareUsernameLineCard, leftShareSelectCard, messageSrouceFrom);
    }
    // For example, if chat_left_share_name_card is absent, id holds that value and getResourceName
    // gives its package:type/entry form, so the message ends in id/chat_left_share_name_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
