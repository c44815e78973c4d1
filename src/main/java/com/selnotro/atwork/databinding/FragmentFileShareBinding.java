/*
 * Binds the fragment_file_share layout, which exposes no child views, only its ConstraintLayout
 * root; inflate creates the tree and bind wraps it after a null check.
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

public final class FragmentFileShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFileShareBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileShareBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only guard on rootView. The cast
    // below still requires the root to be a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFileShareBinding((ConstraintLayout) rootView);
  }
}
