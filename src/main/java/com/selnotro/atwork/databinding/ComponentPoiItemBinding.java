/*
 * Binds a layout with a RelativeLayout root that holds a W6sIconicImageView and two TextViews,
 * tv_address and tv_aoi. Both inflate overloads funnel into bind, which resolves the three
 * children in declaration order. The instance is built only after all three are found, so every
 * public field is non-null once construction returns.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ComponentPoiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivLocationSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAoi;

  private ComponentPoiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivLocationSelect, @NonNull TextView tvAddress,
      @NonNull TextView tvAoi) {
    this.rootView = rootView;
    this.ivLocationSelect = ivLocationSelect;
    this.tvAddress = tvAddress;
    this.tvAoi = tvAoi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; the root is added to parent
    // afterwards only when attachToParent is true, and that step fails if parent is null.
    View root = inflater.inflate(R.layout.component_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPoiItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break at any point leaves the failing
      // id in place; for example, if iv_location_select is found but tv_address is not, the error
      // names tv_address.
      id = R.id.iv_location_select;
      W6sIconicImageView ivLocationSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelect == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ComponentPoiItemBinding((RelativeLayout) rootView, ivLocationSelect, tvAddress,
          tvAoi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
