/*
 * Binds fragment_dropbox_search to typed references for its history and result views. Inflation
 * and attaching are split from lookup: both inflate overloads end in bind, which can also be
 * called on a tree inflated elsewhere. bind requires six child views: two ListViews, two
 * TextViews, an ImageView and a nested LinearLayout. If any is absent it throws with the name of
 * the first one missing. The instance only holds the found views and the root.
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

public final class FragmentDropboxSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHistoryView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final ListView searchHistoryList;

  @NonNull
  public final LinearLayout searchHistoryView;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final TextView tvNoResult;

  private FragmentDropboxSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyHistoryView, @NonNull ImageView imgNoResult,
      @NonNull ListView searchHistoryList, @NonNull LinearLayout searchHistoryView,
      @NonNull ListView searchListView, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.emptyHistoryView = emptyHistoryView;
    this.imgNoResult = imgNoResult;
    this.searchHistoryList = searchHistoryList;
    this.searchHistoryView = searchHistoryView;
    this.searchListView = searchListView;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropboxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropboxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dropbox_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropboxSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Checks run in this order, so when several views are absent only the first is reported. For
      // example, empty_history_view is reported before img_no_result.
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

      id = R.id.search_history_list;
      // searchHistoryList and searchHistoryView are required independently by their own ids. Their
      // order here only decides which one a failure names.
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

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // All six views were found. The cast requires the layout root to be a LinearLayout.
      return new FragmentDropboxSearchBinding((LinearLayout) rootView, emptyHistoryView,
          imgNoResult, searchHistoryList, searchHistoryView, searchListView, tvNoResult);
    }
    // getResourceName turns the numeric id from the last assignment into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
