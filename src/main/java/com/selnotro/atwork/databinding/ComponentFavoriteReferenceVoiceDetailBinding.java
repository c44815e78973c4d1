/*
 * Binds the voice detail layout to typed view fields so callers can set the duration, voice icon,
 * reply and title without their own lookups. inflate builds the tree from
 * R.layout.component_favorite_reference_voice_detail and passes it to bind. bind checks the
 * required children in field order and throws with the name of the first missing one. Otherwise it
 * returns a holder whose llChatLeftContent and getRoot() are one and the same view.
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

public final class ComponentFavoriteReferenceVoiceDetailBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final FrameLayout flVoiceBg;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Assigned from the cast root in bind, so it is not a separate child and holds the same object
   * as rootView.
   */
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

  private ComponentFavoriteReferenceVoiceDetailBinding(@NonNull ForegroundLinearLayout rootView,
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
  public static ComponentFavoriteReferenceVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteReferenceVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the root is returned and can be cast; when attachToParent
    // is true the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_favorite_reference_voice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteReferenceVoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before checking, so after a break id names the first absent view; if
    // flVoiceBg is present but ivVoice is not, the message names ivVoice.
    missingId: {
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

      // The cast can throw ClassCastException after flVoiceBg and ivVoice are found if the layout
      // root is some other type.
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

      // The resource entry here is v_divider, not vDivider as in the other favourite-reference
      // bindings, so the layout must declare exactly this id for bind to succeed.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ComponentFavoriteReferenceVoiceDetailBinding((ForegroundLinearLayout) rootView,
          flVoiceBg, ivVoice, llChatLeftContent, tvDuration, tvReply, tvTitle, vDivider);
    }
    // Converts the failing id to its resource name so the exception identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
