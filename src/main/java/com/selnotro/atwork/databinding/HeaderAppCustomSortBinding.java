/*
 * Binds the custom-sort header layout, a ConstraintLayout root holding one RecyclerView, so
 * callers reach the list as rvAppCustomSort. Both inflate overloads end in bind, which throws if
 * that list is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class HeaderAppCustomSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAppCustomSort;

  private HeaderAppCustomSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAppCustomSort) {
    this.rootView = rootView;
    this.rvAppCustomSort = rvAppCustomSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAppCustomSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAppCustomSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so the root is added to parent only after
    // inflation; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_app_custom_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAppCustomSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported below.
    int id;
    missingId: {
      // With a single required view, the only name the error below can report is rvAppCustomSort.
      id = R.id.rvAppCustomSort;
      RecyclerView rvAppCustomSort = ViewBindings.findChildViewById(rootView, id);
      if (rvAppCustomSort == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new HeaderAppCustomSortBinding((ConstraintLayout) rootView, rvAppCustomSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
