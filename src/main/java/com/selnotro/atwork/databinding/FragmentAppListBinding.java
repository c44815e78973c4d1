/*
 * Gives typed access to the app list layout: a title bar wrapped as TitleBarCommonBinding and the
 * RecyclerView rwApp, under a LinearLayout root. inflate inflates R.layout.fragment_app_list and
 * passes the root to bind. bind resolves the title bar first and then the list, and throws with
 * the resource name of whichever is missing first.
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
import com.selnotro.atwork.R;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; the title bar's views are reached through it.
   */
  @NonNull
  public final TitleBarCommonBinding layoutAppTitle;

  @NonNull
  public final RecyclerView rwApp;

  private FragmentAppListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarCommonBinding layoutAppTitle, @NonNull RecyclerView rwApp) {
    this.rootView = rootView;
    this.layoutAppTitle = layoutAppTitle;
    this.rwApp = rwApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.layout_app_title;
      View layoutAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppTitle == null) {
        break missingId;
      }
      // The title bar is wrapped before rwApp is looked up, so a missing rwApp is reported only
      // after TitleBarCommonBinding.bind has already run.
      TitleBarCommonBinding binding_layoutAppTitle = TitleBarCommonBinding.bind(layoutAppTitle);

      id = R.id.rw_app;
      RecyclerView rwApp = ViewBindings.findChildViewById(rootView, id);
      if (rwApp == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails the cast.
      return new FragmentAppListBinding((LinearLayout) rootView, binding_layoutAppTitle, rwApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
