/*
 * Binds the share-location screen: a KeyboardRelativeLayout root holding an amap MapView, a
 * my-location image, send and close texts, a placeholder view and two nested list layouts that get
 * their own bindings. inflate builds the tree and hands it to bind. bind finds each child, wraps
 * the two lists in ViewPoiInfoListBinding and ViewPoiSearchListBinding, and constructs the
 * instance only if every lookup succeeds.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;

public final class FragmentShareLocationBinding implements ViewBinding {
  /**
   * Backs getRoot; it and the public rootView field are always the same object, because bind
   * passes the one root for both.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView_;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final MapView mapview;

  /**
   * A public alias of the root rather than a child view; reading it gives the same object as
   * calling getRoot().
   */
  @NonNull
  public final KeyboardRelativeLayout rootView;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView viewClose;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final ViewPoiInfoListBinding viewPoiInfoList;

  @NonNull
  public final ViewPoiSearchListBinding viewPoiSearchList;

  private FragmentShareLocationBinding(@NonNull KeyboardRelativeLayout rootView_,
      @NonNull ImageView ivMyLocation, @NonNull MapView mapview,
      @NonNull KeyboardRelativeLayout rootView, @NonNull TextView send,
      @NonNull TextView viewClose, @NonNull View viewPlaceholder,
      @NonNull ViewPoiInfoListBinding viewPoiInfoList,
      @NonNull ViewPoiSearchListBinding viewPoiSearchList) {
    this.rootView_ = rootView_;
    this.ivMyLocation = ivMyLocation;
    this.mapview = mapview;
    this.rootView = rootView;
    this.send = send;
    this.viewClose = viewClose;
    this.viewPlaceholder = viewPlaceholder;
    this.viewPoiInfoList = viewPoiInfoList;
    this.viewPoiSearchList = viewPoiSearchList;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only shapes layout parameters, and attachToParent true needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // Breaking out leaves id at the failed lookup, so the thrown message names the first missing
    // view, checked in the order iv_myLocation, mapview, send, view_close, view_placeholder,
    // view_poi_info_list, view_poi_search_list.
    missingId: {
      id = R.id.iv_myLocation;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a KeyboardRelativeLayout fails with
      // ClassCastException before send and the later views are checked.
      KeyboardRelativeLayout rootView_ = (KeyboardRelativeLayout) rootView;

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.view_close;
      TextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_poi_info_list;
      View viewPoiInfoList = ViewBindings.findChildViewById(rootView, id);
      if (viewPoiInfoList == null) {
        break missingId;
      }
      // Each nested list becomes its own binding as soon as it is found, so an exception from its
      // bind stops the remaining lookups.
      ViewPoiInfoListBinding binding_viewPoiInfoList = ViewPoiInfoListBinding.bind(viewPoiInfoList);

      id = R.id.view_poi_search_list;
      View viewPoiSearchList = ViewBindings.findChildViewById(rootView, id);
      if (viewPoiSearchList == null) {
        break missingId;
      }
      ViewPoiSearchListBinding binding_viewPoiSearchList = ViewPoiSearchListBinding.bind(viewPoiSearchList);

      return new FragmentShareLocationBinding((KeyboardRelativeLayout) rootView, ivMyLocation,
          mapview, rootView_, send, viewClose, viewPlaceholder, binding_viewPoiInfoList,
          binding_viewPoiSearchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
