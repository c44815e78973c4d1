/*
 * Binds the activity_main layout to typed fields. The layout has a RelativeLayout root holding a
 * CoordinatorLayout, a CustomViewPager, a tab bar, a floating action button with an included
 * bottom pop-up, an update notice with logo, text and cancel icon, and an image view with id
 * iv_aibot. bind resolves eleven ids in order, takes dlMainRoot from the root itself, and wraps
 * the pop-up in a LayoutFabBottomPopBinding. It throws a NullPointerException naming the first
 * missing id, and each found view must also match its field's class, or the assignment throws
 * ClassCastException.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.CustomViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clMainContent;

  /**
   * Same object as rootView, obtained by cast rather than lookup.
   */
  @NonNull
  public final RelativeLayout dlMainRoot;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final LinearLayout homeTabLayout;

  @NonNull
  public final ImageView ivAibot;

  @NonNull
  public final ImageView ivUpdateCancel;

  @NonNull
  public final ImageView ivUpdateLogo;

  @NonNull
  public final CustomViewPager mainViewpager;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlUpdateNotice;

  @NonNull
  public final MediumBoldTextView tvUpdateNotice;

  /**
   * Binding of the included bottom pop-up, not a View; its children are reached through it.
   */
  @NonNull
  public final LayoutFabBottomPopBinding vFabMainBottomPop;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clMainContent, @NonNull RelativeLayout dlMainRoot,
      @NonNull FloatingActionButton fabMain, @NonNull LinearLayout homeTabLayout,
      @NonNull ImageView ivAibot, @NonNull ImageView ivUpdateCancel,
      @NonNull ImageView ivUpdateLogo, @NonNull CustomViewPager mainViewpager,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlUpdateNotice,
      @NonNull MediumBoldTextView tvUpdateNotice,
      @NonNull LayoutFabBottomPopBinding vFabMainBottomPop) {
    this.rootView = rootView;
    this.clMainContent = clMainContent;
    this.dlMainRoot = dlMainRoot;
    this.fabMain = fabMain;
    this.homeTabLayout = homeTabLayout;
    this.ivAibot = ivAibot;
    this.ivUpdateCancel = ivUpdateCancel;
    this.ivUpdateLogo = ivUpdateLogo;
    this.mainViewpager = mainViewpager;
    this.rlContent = rlContent;
    this.rlUpdateNotice = rlUpdateNotice;
    this.tvUpdateNotice = tvUpdateNotice;
    this.vFabMainBottomPop = vFabMainBottomPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when asked for, is done separately so bind runs on the
    // same root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // For example, if fab_main and tv_update_notice are both absent, cl_main_content is found, the
    // root cast succeeds and the block exits at fab_main, so only that id is reported.
    missingId: {
      id = R.id.cl_main_content;
      CoordinatorLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      // No id is searched for this field; the cast throws ClassCastException if the root is not a
      // RelativeLayout, and it runs before fab_main is looked up.
      RelativeLayout dlMainRoot = (RelativeLayout) rootView;

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      LinearLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_aibot;
      ImageView ivAibot = ViewBindings.findChildViewById(rootView, id);
      if (ivAibot == null) {
        break missingId;
      }

      id = R.id.iv_update_cancel;
      ImageView ivUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateCancel == null) {
        break missingId;
      }

      id = R.id.iv_update_logo;
      ImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLogo == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      // The view with this id must be a CustomViewPager, not just any pager, or the assignment
      // fails.
      CustomViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_update_notice;
      RelativeLayout rlUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateNotice == null) {
        break missingId;
      }

      id = R.id.tv_update_notice;
      MediumBoldTextView tvUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      id = R.id.v_fab_main_bottom_pop;
      View vFabMainBottomPop = ViewBindings.findChildViewById(rootView, id);
      if (vFabMainBottomPop == null) {
        break missingId;
      }
      // Only the pop-up's outer view is checked here; its inner views are resolved by the nested
      // binding.
      LayoutFabBottomPopBinding binding_vFabMainBottomPop = LayoutFabBottomPopBinding.bind(vFabMainBottomPop);

      // The root is passed twice, once as rootView and once as dlMainRoot.
      return new ActivityMainBinding((RelativeLayout) rootView, clMainContent, dlMainRoot, fabMain,
          homeTabLayout, ivAibot, ivUpdateCancel, ivUpdateLogo, mainViewpager, rlContent,
          rlUpdateNotice, tvUpdateNotice, binding_vFabMainBottomPop);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
