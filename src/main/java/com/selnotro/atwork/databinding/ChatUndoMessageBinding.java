/*
 * Binds the chat_undo_message layout, a LinearLayout root holding two TextViews, to typed fields.
 * inflate builds the tree and passes it to bind, which requires both children and otherwise throws
 * with the name of the first missing id. The root is exposed twice: privately through getRoot and
 * publicly as llRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ChatUndoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatSystemMessage;

  @NonNull
  public final TextView ivEdit;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root again rather
   * than by a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ChatUndoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatSystemMessage, @NonNull TextView ivEdit, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.chatSystemMessage = chatSystemMessage;
    this.ivEdit = ivEdit;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUndoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUndoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when asked, so a null parent is allowed
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.chat_undo_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUndoMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view's id, which the throw below
    // resolves to its resource name.
    missingId: {
      id = R.id.chat_system_message;
      TextView chatSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatSystemMessage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root needs no lookup; if the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-id error.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ChatUndoMessageBinding((LinearLayout) rootView, chatSystemMessage, ivEdit, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
