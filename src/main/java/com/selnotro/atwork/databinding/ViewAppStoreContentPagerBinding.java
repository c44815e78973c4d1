/*
 * Binds the view_app_store_content_pager layout, whose ConstraintLayout root holds an included
 * layout_no_data section and a RecyclerView rvApps. Unlike plain child views, the included section
 * is found as a View and wrapped in its own LayoutCommonNothingBinding, so callers reach its
 * children through that nested binding. bind resolves the include first, then the list, and builds
 * the holder only when both exist.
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

public final class ViewAppStoreContentPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding, not a View; the included view itself is its root.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RecyclerView rvApps;

  private ViewAppStoreContentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData, @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppStoreContentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppStoreContentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means bind always receives this layout's root,
    // whatever parent was passed.
    View root = inflater.inflate(R.layout.view_app_store_content_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppStoreContentPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The include is looked up as a plain View because its type is only known to the nested
      // binding.
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The nested bind runs before rvApps is checked, so the included section is bound even when
      // the later lookup fails.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      // id is reassigned only after the include has been found and wrapped, so a missing rvApps is
      // reported by its own name.
      id = R.id.rvApps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw included view found above.
      return new ViewAppStoreContentPagerBinding((ConstraintLayout) rootView, binding_layoutNoData,
          rvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
