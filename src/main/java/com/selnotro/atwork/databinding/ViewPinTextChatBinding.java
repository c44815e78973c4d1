/*
 * Binds a text view under a RelativeLayout root, exposing its single text child as a typed,
 * non-null field. bind constructs the instance only after that child lookup succeeds, and both
 * inflate methods delegate to bind.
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
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinTextChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconTextView chatTextContent;

  /**
   * Private, so references come only from bind, already checked for null.
   */
  private ViewPinTextChatBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconTextView chatTextContent) {
    this.rootView = rootView;
    this.chatTextContent = chatTextContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinTextChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to the parent afterwards only when requested; a null
   * parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ViewPinTextChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_text_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinTextChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_text_content;
      // Assigning the lookup result to this type throws ClassCastException if chat_text_content
      // refers to a view of another type.
      EmojiconTextView chatTextContent = ViewBindings.findChildViewById(rootView, id);
      if (chatTextContent == null) {
        break missingId;
      }

      return new ViewPinTextChatBinding((RelativeLayout) rootView, chatTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
