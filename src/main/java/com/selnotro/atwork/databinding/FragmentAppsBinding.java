/*
 * Binds the fragment_apps layout, whose root is a DrawerLayout, to typed fields for the app bar,
 * two RecyclerView lists, category tabs and switcher, the area shown when there are no apps, the
 * floating back button and the drawer slider. inflate builds the view tree and always hands it to
 * bind. bind looks up each child by ID in a fixed order, builds the nested bindings for the two
 * sub-layouts as soon as their views are found, and throws on the first ID that is absent. The
 * resulting object holds only final references and does no further work.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class FragmentAppsBinding implements ViewBinding {
  /**
   * The same object as drawerLayoutMain. bind takes both from the root view passed in, so getRoot
   * and drawerLayoutMain always return the one DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Built by TitleBarMainAppBinding.bind from the app_title_bar view. The sub-layout's children
   * are reached through this nested object, not through this class.
   */
  @NonNull
  public final TitleBarMainAppBinding appTitleBar;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final RecyclerView appsTopList;

  @NonNull
  public final ImageView backBtnInRlBackFloat;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayoutMain;

  @NonNull
  public final ImageView ivAppTabGuide;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHappy;

  @NonNull
  public final ImageView ivSad;

  @NonNull
  public final LinearLayout llAdArea;

  @NonNull
  public final RelativeLayout rlBackFloat;

  @NonNull
  public final RelativeLayout rlMainArea;

  @NonNull
  public final RelativeLayout rlNoApp;

  @NonNull
  public final MaterialDrawerSliderView slider;

  @NonNull
  public final TabLayout tbAppCategory;

  @NonNull
  public final MediumBoldTextView tvAllCategory;

  @NonNull
  public final TextView tvTipSadWorking;

  /**
   * A nested HeaderAppBinding for the v_header_org_in_no_apps view, built the same way as
   * appTitleBar.
   */
  @NonNull
  public final HeaderAppBinding vHeaderOrgInNoApps;

  @NonNull
  public final RelativeLayout viewCategorySwitcher;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The argument order must match the fields exactly: five parameters are ImageViews and
   * four are RelativeLayouts, so swapping two of them would still compile.
   */
  private FragmentAppsBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TitleBarMainAppBinding appTitleBar, @NonNull RecyclerView appsList,
      @NonNull RecyclerView appsTopList, @NonNull ImageView backBtnInRlBackFloat,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayoutMain,
      @NonNull ImageView ivAppTabGuide, @NonNull ImageView ivArrow, @NonNull ImageView ivHappy,
      @NonNull ImageView ivSad, @NonNull LinearLayout llAdArea, @NonNull RelativeLayout rlBackFloat,
      @NonNull RelativeLayout rlMainArea, @NonNull RelativeLayout rlNoApp,
      @NonNull MaterialDrawerSliderView slider, @NonNull TabLayout tbAppCategory,
      @NonNull MediumBoldTextView tvAllCategory, @NonNull TextView tvTipSadWorking,
      @NonNull HeaderAppBinding vHeaderOrgInNoApps,
      @NonNull RelativeLayout viewCategorySwitcher) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appTitleBar = appTitleBar;
    this.appsList = appsList;
    this.appsTopList = appsTopList;
    this.backBtnInRlBackFloat = backBtnInRlBackFloat;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayoutMain = drawerLayoutMain;
    this.ivAppTabGuide = ivAppTabGuide;
    this.ivArrow = ivArrow;
    this.ivHappy = ivHappy;
    this.ivSad = ivSad;
    this.llAdArea = llAdArea;
    this.rlBackFloat = rlBackFloat;
    this.rlMainArea = rlMainArea;
    this.rlNoApp = rlNoApp;
    this.slider = slider;
    this.tbAppCategory = tbAppCategory;
    this.tvAllCategory = tvAllCategory;
    this.tvTipSadWorking = tvTipSadWorking;
    this.vHeaderOrgInNoApps = vHeaderOrgInNoApps;
    this.viewCategorySwitcher = viewCategorySwitcher;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own DrawerLayout root,
    // which bind casts. Attaching is done by hand afterwards when requested, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches only beneath rootView, never rootView itself. Its
    // result is cast to the declared local type, so a view with the right ID but a different class
    // fails here with ClassCastException instead of returning null.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_title_bar;
      View appTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Any failure inside
      // TitleBarMainAppBinding.bind therefore shows up here, before the later IDs of this layout
      // are checked.
      TitleBarMainAppBinding binding_appTitleBar = TitleBarMainAppBinding.bind(appTitleBar);

      id = R.id.apps_list;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.apps_top_list;
      RecyclerView appsTopList = ViewBindings.findChildViewById(rootView, id);
      if (appsTopList == null) {
        break missingId;
      }

      id = R.id.back_btn_in_rl_back_float;
      ImageView backBtnInRlBackFloat = ViewBindings.findChildViewById(rootView, id);
      if (backBtnInRlBackFloat == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // This field is the root itself, which findChildViewById would never match, so the root is
      // cast directly. id is not updated because this step cannot break out of the block.
      DrawerLayout drawerLayoutMain = (DrawerLayout) rootView;

      id = R.id.iv_app_tab_guide;
      ImageView ivAppTabGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTabGuide == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_happy;
      ImageView ivHappy = ViewBindings.findChildViewById(rootView, id);
      if (ivHappy == null) {
        break missingId;
      }

      id = R.id.iv_sad;
      ImageView ivSad = ViewBindings.findChildViewById(rootView, id);
      if (ivSad == null) {
        break missingId;
      }

      id = R.id.ll_ad_area;
      LinearLayout llAdArea = ViewBindings.findChildViewById(rootView, id);
      if (llAdArea == null) {
        break missingId;
      }

      id = R.id.rl_back_float;
      RelativeLayout rlBackFloat = ViewBindings.findChildViewById(rootView, id);
      if (rlBackFloat == null) {
        break missingId;
      }

      id = R.id.rl_main_area;
      RelativeLayout rlMainArea = ViewBindings.findChildViewById(rootView, id);
      if (rlMainArea == null) {
        break missingId;
      }

      id = R.id.rl_no_app;
      RelativeLayout rlNoApp = ViewBindings.findChildViewById(rootView, id);
      if (rlNoApp == null) {
        break missingId;
      }

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tb_app_category;
      TabLayout tbAppCategory = ViewBindings.findChildViewById(rootView, id);
      if (tbAppCategory == null) {
        break missingId;
      }

      id = R.id.tv_all_category;
      MediumBoldTextView tvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategory == null) {
        break missingId;
      }

      id = R.id.tv_tip_sad_working;
      TextView tvTipSadWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSadWorking == null) {
        break missingId;
      }

      id = R.id.v_header_org_in_no_apps;
      View vHeaderOrgInNoApps = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderOrgInNoApps == null) {
        break missingId;
      }
      HeaderAppBinding binding_vHeaderOrgInNoApps = HeaderAppBinding.bind(vHeaderOrgInNoApps);

      id = R.id.view_category_switcher;
      RelativeLayout viewCategorySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewCategorySwitcher == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout again for rootView. A root of any other class would
      // already have failed at the drawerLayoutMain cast above.
      return new FragmentAppsBinding((DrawerLayout) rootView, appBar, binding_appTitleBar, appsList,
          appsTopList, backBtnInRlBackFloat, coordinatorLayout, drawerLayoutMain, ivAppTabGuide,
          ivArrow, ivHappy, ivSad, llAdArea, rlBackFloat, rlMainArea, rlNoApp, slider,
          tbAppCategory, tvAllCategory, tvTipSadWorking, binding_vHeaderOrgInNoApps,
          viewCategorySwitcher);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message; for example, a missing rl_no_app gives a name that ends in
    // id/rl_no_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
