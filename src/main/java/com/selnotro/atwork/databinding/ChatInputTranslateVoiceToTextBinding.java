/*
 * Holds the views of the chat_input_translate_voice_to_text layout under a RelativeLayout root: a
 * record image, cancel, label and send text views, and a WaveView. inflate builds the tree from
 * the layout resource and optionally attaches it, then bind resolves the five children by ID in a
 * fixed order. A holder is returned only when all five exist, so its fields are never null.
 * Otherwise bind throws, naming the first absent ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.WaveView;

public final class ChatInputTranslateVoiceToTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecordLabel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final WaveView waveView;

  /**
   * Private; bind is the only caller, and only after every lookup succeeded.
   */
  private ChatInputTranslateVoiceToTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecord, @NonNull TextView tvCancel, @NonNull TextView tvRecordLabel,
      @NonNull TextView tvSend, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.tvCancel = tvCancel;
    this.tvRecordLabel = tvRecordLabel;
    this.tvSend = tvSend;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputTranslateVoiceToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputTranslateVoiceToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout parameters without adding the view twice;
    // addView below is the single attach point.
    View root = inflater.inflate(R.layout.chat_input_translate_voice_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputTranslateVoiceToTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivRecord, tv_cancel, tv_record_label, tv_send, waveView. For example, if
    // only tv_send and waveView are missing, the message names tv_send.
    missingId: {
      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_record_label;
      TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ChatInputTranslateVoiceToTextBinding((RelativeLayout) rootView, ivRecord, tvCancel,
          tvRecordLabel, tvSend, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
