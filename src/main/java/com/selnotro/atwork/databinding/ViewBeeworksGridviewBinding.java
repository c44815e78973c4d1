/*
 * Binds the view_beeworks_gridview layout, a FrameLayout root that holds a CircleIndicator and a
 * WrapContentHeightViewPager. The snake_case ids grid_indicator and grid_view_pager map to the
 * fields gridIndicator and gridViewPager. Inflation always ends in bind, which resolves the
 * indicator first and the pager second, then stores both with the root in final fields.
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

public final class ViewBeeworksGridviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator gridIndicator;

  /**
   * Stored in a field separate from the indicator; this holder does not link the two.
   */
  @NonNull
  public final WrapContentHeightViewPager gridViewPager;

  private ViewBeeworksGridviewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator gridIndicator,
      @NonNull WrapContentHeightViewPager gridViewPager) {
    this.rootView = rootView;
    this.gridIndicator = gridIndicator;
    this.gridViewPager = gridViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeeworksGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeeworksGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps bind working on this layout's root; the parent, if any, only
    // supplies layout params until it is added to below.
    View root = inflater.inflate(R.layout.view_beeworks_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeeworksGridviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so when both children are missing the exception names grid_indicator and
      // the pager is never searched.
      id = R.id.grid_indicator;
      CircleIndicator gridIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gridIndicator == null) {
        break missingId;
      }

      // Reached only after the indicator was found; a break here reports grid_view_pager.
      id = R.id.grid_view_pager;
      WrapContentHeightViewPager gridViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ViewBeeworksGridviewBinding((FrameLayout) rootView, gridIndicator, gridViewPager);
    }
    // getResourceName converts the failing id to its package:type/name form, so the message shows
    // a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
