/*
 * Binds the item layout for unknown messages, whose root is a single EmojiconTextView. inflate
 * loads the layout and hands it to bind. bind checks for null and casts, with no child lookups.
 * tvText and getRoot return the same view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailUnknownBinding implements ViewBinding {
  @NonNull
  private final EmojiconTextView rootView;

  @NonNull
  public final EmojiconTextView tvText;

  private ItemMultipartMessageDetailUnknownBinding(@NonNull EmojiconTextView rootView,
      @NonNull EmojiconTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public EmojiconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailUnknownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailUnknownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView after inflation, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailUnknownBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check throws with the message
    // "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the text view is the root. A root of another type throws
    // ClassCastException.
    EmojiconTextView tvText = (EmojiconTextView) rootView;

    return new ItemMultipartMessageDetailUnknownBinding((EmojiconTextView) rootView, tvText);
  }
}
