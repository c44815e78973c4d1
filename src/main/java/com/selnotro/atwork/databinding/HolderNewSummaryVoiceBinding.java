/*
 * Binds the views of the holder_new_summary_voice layout to typed final fields: a LinearLayout
 * root with an avatar, a voice dot, an unread dot, a voice text, two title texts and a header.
 * Callers either inflate the layout, which then calls bind, or pass an existing root straight to
 * bind. bind resolves the seven children in order, building the binding only when all are present.
 * Otherwise it throws with the resource name of the first one missing.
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

public final class HolderNewSummaryVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView chatVoiceDot;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final RelativeLayout vHeaderView;

  /**
   * Reachable only from bind, which has already guaranteed that every argument is non-null.
   */
  private HolderNewSummaryVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull ImageView chatVoiceDot,
      @NonNull ImageView ivMessageUnreadDot, @NonNull TextView tvTitleNTime,
      @NonNull MediumBoldTextView tvTitleName, @NonNull TextView tvVoice,
      @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatVoiceDot = chatVoiceDot;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.tvTitleNTime = tvTitleNTime;
    this.tvTitleName = tvTitleName;
    this.tvVoice = tvVoice;
    this.vHeaderView = vHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root's layout params are then
    // left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching, if wanted, is done by the addView call
    // below. A given parent is still used to build layout params.
    View root = inflater.inflate(R.layout.holder_new_summary_voice, parent, false);
    // A true flag with a null parent fails at parent.addView, so callers pairing true with a
    // parent must pass a real one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.chat_item_avatar;
      // Each lookup sets id before searching, so that at any break id names exactly the view that
      // was not found.
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_voice_dot;
      ImageView chatVoiceDot = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceDot == null) {
        break missingId;
      }

      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
        break missingId;
      }

      id = R.id.tvTitleNTime;
      TextView tvTitleNTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      MediumBoldTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.vHeaderView;
      RelativeLayout vHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new HolderNewSummaryVoiceBinding((LinearLayout) rootView, chatItemAvatar, chatVoiceDot,
          ivMessageUnreadDot, tvTitleNTime, tvTitleName, tvVoice, vHeaderView);
    }
    // For example, if only tvVoice is absent, id is R.id.tvVoice here, and the exception message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
