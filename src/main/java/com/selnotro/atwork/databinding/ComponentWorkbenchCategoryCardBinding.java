/*
 * Wraps the workbench category card layout, whose LinearLayout root holds a right-hand area, a
 * category TabLayout, two WorkbenchCustomTextOrIconView slots and an AdjustHeightViewPager, and
 * exposes each as a typed final field. Both inflate overloads lead to bind. bind looks up every
 * child by resource id once and passes them to the private constructor, so callers never repeat
 * view lookups. A binding is either complete or never created, because bind throws as soon as one
 * required view is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCustomTextOrIconView;
import com.google.android.material.tabs.TabLayout;

public final class ComponentWorkbenchCategoryCardBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it so the caller
   * can attach or show the whole card.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRightArea;

  @NonNull
  public final TabLayout tabLayoutCategory;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView00;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView01;

  @NonNull
  public final AdjustHeightViewPager vpCategoryCards;

  private ComponentWorkbenchCategoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRightArea, @NonNull TabLayout tabLayoutCategory,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView00,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView01,
      @NonNull AdjustHeightViewPager vpCategoryCards) {
    this.rootView = rootView;
    this.llRightArea = llRightArea;
    this.tabLayoutCategory = tabLayoutCategory;
    this.vWorkbenchCustomTextOrIconView00 = vWorkbenchCustomTextOrIconView00;
    this.vWorkbenchCustomTextOrIconView01 = vWorkbenchCustomTextOrIconView01;
    this.vpCategoryCards = vpCategoryCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. Inflating with attach true would return the parent rather than the card
    // root, so bind would receive the wrong view. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.component_workbench_category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCategoryCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so an early exit leaves it on the first view not
    // found. For example, if llRightArea is present but tabLayoutCategory is not, the message
    // names tabLayoutCategory.
    int id;
    missingId: {
      id = R.id.llRightArea;
      LinearLayout llRightArea = ViewBindings.findChildViewById(rootView, id);
      if (llRightArea == null) {
        break missingId;
      }

      id = R.id.tabLayoutCategory;
      TabLayout tabLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategory == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCustomTextOrIconView00;
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView00 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCustomTextOrIconView00 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCustomTextOrIconView01;
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView01 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCustomTextOrIconView01 == null) {
        break missingId;
      }

      id = R.id.vpCategoryCards;
      AdjustHeightViewPager vpCategoryCards = ViewBindings.findChildViewById(rootView, id);
      if (vpCategoryCards == null) {
        break missingId;
      }

      return new ComponentWorkbenchCategoryCardBinding((LinearLayout) rootView, llRightArea,
          tabLayoutCategory, vWorkbenchCustomTextOrIconView00, vWorkbenchCustomTextOrIconView01,
          vpCategoryCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
