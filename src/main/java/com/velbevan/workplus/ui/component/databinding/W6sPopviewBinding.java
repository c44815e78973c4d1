/*
 * Binds the w6s_popview layout, whose only bound view is its LinearLayout root, exposed both
 * through getRoot() and as popViewContainer. inflate builds the tree and passes its root to bind,
 * which needs no child lookups.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevan.workplus.ui.component.R;

public final class W6sPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popViewContainer;

  private W6sPopviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popViewContainer) {
    this.rootView = rootView;
    this.popViewContainer = popViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W6sPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W6sPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w6s_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W6sPopviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check, and it rejects a null root before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popViewContainer is the root itself, so both fields hold the same object.
    LinearLayout popViewContainer = (LinearLayout) rootView;

    return new W6sPopviewBinding((LinearLayout) rootView, popViewContainer);
  }
}
