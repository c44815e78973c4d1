/*
 * Binds the app apply list screen: a tab strip, a pager, and three included sub-layouts, each
 * wrapped in its own binding type. bind finds every view under the root in order. Each include is
 * wrapped by calling that sub-layout's own bind, and the instance is built only when all five
 * parts succeed. The inflate methods funnel into bind the same way as in the settings binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAppApplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields are nested bindings rather than views, so their own fields give access to the
   * included layouts' children.
   */
  @NonNull
  public final TitleBarCommonBinding titleAppApplyList;

  @NonNull
  public final TabLayout tlAppApplyList;

  @NonNull
  public final ComponentSearchBinding vAppApplySearchView;

  @NonNull
  public final LayoutCommonNothingBinding vNotData;

  @NonNull
  public final ViewPager vpAppApplyList;

  private FragmentAppApplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarCommonBinding titleAppApplyList, @NonNull TabLayout tlAppApplyList,
      @NonNull ComponentSearchBinding vAppApplySearchView,
      @NonNull LayoutCommonNothingBinding vNotData, @NonNull ViewPager vpAppApplyList) {
    this.rootView = rootView;
    this.titleAppApplyList = titleAppApplyList;
    this.tlAppApplyList = tlAppApplyList;
    this.vAppApplySearchView = vAppApplySearchView;
    this.vNotData = vNotData;
    this.vpAppApplyList = vpAppApplyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the layout's own root reaches bind. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_app_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppApplyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleAppApplyList;
      // Includes are first found as plain Views, then wrapped below.
      View titleAppApplyList = ViewBindings.findChildViewById(rootView, id);
      if (titleAppApplyList == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing child of the included
      // layout. This happens before any later id here is checked, so tlAppApplyList and the rest
      // go unverified in that case.
      TitleBarCommonBinding binding_titleAppApplyList = TitleBarCommonBinding.bind(titleAppApplyList);

      id = R.id.tlAppApplyList;
      TabLayout tlAppApplyList = ViewBindings.findChildViewById(rootView, id);
      if (tlAppApplyList == null) {
        break missingId;
      }

      id = R.id.vAppApplySearchView;
      View vAppApplySearchView = ViewBindings.findChildViewById(rootView, id);
      if (vAppApplySearchView == null) {
        break missingId;
      }
      ComponentSearchBinding binding_vAppApplySearchView = ComponentSearchBinding.bind(vAppApplySearchView);

      id = R.id.vNotData;
      View vNotData = ViewBindings.findChildViewById(rootView, id);
      if (vNotData == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_vNotData = LayoutCommonNothingBinding.bind(vNotData);

      id = R.id.vpAppApplyList;
      ViewPager vpAppApplyList = ViewBindings.findChildViewById(rootView, id);
      if (vpAppApplyList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all lookups pass.
      return new FragmentAppApplyListBinding((ConstraintLayout) rootView,
          binding_titleAppApplyList, tlAppApplyList, binding_vAppApplySearchView, binding_vNotData,
          vpAppApplyList);
    }
    // Only a missing top-level id of this layout reaches here, since failures inside included
    // layouts are thrown by their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
