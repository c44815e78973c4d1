/*
 * Binds the voice item layout, whose root is a single TextView. inflate loads the layout and hands
 * it to bind. bind checks for null and casts the root, with no child lookups. tvMessageVoice and
 * getRoot return the same TextView.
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

public final class ItemMultipartMessageDetailVoiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessageVoice;

  private ItemMultipartMessageDetailVoiceBinding(@NonNull TextView rootView,
      @NonNull TextView tvMessageVoice) {
    this.rootView = rootView;
    this.tvMessageVoice = tvMessageVoice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards, and
    // only if requested.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailVoiceBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView", because @NonNull is not checked at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The voice text is the root view itself, so this cast is the only check on the layout's
    // shape.
    TextView tvMessageVoice = (TextView) rootView;

    return new ItemMultipartMessageDetailVoiceBinding((TextView) rootView, tvMessageVoice);
  }
}
