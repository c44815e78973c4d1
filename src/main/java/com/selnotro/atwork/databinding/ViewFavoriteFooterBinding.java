/*
 * Binds the view_favorite_footer layout, whose root is itself the favoriteCostView TextView, so
 * bind needs no child lookup and only checks for null and casts.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewFavoriteFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView favoriteCostView;

  private ViewFavoriteFooterBinding(@NonNull TextView rootView,
      @NonNull TextView favoriteCostView) {
    this.rootView = rootView;
    this.favoriteCostView = favoriteCostView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_favorite_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteFooterBinding bind(@NonNull View rootView) {
    // With no child lookup there is no view ID to report, so a null root fails with a message that
    // names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView favoriteCostView = (TextView) rootView;

    // The same object fills both rootView and favoriteCostView, so getRoot() and favoriteCostView
    // always return one view.
    return new ViewFavoriteFooterBinding(favoriteCostView, favoriteCostView);
  }
}
