/*
 * Binds a list row layout whose RelativeLayout root holds an avatar ImageView, title, last-message
 * and time TextViews, a NewMessageTipView count and a divider ImageView. inflate inflates the row,
 * attaches it only when asked, and passes the root to bind. bind looks up six children in a fixed
 * order, also exposes the root as rlRoot, and returns an instance whose fields are all non-null or
 * throws a NullPointerException naming the first absent id. A holder can keep the binding and
 * update the row's views through these fields without further lookups.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.NewMessageTipView;

public final class ListItemApplyingOrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemLastMessage;

  @NonNull
  public final NewMessageTipView chatItemNewMessagesCount;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final TextView chatItemTitle;

  @NonNull
  public final ImageView lineChatList;

  /**
   * Same object as rootView; bind takes it from the root, so the row's root must carry this id and
   * be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ListItemApplyingOrgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull TextView chatItemLastMessage,
      @NonNull NewMessageTipView chatItemNewMessagesCount, @NonNull TextView chatItemTime,
      @NonNull TextView chatItemTitle, @NonNull ImageView lineChatList,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemLastMessage = chatItemLastMessage;
    this.chatItemNewMessagesCount = chatItemNewMessagesCount;
    this.chatItemTime = chatItemTime;
    this.chatItemTitle = chatItemTitle;
    this.lineChatList = lineChatList;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApplyingOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApplyingOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the row gets layout params from it while staying detached; attachToParent
    // true then adds it, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_applying_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApplyingOrgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; once one fails, the rest are skipped and id keeps the failed
      // one.
      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_item_last_message;
      TextView chatItemLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLastMessage == null) {
        break missingId;
      }

      id = R.id.chat_item_new_messages_count;
      // The lookup is cast to NewMessageTipView by the assignment, so a view of another type with
      // this id throws a ClassCastException instead of breaking out.
      NewMessageTipView chatItemNewMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (chatItemNewMessagesCount == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.chat_item_title;
      TextView chatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTitle == null) {
        break missingId;
      }

      id = R.id.line_chat_list;
      ImageView lineChatList = ViewBindings.findChildViewById(rootView, id);
      if (lineChatList == null) {
        break missingId;
      }

      // The root is cast, not searched for; this leaves id untouched and throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as rlRoot.
      return new ListItemApplyingOrgBinding((RelativeLayout) rootView, chatItemAvatar,
          chatItemLastMessage, chatItemNewMessagesCount, chatItemTime, chatItemTitle,
          lineChatList, rlRoot);
    }
    // For example, a row lacking chat_item_time stops after three lookups and reports that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
