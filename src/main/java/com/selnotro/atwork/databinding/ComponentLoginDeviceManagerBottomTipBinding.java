/*
 * Binds R.layout.component_login_device_manager_bottom_tip, whose root is a FrameLayout. No child
 * views are looked up, so binding comes down to a null check and a cast of the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentLoginDeviceManagerBottomTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ComponentLoginDeviceManagerBottomTipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoginDeviceManagerBottomTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoginDeviceManagerBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below, so inflate returns
    // the root itself.
    View root = inflater.inflate(R.layout.component_login_device_manager_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLoginDeviceManagerBottomTipBinding bind(@NonNull View rootView) {
    // Checked at runtime despite @NonNull; a root that is not a FrameLayout fails instead with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentLoginDeviceManagerBottomTipBinding((FrameLayout) rootView);
  }
}
