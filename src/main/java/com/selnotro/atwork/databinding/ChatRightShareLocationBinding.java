/*
 * Turns a RelativeLayout-rooted row into an object with fifteen typed descendant views plus the
 * root. inflate builds the view hierarchy and passes it to bind. bind resolves the ids in a fixed
 * order and constructs the binding only when every view was found. The first absent id raises a
 * NullPointerException carrying its resource name, so callers never see a partly filled binding.
 * Nothing in the instance changes after construction.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

/**
 * Callers read the views from the public fields and use getRoot as the row's single top-level
 * view.
 */
public final class ChatRightShareLocationBinding implements ViewBinding {
  /**
   * The same object as rlRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant found by id lookup, not the root view; the root is held only in rootView and
   * rlRoot.
   */
  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightShareAvatarCard;

  @NonNull
  public final ForegroundFrameLayout chatRightShareLocation;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatusCard;

  @NonNull
  public final FrameLayout flChatRightShareSendStatusCard;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView mapviewChatRight;

  @NonNull
  public final ImageView rightShareSelectCard;

  @NonNull
  public final LinearLayout rightShareSelectLineCard;

  /**
   * Set by casting the bound view, not by lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPoi;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private, so every instance passes through bind's null checks before its references are stored.
   */
  private ChatRightShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightShareAvatarCard,
      @NonNull ForegroundFrameLayout chatRightShareLocation,
      @NonNull ChatSendStatusView chatRightShareSendStatusCard,
      @NonNull FrameLayout flChatRightShareSendStatusCard, @NonNull ImageView ivPortrait,
      @NonNull ImageView mapviewChatRight, @NonNull ImageView rightShareSelectCard,
      @NonNull LinearLayout rightShareSelectLineCard, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvAddressName, @NonNull TextView tvAddressPoi,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull LinearLayout viewContent, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightShareAvatarCard = chatRightShareAvatarCard;
    this.chatRightShareLocation = chatRightShareLocation;
    this.chatRightShareSendStatusCard = chatRightShareSendStatusCard;
    this.flChatRightShareSendStatusCard = flChatRightShareSendStatusCard;
    this.ivPortrait = ivPortrait;
    this.mapviewChatRight = mapviewChatRight;
    this.rightShareSelectCard = rightShareSelectCard;
    this.rightShareSelectLineCard = rightShareSelectLineCard;
    this.rlRoot = rlRoot;
    this.tvAddressName = tvAddressName;
    this.tvAddressPoi = tvAddressPoi;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewContent = viewContent;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no layout params, and whoever adds the
   * view must provide them.
   */
  @NonNull
  public static ChatRightShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static ChatRightShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind requires; parent is used
    // only to derive layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.chat_right_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout whose descendants carry all fifteen ids, or this
   * throws.
   */
  @NonNull
  public static ChatRightShareLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still naming that lookup. For
    // example, a missing tv_address_name leaves id at R.id.tv_address_name, and the code after the
    // block reports it.
    missingId: {
      // findChildViewById checks descendants only and gives null when the id is absent. A view of
      // the wrong class under the id throws a ClassCastException at this assignment instead.
      id = R.id.chat_right_root_layout;
      SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRightRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_right_share_avatar_card;
      ImageView chatRightShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareAvatarCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_location;
      ForegroundFrameLayout chatRightShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareLocation == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status_card;
      ChatSendStatusView chatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatusCard == null) {
        break missingId;
      }

      id = R.id.fl_chat_right_share_send_status_card;
      FrameLayout flChatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (flChatRightShareSendStatusCard == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.mapview_chat_right;
      ImageView mapviewChatRight = ViewBindings.findChildViewById(rootView, id);
      if (mapviewChatRight == null) {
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

      // Cast rather than looked up. A non-RelativeLayout root throws a ClassCastException here,
      // once the nine lookups before it have passed.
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

      // Only reached once every lookup succeeded, so each argument here is non-null.
      return new ChatRightShareLocationBinding((RelativeLayout) rootView, chatRightRootLayout,
          chatRightShareAvatarCard, chatRightShareLocation, chatRightShareSendStatusCard,
          flChatRightShareSendStatusCard, ivPortrait, mapviewChatRight, rightShareSelectCard,
          rightShareSelectLineCard, rlRoot, tvAddressName, tvAddressPoi, tvSomeInfo,
          vMessageReaction, viewContent, viewPin);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing id; later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
