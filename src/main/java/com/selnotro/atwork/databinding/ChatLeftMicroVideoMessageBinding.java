/*
 * Gives typed access to the views of the chat_left_micro_video_message layout, a received short
 * video row with avatar, name line, a thumbnail inside a foreground content frame, selection mark,
 * tags, source, reaction and pin views. The inflate overloads create that layout and pass its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves sixteen
 * children by id in a fixed order and takes the root itself as rlRoot. Only a complete set
 * produces an instance.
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
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

public final class ChatLeftMicroVideoMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same RelativeLayout as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftAvatar;

  @NonNull
  public final TextView chatLeftImageName;

  @NonNull
  public final TextView chatLeftImageSubTitle;

  @NonNull
  public final LinearLayout chatLeftNameLine;

  @NonNull
  public final ImageView chatLeftThumbnail;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * ForegroundFrameLayout bound from micro_video_content_left; it is declared with its concrete
   * type, so callers get its own API without casting.
   */
  @NonNull
  public final ForegroundFrameLayout microVideoContentLeft;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private and called only from bind once all sixteen lookups returned views, so no field can
   * hold null.
   */
  private ChatLeftMicroVideoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftAvatar, @NonNull TextView chatLeftImageName,
      @NonNull TextView chatLeftImageSubTitle, @NonNull LinearLayout chatLeftNameLine,
      @NonNull ImageView chatLeftThumbnail,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftSelect,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull MessageSourceView messageSrouceFrom,
      @NonNull ForegroundFrameLayout microVideoContentLeft, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftAvatar = chatLeftAvatar;
    this.chatLeftImageName = chatLeftImageName;
    this.chatLeftImageSubTitle = chatLeftImageSubTitle;
    this.chatLeftNameLine = chatLeftNameLine;
    this.chatLeftThumbnail = chatLeftThumbnail;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftSelect = leftSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.microVideoContentLeft = microVideoContentLeft;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * Returns the stored root rather than looking anything up, so it costs nothing per call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the new row detached and without
   * container layout parameters.
   */
  @NonNull
  public static ChatLeftMicroVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftMicroVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters from
    // parent while still returning the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.chat_left_micro_video_message, parent, false);
    // Attaching happens only after inflation; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup stops the method at once, so later ids are not checked and the views
   * already found are discarded.
   */
  @NonNull
  public static ChatLeftMicroVideoMessageBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs: each null result breaks out to the shared
    // error path below.
    missingId: {
      // Setting id before each search is what lets the error path report the right view; for
      // example, if only view_pin is absent, fifteen lookups succeed and id ends at R.id.view_pin.
      id = R.id.chat_left_avatar;
      ImageView chatLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name;
      TextView chatLeftImageName = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageName == null) {
        break missingId;
      }

      id = R.id.chat_left_image_sub_title;
      TextView chatLeftImageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_name_line;
      LinearLayout chatLeftNameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftNameLine == null) {
        break missingId;
      }

      id = R.id.chat_left_thumbnail;
      ImageView chatLeftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftThumbnail == null) {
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

      id = R.id.left_select;
      ImageView leftSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftSelect == null) {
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
      MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSrouceFrom == null) {
        break missingId;
      }

      id = R.id.micro_video_content_left;
      ForegroundFrameLayout microVideoContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (microVideoContentLeft == null) {
        break missingId;
      }

      // rlRoot needs no search because it is the root; the cast fails with ClassCastException for
      // a root of any other type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // The root and all seventeen views are passed by position; two arguments of the same type,
      // such as ivEmblem and ivPortrait, could be swapped without a compile error.
      return new ChatLeftMicroVideoMessageBinding((RelativeLayout) rootView, chatLeftAvatar,
          chatLeftImageName, chatLeftImageSubTitle, chatLeftNameLine, chatLeftThumbnail,
          chatRightRootLayout, ivEmblem, ivPortrait, leftSelect, llLeftUserInfoLine, llTags,
          messageSrouceFrom, microVideoContentLeft, rlRoot, tvLeftUserInfo, vMessageReaction,
          viewPin);
    }
    // The resource name gives a readable id in the NullPointerException message, so a layout edit
    // that drops or renames one of these views fails here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
