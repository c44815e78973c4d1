/*
 * Binds a pop-up with a URL input field and a submit label inside a FrameLayout root. Inflation
 * ends in bind, which finds et_input_url, reuses the root itself as flRoot, then finds tv_submit.
 * The first absent id aborts with a NullPointerException that names it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponetBingUrlTranslatePopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInputUrl;

  /**
   * Same object as the root returned by getRoot. It is taken by cast rather than by id lookup, so
   * it is never reported missing.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvSubmit;

  private ComponetBingUrlTranslatePopViewBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etInputUrl, @NonNull FrameLayout flRoot, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInputUrl = etInputUrl;
    this.flRoot = flRoot;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetBingUrlTranslatePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetBingUrlTranslatePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.componet_bing_url_translate_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetBingUrlTranslatePopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input_url;
      EditText etInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (etInputUrl == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a wrong root type shows up as
      // ClassCastException only after et_input_url was found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ComponetBingUrlTranslatePopViewBinding((FrameLayout) rootView, etInputUrl, flRoot,
          tvSubmit);
    }
    // Example: if tv_submit is absent, id still holds R.id.tv_submit, and the message ends with
    // id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
