/*
 * Binds the chat_right_share_message_businesscard_new layout, which carries more views than
 * ChatRightShareMessageBusinesscardBinding, including reaction and pin views and several extra
 * image and text views. inflate builds the tree and forwards its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind checks nineteen child ids in a fixed order,
 * abandons at the first one missing and names it in a NullPointerException, and otherwise passes
 * every found view to the private constructor. The root is stored twice, as rootView and rlRoot,
 * both the same RelativeLayout object.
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

public final class ChatRightShareMessageBusinesscardNewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very object also held in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView chatRightShareAvatarCard;

  /**
   * Typed as ForegroundFrameLayout here, unlike the LinearLayout content card in
   * ChatRightShareMessageBusinesscardBinding, so code that handles both layouts cannot treat this
   * field the same way without a common supertype.
   */
  @NonNull
  public final ForegroundFrameLayout chatRightShareContentCard;

  @NonNull
  public final ImageView chatRightShareCoverCard;

  @NonNull
  public final MediumBoldTextView chatRightShareNameCard;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatusCard;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final FrameLayout flChatRightShareSendStatusCard;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llNameArea;

  /**
   * Typed as MessageSourceV2View under the same id that ChatRightShareMessageBusinesscardBinding
   * reads as MessageSourceView, so the id alone does not tell which view class a layout holds.
   */
  @NonNull
  public final MessageSourceV2View messageSrouceFrom;

  @NonNull
  public final ImageView rightShareSelectCard;

  @NonNull
  public final LinearLayout rightShareSelectLineCard;

  /**
   * Same object as rootView, since bind passes its cast root in both positions; anything changed
   * through either reference changes the one view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSomeInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  private ChatRightShareMessageBusinesscardNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout,
      @NonNull ImageView chatRightShareAvatarCard,
      @NonNull ForegroundFrameLayout chatRightShareContentCard,
      @NonNull ImageView chatRightShareCoverCard,
      @NonNull MediumBoldTextView chatRightShareNameCard,
      @NonNull ChatSendStatusView chatRightShareSendStatusCard,
      @NonNull RelativeLayout contentView, @NonNull FrameLayout flChatRightShareSendStatusCard,
      @NonNull ImageView ivGender, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llNameArea, @NonNull MessageSourceV2View messageSrouceFrom,
      @NonNull ImageView rightShareSelectCard, @NonNull LinearLayout rightShareSelectLineCard,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvJobTitle, @NonNull TextView tvSignature,
      @NonNull TextView tvSomeInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatRightRootLayout = chatRightRootLayout;
    this.chatRightShareAvatarCard = chatRightShareAvatarCard;
    this.chatRightShareContentCard = chatRightShareContentCard;
    this.chatRightShareCoverCard = chatRightShareCoverCard;
    this.chatRightShareNameCard = chatRightShareNameCard;
    this.chatRightShareSendStatusCard = chatRightShareSendStatusCard;
    this.contentView = contentView;
    this.flChatRightShareSendStatusCard = flChatRightShareSendStatusCard;
    this.ivGender = ivGender;
    this.ivPortrait = ivPortrait;
    this.llNameArea = llNameArea;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rightShareSelectCard = rightShareSelectCard;
    this.rightShareSelectLineCard = rightShareSelectLineCard;
    this.rlRoot = rlRoot;
    this.tvJobTitle = tvJobTitle;
    this.tvSignature = tvSignature;
    this.tvSomeInfo = tvSomeInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ChatRightShareMessageBusinesscardNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false so layout parameters come from
   * it, and the root is added by hand only when attachToParent is true. A true flag needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ChatRightShareMessageBusinesscardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_right_share_message_businesscard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightShareMessageBusinesscardNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, and leaves id set to the
    // id it just tried. For example, if tv_signature is absent, the fourteen lookups before it
    // succeed, id becomes tv_signature, the break jumps to the code after the block, and the
    // message names that resource; later ids such as view_pin are never checked.
    missingId: {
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

      id = R.id.chat_right_share_content_card;
      ForegroundFrameLayout chatRightShareContentCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContentCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover_card;
      ImageView chatRightShareCoverCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCoverCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_name_card;
      MediumBoldTextView chatRightShareNameCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareNameCard == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status_card;
      ChatSendStatusView chatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatusCard == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl_chat_right_share_send_status_card;
      FrameLayout flChatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (flChatRightShareSendStatusCard == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_name_area;
      LinearLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.message_srouce_from;
      MessageSourceV2View messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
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

      // This cast leaves id unchanged and does no lookup; if the root is not a RelativeLayout it
      // throws ClassCastException here, before the remaining lookups run and without the
      // missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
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

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // rlRoot fills both the rootView and the rlRoot parameters, which is why the two fields
      // always refer to one object.
      return new ChatRightShareMessageBusinesscardNewBinding(rlRoot, chatRightRootLayout,
          chatRightShareAvatarCard, chatRightShareContentCard, chatRightShareCoverCard,
          chatRightShareNameCard, chatRightShareSendStatusCard, contentView,
          flChatRightShareSendStatusCard, ivGender, ivPortrait, llNameArea, messageSrouceFrom,
          rightShareSelectCard, rightShareSelectLineCard, rlRoot, tvJobTitle, tvSignature,
          tvSomeInfo, vMessageReaction, viewPin);
    }
    // Only reachable by a break, so id names a view whose lookup returned null; getResourceName
    // turns that integer into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
