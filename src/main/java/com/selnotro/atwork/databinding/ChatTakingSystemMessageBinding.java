/*
 * Binds the chat_taking_system_message layout, whose root is itself a TextView with no children to
 * look up. inflate builds the view and bind wraps it, so getRoot and chatSystemMessage refer to
 * the same view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ChatTakingSystemMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatSystemMessage;

  private ChatTakingSystemMessageBinding(@NonNull TextView rootView,
      @NonNull TextView chatSystemMessage) {
    this.rootView = rootView;
    this.chatSystemMessage = chatSystemMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTakingSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTakingSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_taking_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTakingSystemMessageBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked here and reported as a
    // NullPointerException with the message rootView, so a null never reaches the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it fills both fields. A root that is not a TextView makes this
    // cast throw a ClassCastException.
    TextView textView = (TextView) rootView;
    return new ChatTakingSystemMessageBinding((TextView) rootView, textView);
  }
}
