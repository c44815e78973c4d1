/*
 * Holds typed references to every view of the voice-recording dialog layout: the recording
 * controls, the trash target, the duration and tip texts, the volume wave, and the chat input
 * panel with its divider lines. The two inflate overloads build the tree from
 * fragment_dialog_chat_record_voice and pass it to bind. bind looks up each child by id under the
 * root and passes them all to the private constructor. Instances never change after construction,
 * and the root view is exposed both through getRoot() and as rlRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatDetailInputView;
import com.selnotro.atwork.modules.chat.component.voice.VoiceWaveView;

public final class FragmentDialogChatRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatDetailInputArea;

  @NonNull
  public final FrameLayout flFunctionArea;

  @NonNull
  public final FrameLayout flTrash;

  @NonNull
  public final ImageView ivLooseSendCoverBg;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final W6sIconicImageView ivTrash;

  @NonNull
  public final RelativeLayout rlContentTop;

  @NonNull
  public final RelativeLayout rlHandleLooseSendArea;

  /**
   * This is not looked up by id. bind stores the root itself here, so it is always identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View vBottomLineChatInput;

  /**
   * This is a project-specific view type resolved by the same id lookup. The generic result of
   * findChildViewById is cast on assignment, so a layout that declares another type under this id
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final ChatDetailInputView vChatDetailInputInclude;

  @NonNull
  public final VoiceWaveView vInputVolume;

  @NonNull
  public final View vTopLineChatInput;

  private FragmentDialogChatRecordVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatDetailInputArea, @NonNull FrameLayout flFunctionArea,
      @NonNull FrameLayout flTrash, @NonNull ImageView ivLooseSendCoverBg,
      @NonNull ImageView ivRecord, @NonNull W6sIconicImageView ivTrash,
      @NonNull RelativeLayout rlContentTop, @NonNull RelativeLayout rlHandleLooseSendArea,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDuration, @NonNull AppCompatTextView tvTip,
      @NonNull View vBottomLineChatInput, @NonNull ChatDetailInputView vChatDetailInputInclude,
      @NonNull VoiceWaveView vInputVolume, @NonNull View vTopLineChatInput) {
    this.rootView = rootView;
    this.chatDetailInputArea = chatDetailInputArea;
    this.flFunctionArea = flFunctionArea;
    this.flTrash = flTrash;
    this.ivLooseSendCoverBg = ivLooseSendCoverBg;
    this.ivRecord = ivRecord;
    this.ivTrash = ivTrash;
    this.rlContentTop = rlContentTop;
    this.rlHandleLooseSendArea = rlHandleLooseSendArea;
    this.rlRoot = rlRoot;
    this.tvDuration = tvDuration;
    this.tvTip = tvTip;
    this.vBottomLineChatInput = vBottomLineChatInput;
    this.vChatDetailInputInclude = vChatDetailInputInclude;
    this.vInputVolume = vInputVolume;
    this.vTopLineChatInput = vTopLineChatInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChatRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout params derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChatRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes attachToRoot false even when attaching, so inflate returns the layout's own root
    // rather than the parent, and bind can cast it. The parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_dialog_chat_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChatRecordVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Labeled block: any break skips the return and lands on the exception below. The only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.chat_detail_input_area;
      LinearLayout chatDetailInputArea = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputArea == null) {
        break missingId;
      }

      id = R.id.flFunctionArea;
      FrameLayout flFunctionArea = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionArea == null) {
        break missingId;
      }

      id = R.id.flTrash;
      FrameLayout flTrash = ViewBindings.findChildViewById(rootView, id);
      if (flTrash == null) {
        break missingId;
      }

      id = R.id.ivLooseSendCoverBg;
      ImageView ivLooseSendCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLooseSendCoverBg == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTrash;
      W6sIconicImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.rlContentTop;
      RelativeLayout rlContentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlContentTop == null) {
        break missingId;
      }

      id = R.id.rlHandleLooseSendArea;
      RelativeLayout rlHandleLooseSendArea = ViewBindings.findChildViewById(rootView, id);
      if (rlHandleLooseSendArea == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so its id is never checked. A root that is not
      // a RelativeLayout throws ClassCastException here, after the first eight lookups have
      // already succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_chat_input;
      View vBottomLineChatInput = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineChatInput == null) {
        break missingId;
      }

      id = R.id.vChatDetailInputInclude;
      ChatDetailInputView vChatDetailInputInclude = ViewBindings.findChildViewById(rootView, id);
      if (vChatDetailInputInclude == null) {
        break missingId;
      }

      id = R.id.vInputVolume;
      VoiceWaveView vInputVolume = ViewBindings.findChildViewById(rootView, id);
      if (vInputVolume == null) {
        break missingId;
      }

      id = R.id.v_top_line_chat_input;
      View vTopLineChatInput = ViewBindings.findChildViewById(rootView, id);
      if (vTopLineChatInput == null) {
        break missingId;
      }

      // Every required view was found by this point, so the constructor receives no nulls, which
      // matches the @NonNull fields.
      return new FragmentDialogChatRecordVoiceBinding((RelativeLayout) rootView,
          chatDetailInputArea, flFunctionArea, flTrash, ivLooseSendCoverBg, ivRecord, ivTrash,
          rlContentTop, rlHandleLooseSendArea, rlRoot, tvDuration, tvTip, vBottomLineChatInput,
          vChatDetailInputInclude, vInputVolume, vTopLineChatInput);
    }
    // Example: if tvTip is absent, id was last set to R.id.tvTip, so the message names tvTip even
    // when later views such as vInputVolume are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
