/*
 * Gives typed access to the fragment_apps_custom_sort layout: a RelativeLayout root holding a
 * ListView, a RecyclerView, a FrameLayout, a divider image, and a tip row with its own image and
 * text. inflate always hands the new tree to bind. bind checks each required ID in turn and wraps
 * the v_layout_app_custom_sort view in a TitleBarCommonBinding. It throws an exception naming the
 * first ID it fails to find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentAppsCustomSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ListView here, while fragment_apps binds the same apps_list ID name to a
   * RecyclerView. Each binding's types follow its own layout, so the two fields cannot be swapped
   * for each other.
   */
  @NonNull
  public final ListView appsList;

  @NonNull
  public final FrameLayout flTitleArea;

  @NonNull
  public final RecyclerView gvAppCustomSort;

  @NonNull
  public final ImageView ivRemoveMaxTip;

  @NonNull
  public final ImageView ivShadowDivider;

  @NonNull
  public final RelativeLayout rlAddMaxTipArea;

  @NonNull
  public final TextView tvAddMaxTip;

  /**
   * Nested binding for the v_layout_app_custom_sort view. Its children are reached through
   * TitleBarCommonBinding, not through this class.
   */
  @NonNull
  public final TitleBarCommonBinding vLayoutAppCustomSort;

  private FragmentAppsCustomSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView appsList, @NonNull FrameLayout flTitleArea,
      @NonNull RecyclerView gvAppCustomSort, @NonNull ImageView ivRemoveMaxTip,
      @NonNull ImageView ivShadowDivider, @NonNull RelativeLayout rlAddMaxTipArea,
      @NonNull TextView tvAddMaxTip, @NonNull TitleBarCommonBinding vLayoutAppCustomSort) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.flTitleArea = flTitleArea;
    this.gvAppCustomSort = gvAppCustomSort;
    this.ivRemoveMaxTip = ivRemoveMaxTip;
    this.ivShadowDivider = ivShadowDivider;
    this.rlAddMaxTipArea = rlAddMaxTipArea;
    this.tvAddMaxTip = tvAddMaxTip;
    this.vLayoutAppCustomSort = vLayoutAppCustomSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsCustomSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsCustomSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflation never attaches the view by itself. The explicit
    // addView below is the only way it gets attached, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_apps_custom_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsCustomSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. On the first null result the break skips construction, and id
    // still holds the ID that was just searched; the code after the block turns it into a readable
    // name.
    missingId: {
      id = R.id.apps_list;
      ListView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.fl_title_area;
      FrameLayout flTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (flTitleArea == null) {
        break missingId;
      }

      id = R.id.gv_app_custom_sort;
      RecyclerView gvAppCustomSort = ViewBindings.findChildViewById(rootView, id);
      if (gvAppCustomSort == null) {
        break missingId;
      }

      id = R.id.iv_remove_max_tip;
      ImageView ivRemoveMaxTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveMaxTip == null) {
        break missingId;
      }

      id = R.id.iv_shadow_divider;
      ImageView ivShadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowDivider == null) {
        break missingId;
      }

      id = R.id.rl_add_max_tip_area;
      RelativeLayout rlAddMaxTipArea = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMaxTipArea == null) {
        break missingId;
      }

      id = R.id.tv_add_max_tip;
      TextView tvAddMaxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMaxTip == null) {
        break missingId;
      }

      id = R.id.v_layout_app_custom_sort;
      View vLayoutAppCustomSort = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutAppCustomSort == null) {
        break missingId;
      }
      // Built only after the raw view is known to be non-null, because the nested bind needs an
      // existing root view.
      TitleBarCommonBinding binding_vLayoutAppCustomSort = TitleBarCommonBinding.bind(vLayoutAppCustomSort);

      // This cast requires the layout root to be a RelativeLayout. Any other root class throws
      // ClassCastException here.
      return new FragmentAppsCustomSortBinding((RelativeLayout) rootView, appsList, flTitleArea,
          gvAppCustomSort, ivRemoveMaxTip, ivShadowDivider, rlAddMaxTipArea, tvAddMaxTip,
          binding_vLayoutAppCustomSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
