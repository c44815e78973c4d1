/*
 * Holds typed references to the views of the chat_input_ai layout: a bold name label, a listening
 * image, four text views and two zone containers under a RelativeLayout root. Construction goes
 * through inflate, which inflates the layout and may attach it to a parent. inflate then calls
 * bind, which resolves each child by ID in a fixed order and fails on the first absent one. A
 * successful bind yields a holder whose fields are all non-null, so callers can use them without
 * checks.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ChatInputAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView aiName;

  @NonNull
  public final ImageView ivListening;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvListenResult;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvTalking;

  @NonNull
  public final RelativeLayout vInputZone;

  @NonNull
  public final LinearLayout vTitleZone;

  private ChatInputAiBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBoldTextView aiName, @NonNull ImageView ivListening,
      @NonNull TextView tvAiTip, @NonNull TextView tvListenResult, @NonNull TextView tvListening,
      @NonNull TextView tvTalking, @NonNull RelativeLayout vInputZone,
      @NonNull LinearLayout vTitleZone) {
    this.rootView = rootView;
    this.aiName = aiName;
    this.ivListening = ivListening;
    this.tvAiTip = tvAiTip;
    this.tvListenResult = tvListenResult;
    this.tvListening = tvListening;
    this.tvTalking = tvTalking;
    this.vInputZone = vInputZone;
    this.vTitleZone = vTitleZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout parameters, and attaching happens in the next step.
    // The same call therefore works when parent is null and attachToParent is false.
    View root = inflater.inflate(R.layout.chat_input_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputAiBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when an ID is absent. That null breaks out of the block with id still set to the missing ID.
    missingId: {
      id = R.id.ai_name;
      MediumBoldTextView aiName = ViewBindings.findChildViewById(rootView, id);
      if (aiName == null) {
        break missingId;
      }

      id = R.id.ivListening;
      ImageView ivListening = ViewBindings.findChildViewById(rootView, id);
      if (ivListening == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_listen_result;
      TextView tvListenResult = ViewBindings.findChildViewById(rootView, id);
      if (tvListenResult == null) {
        break missingId;
      }

      id = R.id.tv_listening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tv_talking;
      TextView tvTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvTalking == null) {
        break missingId;
      }

      id = R.id.v_input_zone;
      RelativeLayout vInputZone = ViewBindings.findChildViewById(rootView, id);
      if (vInputZone == null) {
        break missingId;
      }

      id = R.id.v_title_zone;
      LinearLayout vTitleZone = ViewBindings.findChildViewById(rootView, id);
      if (vTitleZone == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, in order from ai_name through v_title_zone.
      return new ChatInputAiBinding((RelativeLayout) rootView, aiName, ivListening, tvAiTip,
          tvListenResult, tvListening, tvTalking, vInputZone, vTitleZone);
    }
    // getResourceName turns the numeric ID into its resource name, for example the name of
    // tv_talking. The NullPointerException message therefore says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
