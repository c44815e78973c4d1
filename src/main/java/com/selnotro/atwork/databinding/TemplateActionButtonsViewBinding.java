/*
 * Binds a row of three action entries, each a LinearLayout paired with its own TextView label, to
 * typed fields. Callers either inflate it through the inflate overloads, which end in bind, or
 * bind an existing root. bind resolves the six children in pairs, each container followed by its
 * text, and builds the object only when all are found. On the first gap it throws with that view's
 * resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class TemplateActionButtonsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout action1;

  @NonNull
  public final TextView action1Text;

  @NonNull
  public final LinearLayout action2;

  @NonNull
  public final TextView action2Text;

  @NonNull
  public final LinearLayout action3;

  @NonNull
  public final TextView action3Text;

  private TemplateActionButtonsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout action1, @NonNull TextView action1Text, @NonNull LinearLayout action2,
      @NonNull TextView action2Text, @NonNull LinearLayout action3,
      @NonNull TextView action3Text) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action1Text = action1Text;
    this.action2 = action2;
    this.action2Text = action2Text;
    this.action3 = action3;
    this.action3Text = action3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateActionButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateActionButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done separately so it stays under
    // attachToParent's control.
    View root = inflater.inflate(R.layout.template_action_buttons_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateActionButtonsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run action1, action1_text, action2 and so on; breaking out keeps the id of the first
    // failure for the message below.
    missingId: {
      id = R.id.action1;
      LinearLayout action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action1_text;
      TextView action1Text = ViewBindings.findChildViewById(rootView, id);
      if (action1Text == null) {
        break missingId;
      }

      id = R.id.action2;
      LinearLayout action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action2_text;
      TextView action2Text = ViewBindings.findChildViewById(rootView, id);
      if (action2Text == null) {
        break missingId;
      }

      id = R.id.action3;
      LinearLayout action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action3_text;
      TextView action3Text = ViewBindings.findChildViewById(rootView, id);
      if (action3Text == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout rooted in another view type throws
      // ClassCastException here.
      return new TemplateActionButtonsViewBinding((LinearLayout) rootView, action1, action1Text,
          action2, action2Text, action3, action3Text);
    }
    // For example, if action2_text is missing, the first three lookups succeed, id stays at
    // R.id.action2_text, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
