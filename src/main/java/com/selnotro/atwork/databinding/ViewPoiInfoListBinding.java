/*
 * Wraps the view_poi_info_list layout and keeps typed references to its location text view, its
 * loading progress bar and its list, so callers never look them up again. Both inflate overloads
 * end in bind, which resolves every child once. bind either returns a fully populated instance or
 * throws, so an instance with a missing view never exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewPoiInfoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etShowSearchLocation;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPoiList;

  private ViewPoiInfoListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etShowSearchLocation, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvPoiList) {
    this.rootView = rootView;
    this.etShowSearchLocation = etShowSearchLocation;
    this.pbLoading = pbLoading;
    this.rvPoiList = rvPoiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoiInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoiInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the parent still supplies layout params,
    // then attaches by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_poi_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoiInfoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the one just tried. A break therefore leaves
    // the missing view's id for the message below.
    missingId: {
      id = R.id.et_show_search_location;
      TextView etShowSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etShowSearchLocation == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_poi_list;
      RecyclerView rvPoiList = ViewBindings.findChildViewById(rootView, id);
      if (rvPoiList == null) {
        break missingId;
      }

      return new ViewPoiInfoListBinding((RelativeLayout) rootView, etShowSearchLocation, pbLoading,
          rvPoiList);
    }
    // Example: if et_show_search_location and pb_loading resolve but rv_poi_list does not, id is
    // R.id.rv_poi_list and its full package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
