/*
 * Wraps the fragment_bot_permission_classify layout, a smaller screen with a list, loading bar,
 * empty-state text, cover frame and title bar. inflate creates the tree and forwards its root to
 * bind. bind resolves all five views in a fixed order and either builds the binding or throws for
 * the first missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.BetterGesturesRecyclerView;

public final class FragmentBotPermissionClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final BetterGesturesRecyclerView rvBots;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentBotPermissionClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCover, @NonNull TextView noDataView, @NonNull ProgressBar pbLoading,
      @NonNull BetterGesturesRecyclerView rvBots, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.noDataView = noDataView;
    this.pbLoading = pbLoading;
    this.rvBots = rvBots;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotPermissionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotPermissionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back for bind. The parent only
    // supplies layout params, and attachment is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_bot_permission_classify, parent, false);
    // A true flag with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotPermissionClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One exit for every failed lookup. Leaving the block by break skips the return and goes
    // straight to the throw.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_bots;
      BetterGesturesRecyclerView rvBots = ViewBindings.findChildViewById(rootView, id);
      if (rvBots == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // The included title bar is wrapped in its own binding, so its inner views are reached
      // through vTitleBarCommon.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Constructed only once all lookups have returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentBotPermissionClassifyBinding((LinearLayout) rootView, flCover, noDataView,
          pbLoading, rvBots, binding_vTitleBarCommon);
    }
    // Uses the id left from the last assignment. If pb_loading is absent, fl_cover and
    // no_data_view have passed and the message names pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
