/*
 * Wraps the app shortcut layout. This binding exposes only the ConstraintLayout root and no child
 * views; inflate inflates R.layout.fragment_app_shortcut and bind wraps the result.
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

public final class FragmentAppShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAppShortcutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_app_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppShortcutBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit check is the only guard against
    // a null root. The exception is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAppShortcutBinding((ConstraintLayout) rootView);
  }
}
