/*
 * Wraps the chat_input_translate_record layout, a RelativeLayout root with a record image and a
 * label, so callers reach both views through typed fields. Both inflate overloads lead into bind.
 * bind requires each child to be present under the root and otherwise throws with the missing ID's
 * name.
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

public final class ChatInputTranslateRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvRecordLabel;

  private ChatInputTranslateRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecord, @NonNull TextView tvRecordLabel) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.tvRecordLabel = tvRecordLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputTranslateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input_translate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputTranslateRecordBinding bind(@NonNull View rootView) {
    int id;
    // ivRecord is checked before tv_record_label, so id names whichever of the two is found
    // missing first.
    missingId: {
      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_label;
      TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLabel == null) {
        break missingId;
      }

      return new ChatInputTranslateRecordBinding((RelativeLayout) rootView, ivRecord, tvRecordLabel);
    }
    // Reached only by a break from the block above; a complete layout returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
