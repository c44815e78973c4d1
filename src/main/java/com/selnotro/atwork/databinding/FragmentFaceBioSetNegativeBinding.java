/*
 * Wraps the fragment_face_bio_set_negative layout; the binding exposes only its FrameLayout root
 * and no child views.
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

public final class FragmentFaceBioSetNegativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFaceBioSetNegativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBioSetNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBioSetNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only supplies LayoutParams, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_bio_set_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBioSetNegativeBinding bind(@NonNull View rootView) {
    // No child lookups happen here. The only checks are this explicit null test, which throws with
    // the message rootView, and the cast below, which requires a FrameLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFaceBioSetNegativeBinding((FrameLayout) rootView);
  }
}
