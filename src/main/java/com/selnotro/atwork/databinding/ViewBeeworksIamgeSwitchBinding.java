/*
 * Binds the view_beeworks_iamge_switch layout, a FrameLayout root holding a
 * WrapContentHeightViewPager and a CircleIndicator. Its view ids are beeworks_image_switcher and
 * beeworks_image_switcher_indicator, exposed as beeworksImageSwitcher and
 * beeworksImageSwitcherIndicator. bind checks the pager first, then the indicator, and builds the
 * holder only when both exist.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.viewPager.WrapContentHeightViewPager;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.beeworks.CircleIndicator;

public final class ViewBeeworksIamgeSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same widget type as the pager in the grid binding, but it is a separate view in a
   * different layout.
   */
  @NonNull
  public final WrapContentHeightViewPager beeworksImageSwitcher;

  @NonNull
  public final CircleIndicator beeworksImageSwitcherIndicator;

  /**
   * The parameter order (pager, then indicator) is the reverse of the grid binding's constructor,
   * so callers must not assume a shared order.
   */
  private ViewBeeworksIamgeSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull WrapContentHeightViewPager beeworksImageSwitcher,
      @NonNull CircleIndicator beeworksImageSwitcherIndicator) {
    this.rootView = rootView;
    this.beeworksImageSwitcher = beeworksImageSwitcher;
    this.beeworksImageSwitcherIndicator = beeworksImageSwitcherIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeeworksIamgeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves nothing attached, and the root's layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeeworksIamgeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is spelled iamge while the view ids use image; each name must match its
    // resource exactly.
    View root = inflater.inflate(R.layout.view_beeworks_iamge_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeeworksIamgeSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The pager is looked up first, so it is the one named when both children are missing.
      id = R.id.beeworks_image_switcher;
      WrapContentHeightViewPager beeworksImageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (beeworksImageSwitcher == null) {
        break missingId;
      }

      // Reached only when the pager exists; a break here leaves id on the indicator.
      id = R.id.beeworks_image_switcher_indicator;
      CircleIndicator beeworksImageSwitcherIndicator = ViewBindings.findChildViewById(rootView, id);
      if (beeworksImageSwitcherIndicator == null) {
        break missingId;
      }

      // Both children are non-null here, so the only remaining failure is a root that is not a
      // FrameLayout.
      return new ViewBeeworksIamgeSwitchBinding((FrameLayout) rootView, beeworksImageSwitcher,
          beeworksImageSwitcherIndicator);
    }
    // id holds the last id assigned before the break, so the message names the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
