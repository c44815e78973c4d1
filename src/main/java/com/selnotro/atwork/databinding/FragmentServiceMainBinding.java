/*
 * Binds the fragment_service_main layout, which combines three plain views with two nested
 * bindings for included layouts. inflate loads the layout and passes its root to bind. bind finds
 * each child by id. For the two included sections, it finds their root view and hands it to that
 * layout's own binding class. Callers therefore reach the title bar and the top section through
 * typed binding fields rather than raw views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentServiceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbServiceMain;

  @NonNull
  public final AppBarLayout vAppBar;

  /**
   * Holds the included title bar's binding, not a View. Its children are reached through that
   * object's fields.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  @NonNull
  public final ViewServiceMainTopBinding vTopView;

  @NonNull
  public final ViewPager vpServiceHistoryMessages;

  private FragmentServiceMainBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tbServiceMain, @NonNull AppBarLayout vAppBar,
      @NonNull TitleBarCommonBinding vTitleBar, @NonNull ViewServiceMainTopBinding vTopView,
      @NonNull ViewPager vpServiceHistoryMessages) {
    this.rootView = rootView;
    this.tbServiceMain = tbServiceMain;
    this.vAppBar = vAppBar;
    this.vTitleBar = vTitleBar;
    this.vTopView = vTopView;
    this.vpServiceHistoryMessages = vpServiceHistoryMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflater returns the layout root rather than parent. The
    // parent only lends layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order, and id always holds the one currently being looked up. A
    // break therefore reports exactly the view whose lookup returned null.
    missingId: {
      id = R.id.tbServiceMain;
      TabLayout tbServiceMain = ViewBindings.findChildViewById(rootView, id);
      if (tbServiceMain == null) {
        break missingId;
      }

      id = R.id.vAppBar;
      AppBarLayout vAppBar = ViewBindings.findChildViewById(rootView, id);
      if (vAppBar == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The include's root, found by the id vTitleBar, is bound by TitleBarCommonBinding.bind. Any
      // exception that call raises propagates out of this method unchanged instead of going
      // through the missingId path.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      id = R.id.vTopView;
      View vTopView = ViewBindings.findChildViewById(rootView, id);
      if (vTopView == null) {
        break missingId;
      }
      // Same pattern for the top section. A missing vTopView stops the bind here, before
      // vpServiceHistoryMessages is checked.
      ViewServiceMainTopBinding binding_vTopView = ViewServiceMainTopBinding.bind(vTopView);

      id = R.id.vpServiceHistoryMessages;
      ViewPager vpServiceHistoryMessages = ViewBindings.findChildViewById(rootView, id);
      if (vpServiceHistoryMessages == null) {
        break missingId;
      }

      return new FragmentServiceMainBinding((LinearLayout) rootView, tbServiceMain, vAppBar,
          binding_vTitleBar, binding_vTopView, vpServiceHistoryMessages);
    }
    // Only reachable after a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
