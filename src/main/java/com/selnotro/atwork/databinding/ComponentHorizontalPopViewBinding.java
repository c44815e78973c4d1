/*
 * Binds R.layout.component_horizontal_pop_view, whose root is a RelativeLayout, and exposes only
 * that root because no child views are looked up.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentHorizontalPopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ComponentHorizontalPopViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHorizontalPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHorizontalPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens separately, so inflate returns
    // the root itself.
    View root = inflater.inflate(R.layout.component_horizontal_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHorizontalPopViewBinding bind(@NonNull View rootView) {
    // Checked at runtime despite @NonNull; a null root fails here with the message rootView,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentHorizontalPopViewBinding((RelativeLayout) rootView);
  }
}
