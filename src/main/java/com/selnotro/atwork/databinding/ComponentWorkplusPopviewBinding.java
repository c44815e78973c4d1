/*
 * Binds a layout whose root LinearLayout is itself the pop-up container. There are no child
 * lookups, so bind can never report a missing id. The private root and the public popViewContainer
 * point to the same view, so anything added to the container goes straight into the root.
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

public final class ComponentWorkplusPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popViewContainer;

  private ComponentWorkplusPopviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popViewContainer) {
    this.rootView = rootView;
    this.popViewContainer = popViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkplusPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkplusPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workplus_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkplusPopviewBinding bind(@NonNull View rootView) {
    // This explicit guard stands in for the missing-id path. A null root fails here with the
    // message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, since no id lookup happens first.
    LinearLayout popViewContainer = (LinearLayout) rootView;

    return new ComponentWorkplusPopviewBinding((LinearLayout) rootView, popViewContainer);
  }
}
