/*
 * Binds the fragment_add_new_friends layout: a results RecyclerView, a LinearLayout results
 * container, and two included layouts, a no-data view and a search bar, each exposed through its
 * own binding. bind checks the four ids in field order and wraps each included view as soon as it
 * is found. The first absent id aborts the whole bind with an exception naming it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataBinding;
import com.selnotro.atwork.R;

public final class FragmentAddNewFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * Holds a ComponentNoDataBinding, not a View; bind wraps the found view before it is stored.
   */
  @NonNull
  public final ComponentNoDataBinding vNoData;

  @NonNull
  public final TitleBarNewSearchBinding vSearchBar;

  @NonNull
  public final LinearLayout vSearchResult;

  private FragmentAddNewFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchResults, @NonNull ComponentNoDataBinding vNoData,
      @NonNull TitleBarNewSearchBinding vSearchBar, @NonNull LinearLayout vSearchResult) {
    this.rootView = rootView;
    this.rvSearchResults = rvSearchResults;
    this.vNoData = vNoData;
    this.vSearchBar = vSearchBar;
    this.vSearchResult = vSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id entry is camel case, unlike the others, and must match the layout's id exactly.
      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.v_no_data;
      View vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }
      // Wrapping the no-data view before the search bar is looked up means a failure inside
      // ComponentNoDataBinding.bind surfaces first, even when v_search_bar is also absent.
      ComponentNoDataBinding binding__vNoData = ComponentNoDataBinding.bind(vNoData);

      id = R.id.v_search_bar;
      View vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }
      // TitleBarNewSearchBinding has no import, so it resolves from this same package.
      TitleBarNewSearchBinding binding__vSearchBar = TitleBarNewSearchBinding.bind(vSearchBar);

      id = R.id.v_search_result;
      LinearLayout vSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vSearchResult == null) {
        break missingId;
      }

      return new FragmentAddNewFriendsBinding((ConstraintLayout) rootView, rvSearchResults,
          binding__vNoData, binding__vSearchBar, vSearchResult);
    }
    // id still holds the value set just before the failing lookup, so an absent v_search_result is
    // reported under its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
