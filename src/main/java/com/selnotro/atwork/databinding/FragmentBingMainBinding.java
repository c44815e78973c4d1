/*
 * Holds direct references to the views of the fragment_bing_main layout, so callers do not have to
 * look them up repeatedly. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order, wraps the included title bar in its
 * own TitleBarCommonBinding, and hands everything to the private constructor. The instance never
 * changes after construction. If a view is missing, bind throws a NullPointerException naming the
 * first absent id rather than returning a partial binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout.CustomHeader;
import com.selnotro.atwork.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBingMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields are all views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewBing;

  @NonNull
  public final TextView ivBingSelectAll;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tlBingLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSetAsRead;

  @NonNull
  public final ConstraintLayout vBatchOpsLayout;

  /**
   * Holds the binding of the included title bar rather than a view, so the title bar's widgets are
   * reached through this object's own members.
   */
  @NonNull
  public final TitleBarCommonBinding vBingMainTitle;

  @NonNull
  public final CustomHeader vCustomHeader;

  @NonNull
  public final ViewPager vpBingContentView;

  /**
   * Private, so bind is the only way an instance is created, and bind only gets here after every
   * lookup returned non-null.
   */
  private FragmentBingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNewBing, @NonNull TextView ivBingSelectAll,
      @NonNull SmartRefreshLayout swipeLayout, @NonNull TabLayout tlBingLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvSetAsRead,
      @NonNull ConstraintLayout vBatchOpsLayout, @NonNull TitleBarCommonBinding vBingMainTitle,
      @NonNull CustomHeader vCustomHeader, @NonNull ViewPager vpBingContentView) {
    this.rootView = rootView;
    this.fabNewBing = fabNewBing;
    this.ivBingSelectAll = ivBingSelectAll;
    this.swipeLayout = swipeLayout;
    this.tlBingLayout = tlBingLayout;
    this.tvDelete = tvDelete;
    this.tvSetAsRead = tvSetAsRead;
    this.vBatchOpsLayout = vBatchOpsLayout;
    this.vBingMainTitle = vBingMainTitle;
    this.vCustomHeader = vCustomHeader;
    this.vpBingContentView = vpBingContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters have no container to be resolved
    // against, so the caller must supply suitable ones when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // left to the explicit addView below, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_bing_main, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id being
    // searched, so one exception path serves all ten lookups; e.g. if swipeLayout and tvDelete are
    // both absent, the break happens at swipeLayout and only R.id.swipeLayout is reported.
    missingId: {
      id = R.id.fabNewBing;
      // Searches the views below rootView; the generic result is cast to the declared type, so a
      // view of another class under this id fails with ClassCastException instead of the
      // missing-view error.
      FloatingActionButton fabNewBing = ViewBindings.findChildViewById(rootView, id);
      if (fabNewBing == null) {
        break missingId;
      }

      id = R.id.ivBingSelectAll;
      TextView ivBingSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivBingSelectAll == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tlBingLayout;
      TabLayout tlBingLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlBingLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSetAsRead;
      TextView tvSetAsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsRead == null) {
        break missingId;
      }

      id = R.id.vBatchOpsLayout;
      ConstraintLayout vBatchOpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBatchOpsLayout == null) {
        break missingId;
      }

      id = R.id.vBingMainTitle;
      View vBingMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBingMainTitle == null) {
        break missingId;
      }
      // Binding the include runs its own lookups, which can still throw for a view missing inside
      // the title bar after this outer null check passed.
      TitleBarCommonBinding binding_vBingMainTitle = TitleBarCommonBinding.bind(vBingMainTitle);

      id = R.id.vCustomHeader;
      CustomHeader vCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCustomHeader == null) {
        break missingId;
      }

      id = R.id.vpBingContentView;
      ViewPager vpBingContentView = ViewBindings.findChildViewById(rootView, id);
      if (vpBingContentView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here.
      return new FragmentBingMainBinding((ConstraintLayout) rootView, fabNewBing, ivBingSelectAll,
          swipeLayout, tlBingLayout, tvDelete, tvSetAsRead, vBatchOpsLayout,
          binding_vBingMainTitle, vCustomHeader, vpBingContentView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
