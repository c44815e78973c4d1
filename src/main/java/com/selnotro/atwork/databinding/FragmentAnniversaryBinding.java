/*
 * Binds the fragment_anniversary layout, whose only bound view is the root RelativeLayout itself,
 * so bind performs no child lookups.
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

public final class FragmentAnniversaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from its one argument.
   */
  @NonNull
  public final RelativeLayout vRootView;

  private FragmentAnniversaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout vRootView) {
    this.rootView = rootView;
    this.vRootView = vRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnniversaryBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null argument would pass the casts below
    // and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RelativeLayout vRootView = (RelativeLayout) rootView;

    return new FragmentAnniversaryBinding((RelativeLayout) rootView, vRootView);
  }
}
