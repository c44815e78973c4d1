/*
 * Wraps the view_group_text_recognition layout, whose root is itself a FlowLayout with no bound
 * children. bind does no child lookup. The root view is exposed both through getRoot and through
 * viewGroupTextRecognition, which are the same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class ViewGroupTextRecognitionBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout viewGroupTextRecognition;

  private ViewGroupTextRecognitionBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout viewGroupTextRecognition) {
    this.rootView = rootView;
    this.viewGroupTextRecognition = viewGroupTextRecognition;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_text_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupTextRecognitionBinding bind(@NonNull View rootView) {
    // Checks for null despite the annotation, so a null root fails here with the message
    // "rootView" and not on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a FlowLayout.
    FlowLayout viewGroupTextRecognition = (FlowLayout) rootView;

    return new ViewGroupTextRecognitionBinding((FlowLayout) rootView, viewGroupTextRecognition);
  }
}
