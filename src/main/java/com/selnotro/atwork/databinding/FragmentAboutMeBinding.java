/*
 * Binds the three required views of the fragment_about_me layout to typed final fields under a
 * RelativeLayout root. inflate inflates the layout, attaches it to the parent by hand if asked,
 * and passes the root to bind. bind looks up each child by id in order and throws on the first one
 * missing, so a constructed instance never holds null references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentAboutMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMeTabGuide;

  @NonNull
  public final ListView meFunctionItems;

  @NonNull
  public final TextView tvH3IpTip;

  private FragmentAboutMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMeTabGuide,
      @NonNull ListView meFunctionItems, @NonNull TextView tvH3IpTip) {
    this.rootView = rootView;
    this.ivMeTabGuide = ivMeTabGuide;
    this.meFunctionItems = meFunctionItems;
    this.tvH3IpTip = tvH3IpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root rather than parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the missing view, for
      // example tv_h3_ip_tip when only that one is absent.
      id = R.id.iv_me_tab_guide;
      ImageView ivMeTabGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivMeTabGuide == null) {
        break missingId;
      }

      id = R.id.me_function_items;
      // The lookup result is typed as ListView by inference, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      ListView meFunctionItems = ViewBindings.findChildViewById(rootView, id);
      if (meFunctionItems == null) {
        break missingId;
      }

      id = R.id.tv_h3_ip_tip;
      TextView tvH3IpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvH3IpTip == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it must be a RelativeLayout.
      return new FragmentAboutMeBinding((RelativeLayout) rootView, ivMeTabGuide, meFunctionItems,
          tvH3IpTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
