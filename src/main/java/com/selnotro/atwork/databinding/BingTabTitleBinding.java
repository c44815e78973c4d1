/*
 * Binds the bing_tab_title layout: a ConstraintLayout root holding two TextViews, bingUnreadNum
 * and tvBingTabTitle. bind checks bingUnreadNum first and tvBingTabTitle second, so if both are
 * absent, the exception names bingUnreadNum.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class BingTabTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bingUnreadNum;

  @NonNull
  public final TextView tvBingTabTitle;

  private BingTabTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bingUnreadNum,
      @NonNull TextView tvBingTabTitle) {
    this.rootView = rootView;
    this.bingUnreadNum = bingUnreadNum;
    this.tvBingTabTitle = tvBingTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent; the root is
   * added afterwards only on request, and a null parent then fails in addView.
   */
  @NonNull
  public static BingTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bing_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingTabTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bingUnreadNum;
      TextView bingUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (bingUnreadNum == null) {
        break missingId;
      }

      id = R.id.tvBingTabTitle;
      TextView tvBingTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBingTabTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, after both lookups, so a root of another type
      // throws ClassCastException here.
      return new BingTabTitleBinding((ConstraintLayout) rootView, bingUnreadNum, tvBingTabTitle);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
