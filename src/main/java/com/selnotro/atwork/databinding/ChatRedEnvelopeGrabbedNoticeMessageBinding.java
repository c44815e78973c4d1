/*
 * Binds the chat_red_envelope_grabbed_notice_message layout, a LinearLayout root with one required
 * TextView, so callers hold typed view references instead of searching by ID. Both inflate
 * overloads load the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. If the child is missing, bind throws instead of returning a partial binding.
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

public final class ChatRedEnvelopeGrabbedNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvNotice;

  private ChatRedEnvelopeGrabbedNoticeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRedEnvelopeGrabbedNoticeMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRedEnvelopeGrabbedNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params. Attaching happens next,
    // and only on request. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_red_envelope_grabbed_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRedEnvelopeGrabbedNoticeMessageBinding bind(@NonNull View rootView) {
    // The root doubles as llRoot, so llRoot and getRoot() are the same view. This cast fails if
    // the layout root is not a LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    // A null lookup breaks out of this block with id still holding the ID that failed, so only a
    // full match reaches the return.
    missingId: {
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ChatRedEnvelopeGrabbedNoticeMessageBinding((LinearLayout) rootView, llRoot,
          tvNotice);
    }
    // Turns the failed int ID into its resource name so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
