/*
 * Wraps the discussion drag-header layout, which exposes no child views, only its RelativeLayout
 * root. Unlike its siblings, bind does no id lookups; it only rejects a null rootView before
 * casting it.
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

public final class ViewDiscussionDragHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewDiscussionDragHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionDragHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscussionDragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps the return value as the inflated root. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_discussion_drag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionDragHeaderBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the lookups that reject a bad root in the other bindings;
    // the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new ViewDiscussionDragHeaderBinding((RelativeLayout) rootView);
  }
}
