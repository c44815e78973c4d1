/*
 * Binds the views of the referenced-voice item layout: a voice icon on a background frame, a
 * duration text, a reply, a title and a divider, all under a ForegroundLinearLayout root. inflate
 * loads the layout, optionally attaches it, and hands the root to bind. bind checks every required
 * child and builds the binding or throws. As in the other reference layouts, llChatLeftContent and
 * the private rootView are the same view, so changing one changes what getRoot returns.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailReferenceVoiceBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final FrameLayout flVoiceBg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceVoiceBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull FrameLayout flVoiceBg, @NonNull ImageView ivVoice,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull TextView tvDuration,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flVoiceBg = flVoiceBg;
    this.ivVoice = ivVoice;
    this.llChatLeftContent = llChatLeftContent;
    this.tvDuration = tvDuration;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the view themselves; the root is inflated with no parent,
    // so it has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to inflate: that keeps the returned view the item
    // root, which bind needs to cast and search. Setting attachToParent to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceVoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Children are looked up in the order flVoiceBg, ivVoice, tvDuration, tvReply, tvTitle,
      // divider. The first null breaks out, and id still holds that view's id for the exception.
      id = R.id.flVoiceBg;
      FrameLayout flVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceBg == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root itself, not a child, so no id is recorded; a root that is not a
      // ForegroundLinearLayout throws ClassCastException here.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This layout's divider is looked up under the id v_divider, although the field is vDivider.
      // Renaming that id in the layout would make every bind of this layout throw.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailReferenceVoiceBinding((ForegroundLinearLayout) rootView,
          flVoiceBg, ivVoice, llChatLeftContent, tvDuration, tvReply, tvTitle, vDivider);
    }
    // The resource name makes the error readable, for example "<package>:id/tvDuration" when the
    // duration text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
