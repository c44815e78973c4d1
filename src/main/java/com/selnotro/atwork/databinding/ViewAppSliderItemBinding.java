/*
 * Binds the view_app_slider_item layout: a ConstraintLayout root holding an
 * AppCategoryRecyclerview and a MediumBoldTextView. The layout uses snake_case ids
 * (rv_category_item, tv_all_category) that map to the camelCase fields rvCategoryItem and
 * tvAllCategory. Inflation always goes through bind, which resolves both children in order and
 * either returns a complete holder or throws.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.app.component.AppCategoryRecyclerview;

public final class ViewAppSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's own AppCategoryRecyclerview, so the widget declared in the layout must
   * be that class for callers to use it through this field.
   */
  @NonNull
  public final AppCategoryRecyclerview rvCategoryItem;

  @NonNull
  public final MediumBoldTextView tvAllCategory;

  private ViewAppSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCategoryRecyclerview rvCategoryItem,
      @NonNull MediumBoldTextView tvAllCategory) {
    this.rootView = rootView;
    this.rvCategoryItem = rvCategoryItem;
    this.tvAllCategory = tvAllCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, when given, is used for layout params, and it
    // is added to afterwards only on request.
    View root = inflater.inflate(R.layout.view_app_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSliderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The view is found by the layout's snake_case id; the assignment to id comes first so a
      // failed lookup reports rv_category_item.
      id = R.id.rv_category_item;
      AppCategoryRecyclerview rvCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryItem == null) {
        break missingId;
      }

      // This lookup is reached only when rv_category_item was found, so a missing tv_all_category
      // is reported only after the first child is confirmed present.
      id = R.id.tv_all_category;
      MediumBoldTextView tvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type fails
      // with ClassCastException, not NullPointerException.
      return new ViewAppSliderItemBinding((ConstraintLayout) rootView, rvCategoryItem,
          tvAllCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
