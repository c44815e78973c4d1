/*
 * Binds one image item of the banner card: the banner image, an info icon, a switch and a time
 * text under a LinearLayout root. inflate feeds the inflated layout to bind, which looks up the
 * four children in declaration order. It returns a binding only when every one of them is found,
 * and all fields are final.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchBannerCardBannerItemImgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBanner;

  public final ImageView ivInfo;

  public final WorkplusSwitchCompat swPutaway;

  public final TextView tvTimeInfo;

  private ComponentWorkbenchBannerCardBannerItemImgBinding(LinearLayout rootView,
      ImageView ivBanner, ImageView ivInfo, WorkplusSwitchCompat swPutaway, TextView tvTimeInfo) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivInfo = ivInfo;
    this.swPutaway = swPutaway;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchBannerCardBannerItemImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchBannerCardBannerItemImgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards takes layout parameters from parent
    // while attachment follows attachToParent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.component_workbench_banner_card_banner_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchBannerCardBannerItemImgBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first missing view: if ivBanner and ivInfo exist but swPutaway is
      // absent, tvTimeInfo is never searched and the exception names swPutaway.
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.swPutaway;
      // The generic return of findChildViewById is cast to WorkplusSwitchCompat at this
      // assignment, so a view of another class under this ID throws ClassCastException here rather
      // than taking the break.
      WorkplusSwitchCompat swPutaway = ViewBindings.findChildViewById(rootView, id);
      if (swPutaway == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      return new ComponentWorkbenchBannerCardBannerItemImgBinding((LinearLayout) rootView, ivBanner,
          ivInfo, swPutaway, tvTimeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
