/*
 * Binds the view_download_pager layout, a FrameLayout holding a download ListView and an included
 * empty-state layout. Both inflate overloads end in bind. bind resolves the included layout first
 * and wraps it with LayoutCommonNothingBinding.bind, then finds the list. An instance exists only
 * if both children are present.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewDownloadPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final ListView myDownloadList;

  private ViewDownloadPagerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData, @NonNull ListView myDownloadList) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.myDownloadList = myDownloadList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_download_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadPagerBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_no_data;
      // Fetched as a plain View because its own children are reached through the nested binding,
      // not through this class.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The nested binding is built before the list is looked up, so a missing list is reported
      // only after this step has run.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.my_download_list;
      ListView myDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (myDownloadList == null) {
        break missingId;
      }

      return new ViewDownloadPagerBinding((FrameLayout) rootView, binding_layoutNoData,
          myDownloadList);
    }
    // If both children are missing, the message names layout_no_data, because it is checked first
    // and the break leaves id on it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
