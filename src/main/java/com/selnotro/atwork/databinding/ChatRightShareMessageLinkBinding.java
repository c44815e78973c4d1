/*
 * Wraps the chat_right_share_message_link layout in typed view fields, so callers reach each child
 * without looking it up themselves. Both inflate overloads end in bind. bind looks up eleven
 * required child ids under the root in a fixed order and builds the holder only when every one is
 * found. The first id that is not found stops the chain, and bind throws with that id's resource
 * name. A root that is not a RelativeLayout fails the cast when the holder is built.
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

public final class ChatRightShareMessageLinkBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which returns it
   * already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatRightShareAvatar;

  @NonNull
  public final LinearLayout chatRightShareBody;

  @NonNull
  public final LinearLayout chatRightShareContent;

  @NonNull
  public final ImageView chatRightShareCover;

  @NonNull
  public final ChatSendStatusView chatRightShareSendStatus;

  @NonNull
  public final TextView chatRightShareTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView linkSummary;

  @NonNull
  public final MessageSourceView messageSourceFrom;

  @NonNull
  public final ImageView rightShareSelect;

  @NonNull
  public final LinearLayout rightShareSelectLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * all fields are final and are set only here.
   */
  private ChatRightShareMessageLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatRightShareAvatar, @NonNull LinearLayout chatRightShareBody,
      @NonNull LinearLayout chatRightShareContent, @NonNull ImageView chatRightShareCover,
      @NonNull ChatSendStatusView chatRightShareSendStatus, @NonNull TextView chatRightShareTitle,
      @NonNull FrameLayout frameLayout, @NonNull TextView linkSummary,
      @NonNull MessageSourceView messageSourceFrom, @NonNull ImageView rightShareSelect,
      @NonNull LinearLayout rightShareSelectLine) {
    this.rootView = rootView;
    this.chatRightShareAvatar = chatRightShareAvatar;
    this.chatRightShareBody = chatRightShareBody;
    this.chatRightShareContent = chatRightShareContent;
    this.chatRightShareCover = chatRightShareCover;
    this.chatRightShareSendStatus = chatRightShareSendStatus;
    this.chatRightShareTitle = chatRightShareTitle;
    this.frameLayout = frameLayout;
    this.linkSummary = linkSummary;
    this.messageSourceFrom = messageSourceFrom;
    this.rightShareSelect = rightShareSelect;
    this.rightShareSelectLine = rightShareSelectLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightShareMessageLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightShareMessageLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false, so a given parent still supplies layout
    // params while attaching stays under this method's control; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.chat_right_share_message_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, root has already been added to the
    // parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ChatRightShareMessageLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the labelled block with break is the only way to reach the throw below, and the
    // return inside it is the only success path. id is assigned before each search, so at exit it
    // holds the id that failed: with no link_summary view, id ends as R.id.link_summary.
    missingId: {
      id = R.id.chat_right_share_avatar;
      ImageView chatRightShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareAvatar == null) {
        break missingId;
      }

      id = R.id.chat_right_share_body;
      LinearLayout chatRightShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareBody == null) {
        break missingId;
      }

      id = R.id.chat_right_share_content;
      LinearLayout chatRightShareContent = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareContent == null) {
        break missingId;
      }

      id = R.id.chat_right_share_cover;
      ImageView chatRightShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareCover == null) {
        break missingId;
      }

      id = R.id.chat_right_share_send_status;
      ChatSendStatusView chatRightShareSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareSendStatus == null) {
        break missingId;
      }

      id = R.id.chat_right_share_title;
      TextView chatRightShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRightShareTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.message_source_from;
      MessageSourceView messageSourceFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageSourceFrom == null) {
        break missingId;
      }

      id = R.id.right_share_select;
      ImageView rightShareSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelect == null) {
        break missingId;
      }

      id = R.id.right_share_select_line;
      LinearLayout rightShareSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (rightShareSelectLine == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type fails here
      // with ClassCastException, even though every child lookup succeeded.
      return new ChatRightShareMessageLinkBinding((RelativeLayout) rootView, chatRightShareAvatar,
          chatRightShareBody, chatRightShareContent, chatRightShareCover, chatRightShareSendStatus,
          chatRightShareTitle, frameLayout, linkSummary, messageSourceFrom, rightShareSelect,
          rightShareSelectLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
