/*
 * Binds the view_poi_search_list layout, which has an edit field for the search text, a result
 * list, a loading indicator and a cancel label, all held as public final fields. Callers get an
 * instance through inflate, which builds the view tree and passes it to bind, or by calling bind
 * on an existing tree. bind checks the four children in a fixed order and builds the binding only
 * once all of them are present, so every field is non-null afterwards.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewPoiSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchLocation;

  @NonNull
  public final RecyclerView rvSearchedPoiList;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final TextView tvCancelSearch;

  private ViewPoiSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchLocation, @NonNull RecyclerView rvSearchedPoiList,
      @NonNull ProgressBar searchLoading, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etSearchLocation = etSearchLocation;
    this.rvSearchedPoiList = rvSearchedPoiList;
    this.searchLoading = searchLoading;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoiSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoiSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attaching happens only through the explicit addView.
    // This keeps the parent's layout params without letting the inflater attach the view itself.
    View root = inflater.inflate(R.layout.view_poi_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoiSearchListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for any missing child. Each null check breaks out with
    // id still set to the failed lookup, and later lookups are skipped.
    missingId: {
      id = R.id.et_search_location;
      EditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = R.id.rv_searched_poi_list;
      RecyclerView rvSearchedPoiList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedPoiList == null) {
        break missingId;
      }

      id = R.id.search_loading;
      ProgressBar searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the supplied
      // root is not a RelativeLayout.
      return new ViewPoiSearchListBinding((RelativeLayout) rootView, etSearchLocation,
          rvSearchedPoiList, searchLoading, tvCancelSearch);
    }
    // Example: if et_search_location and rv_searched_poi_list resolve but search_loading is
    // absent, id equals R.id.search_loading and tv_cancel_search is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
