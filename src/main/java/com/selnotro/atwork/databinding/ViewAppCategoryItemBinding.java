/*
 * Binds the view_app_category_item layout, a ConstraintLayout root with one TextView,
 * tvAppCategory. The inflate overloads inflate the layout and then call bind, which resolves that
 * single child and builds the immutable holder; if the child is absent, bind throws instead of
 * returning a partial binding.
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

public final class ViewAppCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppCategory;

  private ViewAppCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppCategory) {
    this.rootView = rootView;
    this.tvAppCategory = tvAppCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the root's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only lookup, so a failure message always names tvAppCategory.
      id = R.id.tvAppCategory;
      TextView tvAppCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCategory == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException before
      // the holder is built.
      return new ViewAppCategoryItemBinding((ConstraintLayout) rootView, tvAppCategory);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
