/*
 * Keeps typed references to the views of the chat_left_share_location layout so callers can reach
 * them without repeated id lookups. Either inflate overload inflates the layout, optionally adds
 * it to a parent, and hands the root to bind. bind resolves twenty required children in a fixed
 * order and stops at the first one that is absent. It throws with that view's resource name
 * instead of returning a partial binding. Because the constructor is private and only bind calls
 * it, every public field of a binding that exists is non-null. rlRoot and getRoot refer to the
 * same root object.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View;

/**
 * The binding holds no state beyond the final view references. Using it after the root is detached
 * still works on those same view objects.
 */
public final class ChatLeftShareLocationBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind also stores it as rlRoot, so both always point to
   * one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftShareAvatarCard;

  /**
   * The field is typed as ForegroundFrameLayout, so the view with id chat_left_share_location must
   * be that class or a subclass. Otherwise bind fails with ClassCastException at the typed
   * assignment.
   */
  @NonNull
  public final ForegroundFrameLayout chatLeftShareLocation;

  @NonNull
  public final TextView chatLeftShareSubTitle;

  @NonNull
  public final TextView chatLeftShareUsernameCard;

  @NonNull
  public final LinearLayout chatLeftShareUsernameLineCard;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftShareSelectCard;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Although the id is mapview_chat_left, the field is an ImageView. The layout must declare an
   * ImageView or subclass under that id for bind to succeed.
   */
  @NonNull
  public final ImageView mapviewChatLeft;

  /**
   * The field is typed as MessageSourceV2View, so the view under message_srouce_from in this
   * layout must be of that class.
   */
  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  /**
   * This field is not found by id; bind sets it to the cast root. It cannot be reported as missing
   * and is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPoi;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final PinChatView viewPin;

  /**
   * The constructor is private, and bind is its only caller. Each reference is checked there
   * before the constructor runs, and the constructor itself just stores them.
   */
  private ChatLeftShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftShareAvatarCard,
      @NonNull ForegroundFrameLayout chatLeftShareLocation,
      @NonNull TextView chatLeftShareSubTitle, @NonNull TextView chatLeftShareUsernameCard,
      @NonNull LinearLayout chatLeftShareUsernameLineCard,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftShareSelectCard,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull ImageView mapviewChatLeft, @NonNull MessageSourceV2View messageSrouceFrom,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPoi, @NonNull TextView tvLeftUserInfo,
      @NonNull ReactionMessageView vMessageReaction, @NonNull LinearLayout viewContent,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftShareAvatarCard = chatLeftShareAvatarCard;
    this.chatLeftShareLocation = chatLeftShareLocation;
    this.chatLeftShareSubTitle = chatLeftShareSubTitle;
    this.chatLeftShareUsernameCard = chatLeftShareUsernameCard;
    this.chatLeftShareUsernameLineCard = chatLeftShareUsernameLineCard;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftShareSelectCard = leftShareSelectCard;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.mapviewChatLeft = mapviewChatLeft;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvAddressName = tvAddressName;
    this.tvAddressPoi = tvAddressPoi;
    this.tvLeftUserInfo = tvLeftUserInfo;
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
  public static ChatLeftShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_* attributes are not turned into layout
    // params. Whoever later adds the view to a container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets it derive layout params from the
    // parent's type. The add below then attaches the root with those params.
    View root = inflater.inflate(R.layout.chat_left_share_location, parent, false);
    // A caller passing true here must also pass a non-null parent, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftShareLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A break out of this labeled block carries the failed id to the throw after it. Only a
    // complete run reaches the return, so no binding is ever built with a gap.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. The
      // earliest one in this sequence wins.
      id = R.id.chat_left_share_avatar_card;
      ImageView chatLeftShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareAvatarCard == null) {
        break missingId;
      }

      id = R.id.chat_left_share_location;
      ForegroundFrameLayout chatLeftShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareLocation == null) {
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

      // For example, with ll_tags absent but the eleven earlier views present, id becomes
      // R.id.ll_tags and the break skips every remaining lookup. The exception then names ll_tags.
      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.mapview_chat_left;
      ImageView mapviewChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (mapviewChatLeft == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      // The cast replaces a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here. That happens before the later ids are even checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_poi;
      TextView tvAddressPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPoi == null) {
        break missingId;
      }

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

      // The root is cast a second time for the rootView field. That cast cannot fail once the
      // rlRoot cast above has passed.
      return new ChatLeftShareLocationBinding((RelativeLayout) rootView, chatLeftShareAvatarCard,
          chatLeftShareLocation, chatLeftShareSubTitle, chatLeftShareUsernameCard,
          chatLeftShareUsernameLineCard, chatRightRootLayout, ivEmblem, ivPortrait,
          leftShareSelectCard, llLeftUserInfoLine, llTags, mapviewChatLeft, messageSrouceFrom,
          rlRoot, tvAddressName, tvAddressPoi, tvLeftUserInfo, vMessageReaction, viewContent,
          viewPin);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // as the layout id, such as one ending in id/ll_tags.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException here. A present view of the wrong class raises
    // ClassCastException earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
