/*
 * Exposes the single ChatFileItemView of the view_pin_file_chat layout together with its
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind requires
 * the chat_file_line child and the RelativeLayout root before it builds the binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;

public final class ViewPinFileChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the same id as in ViewPinAnnoFileChatBinding, but inside the view_pin_file_chat
   * layout.
   */
  @NonNull
  public final ChatFileItemView chatFileLine;

  private ViewPinFileChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatFileItemView chatFileLine) {
    this.rootView = rootView;
    this.chatFileLine = chatFileLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinFileChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinFileChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_pin_file_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinFileChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_file_line;
      ChatFileItemView chatFileLine = ViewBindings.findChildViewById(rootView, id);
      if (chatFileLine == null) {
        break missingId;
      }

      // The root is cast only after the child was found; a root of another class throws a
      // ClassCastException here.
      return new ViewPinFileChatBinding((RelativeLayout) rootView, chatFileLine);
    }
    // Only a missing chat_file_line leads here, so this is the only name the message can hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
