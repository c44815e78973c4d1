/*
 * Wraps an inflated chat_left_gif_message layout and keeps direct references to its root and
 * seventeen required descendants, so callers skip repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind, the only place an instance is created. bind looks up
 * each id in a fixed order and stops at the first one that is absent. That id is turned into its
 * resource name for the thrown exception. Every field is final and set once, so a binding never
 * changes after construction.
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

/**
 * Every public field is non-null once construction succeeds, because bind refuses to build the
 * object when any lookup returns null.
 */
public final class ChatLeftGifMessageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftImageAvatar;

  @NonNull
  public final ImageView chatLeftImageContent;

  @NonNull
  public final TextView chatLeftImageName;

  @NonNull
  public final LinearLayout chatLeftImageNameLine;

  @NonNull
  public final TextView chatLeftImageSubTitle;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTagGif;

  @NonNull
  public final ForegroundFrameLayout leftGifContent;

  @NonNull
  public final ImageView leftImageSelect;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final MessageSourceView messageSrouceFrom;

  /**
   * Not found by id: bind casts the root view itself into this field, so rlRoot and getRoot always
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLeftUserInfo;

  @NonNull
  public final ReactionMessageView vMessageReaction;

  @NonNull
  public final PinChatView viewPin;

  /**
   * Private so that bind is the only source of instances, which means every argument has already
   * been null-checked.
   */
  private ChatLeftGifMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftImageAvatar, @NonNull ImageView chatLeftImageContent,
      @NonNull TextView chatLeftImageName, @NonNull LinearLayout chatLeftImageNameLine,
      @NonNull TextView chatLeftImageSubTitle,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivTagGif,
      @NonNull ForegroundFrameLayout leftGifContent, @NonNull ImageView leftImageSelect,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llTags,
      @NonNull MessageSourceView messageSrouceFrom, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftImageAvatar = chatLeftImageAvatar;
    this.chatLeftImageContent = chatLeftImageContent;
    this.chatLeftImageName = chatLeftImageName;
    this.chatLeftImageNameLine = chatLeftImageNameLine;
    this.chatLeftImageSubTitle = chatLeftImageSubTitle;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.ivTagGif = ivTagGif;
    this.leftGifContent = leftGifContent;
    this.leftImageSelect = leftImageSelect;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llTags = llTags;
    this.messageSrouceFrom = messageSrouceFrom;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container, and the caller must add the root to a hierarchy.
   */
  @NonNull
  public static ChatLeftGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate would otherwise return parent rather than the
    // new root, and bind needs the layout's own root. Parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.chat_left_gif_message, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException
    // before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, such as a recycled row, and wraps it without
   * inflating anything.
   */
  @NonNull
  public static ChatLeftGifMessageBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break skips the return and falls through to the exception below. The block cannot end
    // normally because its last statement returns.
    missingId: {
      // Lookups run in this order and only the first missing view is reported. If both
      // chat_left_image_avatar and iv_emblem were absent, the message would name
      // chat_left_image_avatar.
      id = R.id.chat_left_image_avatar;
      ImageView chatLeftImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_image_content;
      ImageView chatLeftImageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageContent == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name;
      TextView chatLeftImageName = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageName == null) {
        break missingId;
      }

      id = R.id.chat_left_image_name_line;
      LinearLayout chatLeftImageNameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageNameLine == null) {
        break missingId;
      }

      id = R.id.chat_left_image_sub_title;
      TextView chatLeftImageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageSubTitle == null) {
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

      id = R.id.iv_tag_gif;
      ImageView ivTagGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTagGif == null) {
        break missingId;
      }

      id = R.id.left_gif_content;
      ForegroundFrameLayout leftGifContent = ViewBindings.findChildViewById(rootView, id);
      if (leftGifContent == null) {
        break missingId;
      }

      id = R.id.left_image_select;
      ImageView leftImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftImageSelect == null) {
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

      // The root is not searched for among its own descendants; it is cast instead. A
      // non-RelativeLayout root throws ClassCastException rather than the missing-view error.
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

      // Reached only after all seventeen lookups succeed. The root is passed twice, once as
      // rootView and once as rlRoot.
      return new ChatLeftGifMessageBinding((RelativeLayout) rootView, chatLeftImageAvatar,
          chatLeftImageContent, chatLeftImageName, chatLeftImageNameLine, chatLeftImageSubTitle,
          chatRightRootLayout, ivEmblem, ivPortrait, ivTagGif, leftGifContent, leftImageSelect,
          llLeftUserInfoLine, llTags, messageSrouceFrom, rlRoot, tvLeftUserInfo, vMessageReaction,
          viewPin);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the error
    // identifies the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind is called, not later as a stray null dereference inside a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
