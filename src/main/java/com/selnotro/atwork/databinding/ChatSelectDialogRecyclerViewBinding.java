/*
 * Holds typed references to the views of the chat_select_dialog_recycler_view layout: an expand
 * icon, three RecyclerViews and a recent-emoji container inside a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind finds four ids in order and treats the root
 * itself as llChatSelectDialog. It throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never holds a null field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ChatSelectDialogRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivEmojiExpand;

  /**
   * Typed as RelativeLayout and the same object as rootView, because bind assigns the root itself.
   */
  @NonNull
  public final RelativeLayout llChatSelectDialog;

  @NonNull
  public final RecyclerView rvExpandedEmoji;

  @NonNull
  public final RecyclerView rvRecentEmoji;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final RelativeLayout vRecentEmoji;

  private ChatSelectDialogRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivEmojiExpand, @NonNull RelativeLayout llChatSelectDialog,
      @NonNull RecyclerView rvExpandedEmoji, @NonNull RecyclerView rvRecentEmoji,
      @NonNull RecyclerView selectRecyclerView, @NonNull RelativeLayout vRecentEmoji) {
    this.rootView = rootView;
    this.ivEmojiExpand = ivEmojiExpand;
    this.llChatSelectDialog = llChatSelectDialog;
    this.rvExpandedEmoji = rvExpandedEmoji;
    this.rvRecentEmoji = rvRecentEmoji;
    this.selectRecyclerView = selectRecyclerView;
    this.vRecentEmoji = vRecentEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelectDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelectDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams. The view is added to parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_select_dialog_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelectDialogRecyclerViewBinding bind(@NonNull View rootView) {
    // id keeps the last searched id, so after a break the message names it. For example, it is
    // R.id.rvRecentEmoji when ivEmojiExpand and rvExpandedEmoji were found but rvRecentEmoji was
    // not.
    int id;
    missingId: {
      id = R.id.ivEmojiExpand;
      W6sIconicImageView ivEmojiExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiExpand == null) {
        break missingId;
      }

      // No search here: the root fills this field. The cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout llChatSelectDialog = (RelativeLayout) rootView;

      id = R.id.rvExpandedEmoji;
      RecyclerView rvExpandedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandedEmoji == null) {
        break missingId;
      }

      id = R.id.rvRecentEmoji;
      RecyclerView rvRecentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentEmoji == null) {
        break missingId;
      }

      id = R.id.select_recycler_view;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.vRecentEmoji;
      RelativeLayout vRecentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vRecentEmoji == null) {
        break missingId;
      }

      return new ChatSelectDialogRecyclerViewBinding((RelativeLayout) rootView, ivEmojiExpand,
          llChatSelectDialog, rvExpandedEmoji, rvRecentEmoji, selectRecyclerView, vRecentEmoji);
    }
    // Reached only through a break. Converts the failing numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
