/*
 * Binds the chat_right_meeting_notice_message layout to its RelativeLayout root and five children
 * found by id, one of them a MeetingNoticeItemView. Both inflate overloads end in bind, which
 * checks the ids in a fixed order and builds the binding only when all are found. The binding
 * holds nothing but these final references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.MeetingNoticeItemView;

public final class ChatRightMeetingNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView rightTextSelect;

  @NonNull
  public final LinearLayout rightTextSelectLine;

  /**
   * Holds the same object as rootView. bind casts the root into it rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MeetingNoticeItemView viewMeetingNotice;

  /**
   * Reached only from bind once all five lookups succeed, so no argument is null.
   */
  private ChatRightMeetingNoticeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightTextAvatar, @NonNull ImageView ivPortrait,
      @NonNull ImageView rightTextSelect, @NonNull LinearLayout rightTextSelectLine,
      @NonNull RelativeLayout rlRoot, @NonNull MeetingNoticeItemView viewMeetingNotice) {
    this.rootView = rootView;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.ivPortrait = ivPortrait;
    this.rightTextSelect = rightTextSelect;
    this.rightTextSelectLine = rightTextSelectLine;
    this.rlRoot = rlRoot;
    this.viewMeetingNotice = viewMeetingNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightMeetingNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightMeetingNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters, because this call never attaches.
    // Attaching with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.chat_right_meeting_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightMeetingNoticeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is updated before each lookup so that a break leaves it naming the view that
      // failed. If several views are missing, only the first in this order is reported.
      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.right_text_select;
      ImageView rightTextSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelect == null) {
        break missingId;
      }

      id = R.id.right_text_select_line;
      LinearLayout rightTextSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightTextSelectLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a RelativeLayout. No id lookup is
      // involved.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.view_meeting_notice;
      MeetingNoticeItemView viewMeetingNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingNotice == null) {
        break missingId;
      }

      return new ChatRightMeetingNoticeMessageBinding((RelativeLayout) rootView, chatRightTextAvatar,
          ivPortrait, rightTextSelect, rightTextSelectLine, rlRoot, viewMeetingNotice);
    }
    // Only a failed lookup gets here. The resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
