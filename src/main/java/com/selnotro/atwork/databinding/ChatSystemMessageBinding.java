/*
 * Binds the chat_system_message layout, a LinearLayout root that must contain a
 * chat_system_message TextView. inflate builds the tree, and bind checks that one child. With a
 * single lookup, no labeled block is needed: the check throws directly, and the root also fills
 * llRoot.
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

/**
 * 系统消息
 */
public final class ChatSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatSystemMessage;

  @NonNull
  public final LinearLayout llRoot;

  private ChatSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatSystemMessage, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.chatSystemMessage = chatSystemMessage;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSystemMessageBinding bind(@NonNull View rootView) {
    // If the TextView is absent, the exception names its resource, which getResourceName derives
    // from the numeric id; nothing is constructed.
    int id = R.id.chat_system_message;
    TextView chatSystemMessage = ViewBindings.findChildViewById(rootView, id);
    if (chatSystemMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself fills llRoot, so llRoot is the same object as rootView. A root that is not a
    // LinearLayout fails here with a ClassCastException.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new ChatSystemMessageBinding((LinearLayout) rootView, chatSystemMessage, llRoot);
  }
}
