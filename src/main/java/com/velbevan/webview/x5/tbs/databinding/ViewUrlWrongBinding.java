/*
 * Wraps the view_url_wrong layout, whose root is a LinearLayout and which exposes no child views,
 * so the binding carries only the root. inflate ends in bind, which needs no id lookups.
 */
package com.velbevan.webview.x5.tbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevan.webview.x5.tbs.R;

public final class ViewUrlWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewUrlWrongBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUrlWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUrlWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_url_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUrlWrongBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null root into a
    // NullPointerException named "rootView" before the cast. A root that is not a LinearLayout
    // fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewUrlWrongBinding((LinearLayout) rootView);
  }
}
