/*
 * Binds an inflated chat_left_rich_text_message layout to seventeen typed view fields plus the
 * root. inflate produces the view tree and passes it to bind. bind resolves each id beneath the
 * root one at a time and builds the binding only when all of them are present. Otherwise it throws
 * with the name of the first id it could not find.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

/**
 * A ViewBinding whose only public entry points are the two inflate overloads and bind.
 */
public final class ChatLeftRichTextMessageBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final TextView chatLeftTextSubTitle;

  @NonNull
  public final TextView chatLeftTextUsername;

  @NonNull
  public final LinearLayout chatLeftTextUsernameLine;

  @NonNull
  public final SkinForegroundLinearLayout chatRightRootLayout;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView leftTextSelect;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llChatLeftTextContent;

  @NonNull
  public final LinearLayout llLeftUserInfoLine;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is never a separate
   * child view.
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
   * Private; bind is the only caller and passes it views it has already checked for null.
   */
  private ChatLeftRichTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatLeftTextAvatar, @NonNull TextView chatLeftTextSubTitle,
      @NonNull TextView chatLeftTextUsername, @NonNull LinearLayout chatLeftTextUsernameLine,
      @NonNull SkinForegroundLinearLayout chatRightRootLayout, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull ImageView leftTextSelect,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull LinearLayout llChatLeftTextContent,
      @NonNull LinearLayout llLeftUserInfoLine, @NonNull LinearLayout llSomeStatusInfoWrapperParent,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLeftUserInfo, @NonNull ReactionMessageView vMessageReaction,
      @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextSubTitle = chatLeftTextSubTitle;
    this.chatLeftTextUsername = chatLeftTextUsername;
    this.chatLeftTextUsernameLine = chatLeftTextUsernameLine;
    this.chatRightRootLayout = chatRightRootLayout;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.leftTextSelect = leftTextSelect;
    this.llChatLeftContent = llChatLeftContent;
    this.llChatLeftTextContent = llChatLeftTextContent;
    this.llLeftUserInfoLine = llLeftUserInfoLine;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.tvLeftUserInfo = tvLeftUserInfo;
    this.vMessageReaction = vMessageReaction;
    this.viewPin = viewPin;
  }

  /**
   * The root returned here is the view a caller adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent, and its layout params
   * come only from the layout file.
   */
  @NonNull
  public static ChatLeftRichTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView
   * without a check.
   */
  @NonNull
  public static ChatLeftRichTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself, which bind
    // expects to be a RelativeLayout; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.chat_left_rich_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException if any
   * of the sixteen looked-up ids is absent.
   */
  @NonNull
  public static ChatLeftRichTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so when a lookup returns null and breaks out, id
    // still names the view that failed. Example: a missing ll_chat_left_text_content leaves id
    // equal to R.id.ll_chat_left_text_content, and the later lookups are skipped.
    missingId: {
      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_sub_title;
      TextView chatLeftTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextSubTitle == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username;
      TextView chatLeftTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsername == null) {
        break missingId;
      }

      id = R.id.chat_left_text_username_line;
      LinearLayout chatLeftTextUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextUsernameLine == null) {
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

      id = R.id.left_text_select;
      ImageView leftTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (leftTextSelect == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_text_content;
      LinearLayout llChatLeftTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftTextContent == null) {
        break missingId;
      }

      id = R.id.ll_left_user_info_line;
      LinearLayout llLeftUserInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llLeftUserInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The root is not found by findChildViewById, which searches only below it, so it is cast
      // directly.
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

      // Runs only after every lookup succeeded, so all fields of the new binding are non-null.
      return new ChatLeftRichTextMessageBinding((RelativeLayout) rootView, chatLeftTextAvatar,
          chatLeftTextSubTitle, chatLeftTextUsername, chatLeftTextUsernameLine, chatRightRootLayout,
          ivEmblem, ivPortrait, leftTextSelect, llChatLeftContent, llChatLeftTextContent,
          llLeftUserInfoLine, llSomeStatusInfoWrapperParent, llTags, rlRoot, tvLeftUserInfo,
          vMessageReaction, viewPin);
    }
    // Converts the integer id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
