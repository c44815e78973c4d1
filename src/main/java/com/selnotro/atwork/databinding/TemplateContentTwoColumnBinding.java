/*
 * Binds a two-column template layout, a LinearLayout with a left and a right content text view, to
 * typed fields. The inflate overloads lead into bind, which looks up the left view and then the
 * right one. The object is built only if both exist. Otherwise the exception names whichever id
 * was checked first and missing.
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

public final class TemplateContentTwoColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateContentLeft;

  @NonNull
  public final TextView templateContentRight;

  private TemplateContentTwoColumnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateContentLeft, @NonNull TextView templateContentRight) {
    this.rootView = rootView;
    this.templateContentLeft = templateContentLeft;
    this.templateContentRight = templateContentRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateContentTwoColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateContentTwoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; adding the view is left to the attachToParent
    // check.
    View root = inflater.inflate(R.layout.template_content_two_column, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateContentTwoColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Left is checked before right, so when both are absent the message names
    // template_content_left.
    missingId: {
      id = R.id.template_content_left;
      TextView templateContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (templateContentLeft == null) {
        break missingId;
      }

      id = R.id.template_content_right;
      TextView templateContentRight = ViewBindings.findChildViewById(rootView, id);
      if (templateContentRight == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of any other type throws ClassCastException
      // instead of returning.
      return new TemplateContentTwoColumnBinding((LinearLayout) rootView, templateContentLeft,
          templateContentRight);
    }
    // If only the right column is missing, id is R.id.template_content_right when control
    // reaches here, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
