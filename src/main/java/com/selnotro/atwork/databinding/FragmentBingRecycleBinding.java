/*
 * Binds the fragment_bing_recycle layout, which holds a RecyclerView plus two included layouts, an
 * empty-state block and a title bar, each exposed as its own binding. inflate creates the tree,
 * bind locates the three children in order and wraps the includes, and the private constructor
 * stores them. Lookups stop at the first absent child, and that child's id is named in the thrown
 * NullPointerException.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentBingRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout_no_data layout. It lives in this same package, while the title
   * bar binding is imported from another package.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RecyclerView rvRecycleList;

  @NonNull
  public final TitleBarCommonBinding vRecycleTitleBar;

  private FragmentBingRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData, @NonNull RecyclerView rvRecycleList,
      @NonNull TitleBarCommonBinding vRecycleTitleBar) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvRecycleList = rvRecycleList;
    this.vRecycleTitleBar = vRecycleTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bing_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id keeps its snake_case form, layout_no_data, while the field uses camelCase,
      // layoutNoData; a search for either name has to account for both.
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The include is first found as a plain View and only then wrapped, so a missing include is
      // caught by the null check before the nested bind runs its own checks.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.rvRecycleList;
      RecyclerView rvRecycleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleList == null) {
        break missingId;
      }

      id = R.id.vRecycleTitleBar;
      View vRecycleTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleTitleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vRecycleTitleBar = TitleBarCommonBinding.bind(vRecycleTitleBar);

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new FragmentBingRecycleBinding((ConstraintLayout) rootView, binding_layoutNoData,
          rvRecycleList, binding_vRecycleTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
