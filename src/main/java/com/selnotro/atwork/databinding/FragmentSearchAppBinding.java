/*
 * Connects the fragment_search_app layout to typed references to its ConstraintLayout root and its
 * children. appSearchBar is the root of an included layout and is wrapped in a
 * TitleBarNewSearchBinding; the others are a LinearLayout, a TagFlowLayout, a TextView and a
 * RecyclerView. inflate creates the tree and hands it to bind. bind looks up the children in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentSearchAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view, so the search bar's own children are reached through its fields.
   */
  @NonNull
  public final TitleBarNewSearchBinding appSearchBar;

  @NonNull
  public final LinearLayout appSearchHistoryTagView;

  /**
   * Typed as the library's TagFlowLayout, so callers can use its own API without a cast.
   */
  @NonNull
  public final TagFlowLayout flHistoryTags;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RecyclerView rvAppSearchResult;

  private FragmentSearchAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarNewSearchBinding appSearchBar,
      @NonNull LinearLayout appSearchHistoryTagView, @NonNull TagFlowLayout flHistoryTags,
      @NonNull TextView noDataView, @NonNull RecyclerView rvAppSearchResult) {
    this.rootView = rootView;
    this.appSearchBar = appSearchBar;
    this.appSearchHistoryTagView = appSearchHistoryTagView;
    this.flHistoryTags = flHistoryTags;
    this.noDataView = noDataView;
    this.rvAppSearchResult = rvAppSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true, in which case parent.addView is called and a
   * null parent fails.
   */
  @NonNull
  public static FragmentSearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if appSearchBar exists but flHistoryTags does not, id
   * ends up as R.id.flHistoryTags and the exception names it.
   */
  @NonNull
  public static FragmentSearchAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appSearchBar;
      // Read as a plain View because it only serves as the root passed to
      // TitleBarNewSearchBinding.bind.
      View appSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (appSearchBar == null) {
        break missingId;
      }
      // The nested bind may throw for its own missing child before the remaining ids here are
      // checked.
      TitleBarNewSearchBinding binding_appSearchBar = TitleBarNewSearchBinding.bind(appSearchBar);

      id = R.id.appSearchHistoryTagView;
      LinearLayout appSearchHistoryTagView = ViewBindings.findChildViewById(rootView, id);
      if (appSearchHistoryTagView == null) {
        break missingId;
      }

      id = R.id.flHistoryTags;
      TagFlowLayout flHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryTags == null) {
        break missingId;
      }

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvAppSearchResult;
      RecyclerView rvAppSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvAppSearchResult == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown here.
      return new FragmentSearchAppBinding((ConstraintLayout) rootView, binding_appSearchBar,
          appSearchHistoryTagView, flHistoryTags, noDataView, rvAppSearchResult);
    }
    // Reached only through a break, with id still holding the failing lookup. getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
