/*
 * Wraps a layout whose only referenced view is its LinearLayout root. Both inflate overloads and
 * bind end in the private constructor that stores that root, and getRoot returns it.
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

public final class FragmentFavoriteByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFavoriteByTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself comes back; addView attaches it only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteByTypeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only failures are this explicit null
    // check and the LinearLayout cast below, which rejects any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFavoriteByTypeBinding((LinearLayout) rootView);
  }
}
