/*
 * Wraps the divider layout, whose root is itself an ImageView with no children, so no id lookups
 * are needed. inflate builds R.layout.view_common_divider, and bind only checks for null and
 * casts.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewCommonDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView vCommonDivider;

  private ViewCommonDividerBinding(@NonNull ImageView rootView,
      @NonNull ImageView vCommonDivider) {
    this.rootView = rootView;
    this.vCommonDivider = vCommonDivider;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonDividerBinding bind(@NonNull View rootView) {
    // Stands in for the missing-view error of bindings with children; apart from a root that is
    // not an ImageView, it is the only way bind fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vCommonDivider and getRoot() return the same ImageView, since the layout has only the one
    // view.
    ImageView vCommonDivider = (ImageView) rootView;

    return new ViewCommonDividerBinding((ImageView) rootView, vCommonDivider);
  }
}
