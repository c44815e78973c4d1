/*
 * Binds R.layout.fragment_workbench_admin_banner_card_banner_list, whose LinearLayout root holds a
 * RecyclerView, a SmartRefreshLayout, a CustomHeader and a container for an included title bar.
 * inflate always ends in bind. bind resolves each id in turn and wraps the title-bar container in
 * its own TitleBarCommonBinding. If any id is missing, bind throws a NullPointerException naming
 * the first missing id. The layout's root must be a LinearLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout.CustomHeader;
import com.selnotro.atwork.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkbenchAdminBannerCardBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final CustomHeader vCustomHeader;

  /**
   * Held as a nested binding rather than a View, so the title bar's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentWorkbenchAdminBannerCardBannerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBanners, @NonNull SmartRefreshLayout swipeLayout,
      @NonNull CustomHeader vCustomHeader, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rvBanners = rvBanners;
    this.swipeLayout = swipeLayout;
    this.vCustomHeader = vCustomHeader;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root, not parent. parent only lends
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_banner_card_banner_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break leaves id set to the lookup that failed, for the message after the block.
    missingId: {
      id = R.id.rvBanners;
      RecyclerView rvBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvBanners == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.vCustomHeader;
      CustomHeader vCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCustomHeader == null) {
        break missingId;
      }

      // The lookup uses R.id.v_title_bar_common, not the field's name.
      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Only the container's presence is checked here. Resolving the title bar's inner views is
      // left to TitleBarCommonBinding.bind.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentWorkbenchAdminBannerCardBannerListBinding((LinearLayout) rootView,
          rvBanners, swipeLayout, vCustomHeader, binding_vTitleBarCommon);
    }
    // Example: if swipeLayout is absent, rvBanners resolves, id is R.id.swipeLayout at the break,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
