/*
 * Wraps the layout component_chat_message, whose root is itself a ListView, in a binding with no
 * child fields; inflate creates the view, and bind only checks and casts it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentChatMessageBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ComponentChatMessageBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatMessageBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView, since the
    // @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so any ListView is accepted; any other view throws ClassCastException.
    return new ComponentChatMessageBinding((ListView) rootView);
  }
}
