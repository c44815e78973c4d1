/*
 * Wraps a layout that has no required children, only a FrameLayout root. inflate builds the tree
 * from R.layout.component_workbench_unknown_card and passes it to bind, which checks for null and
 * casts. The binding exists so this layout can be handled like the other card bindings through
 * getRoot.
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

public final class ComponentWorkbenchUnknownCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ComponentWorkbenchUnknownCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchUnknownCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchUnknownCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent shapes LayoutParams only, and an attach needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_workbench_unknown_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchUnknownCardBinding bind(@NonNull View rootView) {
    // The only check, since there are no child ids to resolve; a null root throws despite the
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ComponentWorkbenchUnknownCardBinding((FrameLayout) rootView);
  }
}
