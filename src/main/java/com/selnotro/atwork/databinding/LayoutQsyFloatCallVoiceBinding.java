/*
 * Wraps the voice-call float layout, whose FrameLayout root holds two status TextViews, and
 * exposes a typed reference to each. Both inflate overloads end in bind, so a caller can inflate
 * the layout or pass an already inflated root straight to bind. bind resolves every child once,
 * and all fields are final, so the references stay fixed for the life of the object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class LayoutQsyFloatCallVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callStatePromptText;

  @NonNull
  public final TextView callStateTextEnd;

  @NonNull
  public final FrameLayout voiceCallLayout;

  private LayoutQsyFloatCallVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView callStatePromptText, @NonNull TextView callStateTextEnd,
      @NonNull FrameLayout voiceCallLayout) {
    this.rootView = rootView;
    this.callStatePromptText = callStatePromptText;
    this.callStateTextEnd = callStateTextEnd;
    this.voiceCallLayout = voiceCallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQsyFloatCallVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQsyFloatCallVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_qsy_float_call_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQsyFloatCallVoiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.call_state_prompt_text;
      TextView callStatePromptText = ViewBindings.findChildViewById(rootView, id);
      if (callStatePromptText == null) {
        break missingId;
      }

      id = R.id.call_state_text_end;
      TextView callStateTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (callStateTextEnd == null) {
        break missingId;
      }

      // The root itself is voiceCallLayout, so it is cast rather than searched for; a root that is
      // not a FrameLayout fails here with a ClassCastException.
      FrameLayout voiceCallLayout = (FrameLayout) rootView;

      return new LayoutQsyFloatCallVoiceBinding((FrameLayout) rootView, callStatePromptText,
          callStateTextEnd, voiceCallLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // layout lacking call_state_text_end gives a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
