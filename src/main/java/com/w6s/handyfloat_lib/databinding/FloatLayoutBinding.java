/*
 * Wraps the float_layout view tree, whose root is itself an ActivityFloatingView, and exposes that
 * one view both as the root and as floatingView. Both inflate overloads end in bind, which only
 * casts the root because there are no child views to look up.
 */
package com.w6s.handyfloat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.w6s.handyfloat.component.ActivityFloatingView;
import com.w6s.handyfloat_lib.R;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final ActivityFloatingView rootView;

  @NonNull
  public final ActivityFloatingView floatingView;

  private FloatLayoutBinding(@NonNull ActivityFloatingView rootView,
      @NonNull ActivityFloatingView floatingView) {
    this.rootView = rootView;
    this.floatingView = floatingView;
  }

  @Override
  @NonNull
  public ActivityFloatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets parent supply
    // layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of any other type throws ClassCastException
    // here.
    ActivityFloatingView floatingView = (ActivityFloatingView) rootView;

    return new FloatLayoutBinding((ActivityFloatingView) rootView, floatingView);
  }
}
