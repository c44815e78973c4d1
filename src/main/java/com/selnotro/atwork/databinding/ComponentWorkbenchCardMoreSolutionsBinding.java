/*
 * Binds the more-solutions layout, whose FrameLayout root is also exposed as flMoreSolutions. bind
 * needs only a non-null FrameLayout and performs no child lookups, so it cannot fail on missing
 * IDs.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchCardMoreSolutionsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flMoreSolutions;

  private ComponentWorkbenchCardMoreSolutionsBinding(FrameLayout rootView,
      FrameLayout flMoreSolutions) {
    this.rootView = rootView;
    this.flMoreSolutions = flMoreSolutions;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchCardMoreSolutionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchCardMoreSolutionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_card_more_solutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchCardMoreSolutionsBinding bind(View rootView) {
    // Null is reported as a NullPointerException with the message "rootView", the same exception
    // type the other bindings use for missing views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of another type throws ClassCastException at
    // this cast.
    FrameLayout flMoreSolutions = (FrameLayout) rootView;

    return new ComponentWorkbenchCardMoreSolutionsBinding((FrameLayout) rootView, flMoreSolutions);
  }
}
