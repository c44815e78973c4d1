/*
 * Binds view_url_wrong, a LinearLayout root with no child views bound by id, so the binding
 * carries only the root returned by getRoot. Either inflate overload inflates the layout and wraps
 * its root through bind.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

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
    // No child lookup can fail, so this null check is the only guard: a null root throws
    // NullPointerException("rootView"), and a root that is not a LinearLayout throws
    // ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewUrlWrongBinding((LinearLayout) rootView);
  }
}
