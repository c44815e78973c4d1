/*
 * Wraps a layout whose root is itself an EmojiconTextView and exposes it both as the root and as
 * tvTextLabel. Inflating follows the usual two-overload path into bind, but bind does no child
 * lookups.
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

public final class TemBingTextBinding implements ViewBinding {
  @NonNull
  private final EmojiconTextView rootView;

  @NonNull
  public final EmojiconTextView tvTextLabel;

  private TemBingTextBinding(@NonNull EmojiconTextView rootView,
      @NonNull EmojiconTextView tvTextLabel) {
    this.rootView = rootView;
    this.tvTextLabel = tvTextLabel;
  }

  @Override
  @NonNull
  public EmojiconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemBingTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemBingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tem_bing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemBingTextBinding bind(@NonNull View rootView) {
    // Fails fast with the argument name instead of producing a binding that wraps a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, so tvTextLabel and getRoot() hand back the same object; a root
    // of another type fails this cast.
    EmojiconTextView tvTextLabel = (EmojiconTextView) rootView;

    return new TemBingTextBinding((EmojiconTextView) rootView, tvTextLabel);
  }
}
