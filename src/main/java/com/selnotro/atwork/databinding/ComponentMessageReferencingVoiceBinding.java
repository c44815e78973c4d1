/*
 * Binds the voice referencing layout, a LinearLayout containing a background frame, a voice icon,
 * a duration text and a title, to final typed fields. inflate produces the tree from the layout
 * resource and forwards it to bind, which checks the four children in a fixed order before
 * building the object. When any is absent the first missing one is reported and no binding is
 * returned; otherwise all fields are guaranteed present.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentMessageReferencingVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the lifetime of the binding; bind refuses to build an instance without it.
   */
  @NonNull
  public final FrameLayout flVoiceBg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private ComponentMessageReferencingVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVoiceBg, @NonNull ImageView ivVoice, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flVoiceBg = flVoiceBg;
    this.ivVoice = ivVoice;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and layout parameters to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_message_referencing_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.flVoiceBg;
      FrameLayout flVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceBg == null) {
        break missingId;
      }

      // Checked second: if flVoiceBg is also missing, the loop never gets here and only flVoiceBg
      // is reported.
      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; another type throws
      // ClassCastException.
      return new ComponentMessageReferencingVoiceBinding((LinearLayout) rootView, flVoiceBg,
          ivVoice, tvDuration, tvTitle);
    }
    // The message uses the full resource name of id rather than the raw integer, so the failing
    // view can be identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
