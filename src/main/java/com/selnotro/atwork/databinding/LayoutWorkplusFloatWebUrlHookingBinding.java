/*
 * Binds the floating web URL hooking button, a FrameLayout root with one ImageView, and exposes
 * the root a second time as rlRoot. inflate creates the layout, attaches it only on request, and
 * passes the root to bind, which finds the ImageView or throws.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class LayoutWorkplusFloatWebUrlHookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFloat;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout rlRoot;

  private LayoutWorkplusFloatWebUrlHookingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFloat, @NonNull FrameLayout rlRoot) {
    this.rootView = rootView;
    this.ivFloat = ivFloat;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkplusFloatWebUrlHookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkplusFloatWebUrlHookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_workplus_float_web_url_hooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkplusFloatWebUrlHookingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The only child lookup, so a failure here is always the iv_float id.
      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here.
      FrameLayout rlRoot = (FrameLayout) rootView;

      return new LayoutWorkplusFloatWebUrlHookingBinding((FrameLayout) rootView, ivFloat, rlRoot);
    }
    // id holds R.id.iv_float, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
