/*
 * Gives typed references to the views of R.layout.fragment_show_location: a map view, an image
 * view and four text views under a FrameLayout root. Both inflate overloads end in bind. bind can
 * also be called directly on a view tree that already exists. bind looks up each child by id in a
 * fixed order, and an instance exists only when all six were found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.selnotro.atwork.R;

public final class FragmentShowLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShowMapApps;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAoi;

  @NonNull
  public final TextView viewClose;

  @NonNull
  public final TextView viewMore;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore non-null.
   */
  private FragmentShowLocationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShowMapApps, @NonNull MapView mapview, @NonNull TextView tvAddress,
      @NonNull TextView tvAoi, @NonNull TextView viewClose, @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.ivShowMapApps = ivShowMapApps;
    this.mapview = mapview;
    this.tvAddress = tvAddress;
    this.tvAoi = tvAoi;
    this.viewClose = viewClose;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind receives the layout's own root and not parent;
    // a given parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_show_location, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_show_map_apps;
      // findChildViewById searches only below rootView, so a rootView that is not a ViewGroup
      // already yields null at this first lookup.
      ImageView ivShowMapApps = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMapApps == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_aoi;
      TextView tvAoi = ViewBindings.findChildViewById(rootView, id);
      if (tvAoi == null) {
        break missingId;
      }

      id = R.id.view_close;
      TextView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all six
      // children were found.
      return new FragmentShowLocationBinding((FrameLayout) rootView, ivShowMapApps, mapview,
          tvAddress, tvAoi, viewClose, viewMore);
    }
    // Example: if only tv_aoi is absent, id still holds R.id.tv_aoi here, and the message ends
    // with a name of the form package:id/tv_aoi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
