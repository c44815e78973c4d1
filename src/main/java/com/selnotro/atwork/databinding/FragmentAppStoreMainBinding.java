/*
 * Gives typed access to the app store main layout: a TabLayout, a ViewPager for the content and an
 * included title bar wrapped in TitleBarCommonBinding, under a ConstraintLayout root. inflate
 * inflates R.layout.fragment_app_store_main and hands the root to bind. bind resolves the three
 * children in order and stops at the first missing one, putting its resource name in a
 * NullPointerException; otherwise it builds the binding.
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

public final class FragmentAppStoreMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tab layout and pager are exposed separately, and nothing here links them, so any pairing
   * of tabs with pages is up to the caller.
   */
  @NonNull
  public final TabLayout tlAppStore;

  @NonNull
  public final TitleBarCommonBinding vAppStoreMainTitle;

  @NonNull
  public final ViewPager vpAppStoreContentView;

  private FragmentAppStoreMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlAppStore, @NonNull TitleBarCommonBinding vAppStoreMainTitle,
      @NonNull ViewPager vpAppStoreContentView) {
    this.rootView = rootView;
    this.tlAppStore = tlAppStore;
    this.vAppStoreMainTitle = vAppStoreMainTitle;
    this.vpAppStoreContentView = vpAppStoreContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView, so the result is always the layout root and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppStoreMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.tlAppStore;
      TabLayout tlAppStore = ViewBindings.findChildViewById(rootView, id);
      if (tlAppStore == null) {
        break missingId;
      }

      id = R.id.vAppStoreMainTitle;
      View vAppStoreMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (vAppStoreMainTitle == null) {
        break missingId;
      }
      // Wrapped only after its null check; the nested binding then resolves the title bar's own
      // views.
      TitleBarCommonBinding binding_vAppStoreMainTitle = TitleBarCommonBinding.bind(vAppStoreMainTitle);

      id = R.id.vpAppStoreContentView;
      ViewPager vpAppStoreContentView = ViewBindings.findChildViewById(rootView, id);
      if (vpAppStoreContentView == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast requires a ConstraintLayout root.
      return new FragmentAppStoreMainBinding((ConstraintLayout) rootView, tlAppStore,
          binding_vAppStoreMainTitle, vpAppStoreContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
