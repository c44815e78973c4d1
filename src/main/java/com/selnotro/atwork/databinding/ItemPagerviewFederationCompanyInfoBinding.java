/*
 * Binds the item_pagerview_federation_company_info layout, whose LinearLayout root is the only
 * view exposed. bind does no child lookups; it checks for null and then uses the root as both
 * rootView and tabItemLayout.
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

/**
 * Both fields refer to the same LinearLayout instance.
 */
public final class ItemPagerviewFederationCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabItemLayout;

  private ItemPagerviewFederationCompanyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabItemLayout) {
    this.rootView = rootView;
    this.tabItemLayout = tabItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerviewFederationCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView; the root is inflated unattached
   * either way.
   */
  @NonNull
  public static ItemPagerviewFederationCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pagerview_federation_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerviewFederationCompanyInfoBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView, rather than
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException; there is no
    // missing-view error path.
    LinearLayout tabItemLayout = (LinearLayout) rootView;

    return new ItemPagerviewFederationCompanyInfoBinding((LinearLayout) rootView, tabItemLayout);
  }
}
