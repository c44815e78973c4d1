/*
 * Binds view_favorite_selector, whose root view is the favoriteToggle CheckBox itself, so bind
 * only checks for null and casts.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewFavoriteSelectorBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox favoriteToggle;

  private ViewFavoriteSelectorBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox favoriteToggle) {
    this.rootView = rootView;
    this.favoriteToggle = favoriteToggle;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_favorite_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteSelectorBinding bind(@NonNull View rootView) {
    // Without a child lookup there is no ID to report, so a null root fails with a message that is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException here.
    CheckBox favoriteToggle = (CheckBox) rootView;

    // Passes the one CheckBox twice, so getRoot() and favoriteToggle always refer to the same
    // view.
    return new ViewFavoriteSelectorBinding(favoriteToggle, favoriteToggle);
  }
}
