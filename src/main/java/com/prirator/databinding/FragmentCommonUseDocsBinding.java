/*
 * Wraps the fragment_common_use_docs layout and exposes only its RelativeLayout root, with no
 * child fields. Callers either inflate, optionally attaching to a parent, or bind a view that is
 * already inflated.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirator.R;

public final class FragmentCommonUseDocsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentCommonUseDocsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonUseDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonUseDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_use_docs, parent, false);
    // Attaching needs a non-null parent; with a null parent and a true flag, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonUseDocsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so bind fails only on a null root or on a root that is not a
    // RelativeLayout.
    return new FragmentCommonUseDocsBinding((RelativeLayout) rootView);
  }
}
