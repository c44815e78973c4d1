/*
 * Wraps the fragment_download_search layout: a LinearLayout root with history and result
 * ListViews, no-result views and two included title bars. inflate builds the tree and calls bind.
 * bind looks up eleven children in a fixed order, binding each title bar through its own binding
 * class as soon as it is found. It then builds the object through the private constructor. The
 * first missing id stops the bind with a NullPointerException naming it, so callers never see a
 * partially bound object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDownloadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout uses snake_case ids that map to camelCase fields. For example,
   * R.id.empty_history_view fills emptyHistoryView and R.id.img_no_result fills imgNoResult.
   */
  @NonNull
  public final TextView emptyHistoryView;

  /**
   * imgNoResult and ivNoResult are separate ImageViews with separate ids, img_no_result and
   * iv_no_result, so setting one does not affect the other.
   */
  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final ListView searchHistoryList;

  @NonNull
  public final LinearLayout searchHistoryView;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Both title bar bindings are required. Each included layout must be present and complete, or
   * bind throws.
   */
  @NonNull
  public final TitleBarNewSearchBinding viewTitleNewSearch;

  @NonNull
  public final TitleBarSearchBinding viewTitleSearch;

  /**
   * Two ListViews, two LinearLayouts and three TextViews sit among these parameters. Arguments of
   * the same type can be swapped without a compile error, so call order must match this list.
   */
  private FragmentDownloadSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyHistoryView, @NonNull ImageView imgNoResult,
      @NonNull ImageView ivNoResult, @NonNull LinearLayout llNoResult,
      @NonNull ListView searchHistoryList, @NonNull LinearLayout searchHistoryView,
      @NonNull ListView searchListView, @NonNull TextView tvNoFile, @NonNull TextView tvNoResult,
      @NonNull TitleBarNewSearchBinding viewTitleNewSearch,
      @NonNull TitleBarSearchBinding viewTitleSearch) {
    this.rootView = rootView;
    this.emptyHistoryView = emptyHistoryView;
    this.imgNoResult = imgNoResult;
    this.ivNoResult = ivNoResult;
    this.llNoResult = llNoResult;
    this.searchHistoryList = searchHistoryList;
    this.searchHistoryView = searchHistoryView;
    this.searchListView = searchListView;
    this.tvNoFile = tvNoFile;
    this.tvNoResult = tvNoResult;
    this.viewTitleNewSearch = viewTitleNewSearch;
    this.viewTitleSearch = viewTitleSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. Attaching is done on the next line by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup exits the block with id naming the view that failed. For example, if
    // search_list_view were missing, the six earlier views would be found, the block would exit
    // there, and the title bars would never be looked up.
    missingId: {
      id = R.id.empty_history_view;
      TextView emptyHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryView == null) {
        break missingId;
      }

      id = R.id.img_no_result;
      ImageView imgNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoResult == null) {
        break missingId;
      }

      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      ListView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      LinearLayout searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.tv_no_file;
      TextView tvNoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFile == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.view_title_new_search;
      View viewTitleNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleNewSearch == null) {
        break missingId;
      }
      // TitleBarNewSearchBinding.bind checks its own inner views. If it throws, view_title_search
      // below is never checked, so only the first failing include is reported.
      TitleBarNewSearchBinding binding_viewTitleNewSearch = TitleBarNewSearchBinding.bind(viewTitleNewSearch);

      id = R.id.view_title_search;
      View viewTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSearch == null) {
        break missingId;
      }
      // Binding this second title bar is the last check before construction. Past this point, all
      // eleven views and both nested bindings exist.
      TitleBarSearchBinding binding_viewTitleSearch = TitleBarSearchBinding.bind(viewTitleSearch);

      return new FragmentDownloadSearchBinding((LinearLayout) rootView, emptyHistoryView,
          imgNoResult, ivNoResult, llNoResult, searchHistoryList, searchHistoryView, searchListView,
          tvNoFile, tvNoResult, binding_viewTitleNewSearch, binding_viewTitleSearch);
    }
    // getResourceName returns package:id/entry. A missing tv_no_file, for instance, ends the
    // message with ":id/tv_no_file".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
