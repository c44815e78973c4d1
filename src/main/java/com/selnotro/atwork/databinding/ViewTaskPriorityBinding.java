/*
 * Binds view_task_priority, whose ConstraintLayout root exposes no child views by id, so the
 * binding holds only the root. inflate creates the layout, and bind wraps whatever view it is
 * given after a null check and a cast.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewTaskPriorityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewTaskPriorityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskPriorityBinding bind(@NonNull View rootView) {
    // With no child to look up, this explicit check is the only failure path before the cast: a
    // null root throws NullPointerException with message "rootView", and a root that is not a
    // ConstraintLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTaskPriorityBinding((ConstraintLayout) rootView);
  }
}
