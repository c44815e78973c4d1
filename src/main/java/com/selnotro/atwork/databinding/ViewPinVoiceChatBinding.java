/*
 * Binds a voice playback view, giving typed references to a handle image, a container, a SeekBar
 * and a time label. bind finds the four children in order and calls the private constructor only
 * when all of them exist, so callers can use the fields without null checks. Both inflate methods
 * end in bind.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewPinVoiceChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoiceHandle;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final SeekBar sbSeek;

  @NonNull
  public final TextView tvVoiceTime;

  private ViewPinVoiceChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoiceHandle, @NonNull LinearLayout llVoice, @NonNull SeekBar sbSeek,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivVoiceHandle = ivVoiceHandle;
    this.llVoice = llVoice;
    this.sbSeek = sbSeek;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added with addView afterwards when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ViewPinVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinVoiceChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if iv_voice_handle and sb_seek are both missing, only
      // iv_voice_handle is reported.
      id = R.id.iv_voice_handle;
      ImageView ivVoiceHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceHandle == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.sb_seek;
      SeekBar sbSeek = ViewBindings.findChildViewById(rootView, id);
      if (sbSeek == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the cast throws ClassCastException for any other root
      // type.
      return new ViewPinVoiceChatBinding((RelativeLayout) rootView, ivVoiceHandle, llVoice, sbSeek,
          tvVoiceTime);
    }
    // Converts the failing id to a resource name of the form package:id/tv_voice_time for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
