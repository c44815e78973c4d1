/*
 * Binds the fragment_robot_switch layout into an immutable holder. It holds four RelativeLayouts,
 * two W6sIconicImageViews, four TextViews, two WorkplusSwitchCompat controls, and a nested binding
 * for the title bar. An inflate call or a direct bind call leads to bind, which resolves each id
 * in a fixed order and stops at the first one that is absent, reporting it by resource name. Only
 * when every lookup succeeds is the holder built, with the root cast to LinearLayout and the title
 * bar held as a TitleBarCommonBinding rather than a raw view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentRobotSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final W6sIconicImageView ivCloseRobot;

  @NonNull
  public final W6sIconicImageView ivOpenRobot;

  @NonNull
  public final RelativeLayout llCloseRobot;

  @NonNull
  public final RelativeLayout llOpenRobot;

  @NonNull
  public final RelativeLayout llOpenRobotClick;

  @NonNull
  public final RelativeLayout llOpenRobotShake;

  @NonNull
  public final WorkplusSwitchCompat pushSettingClickOpenSwitchBtn;

  @NonNull
  public final WorkplusSwitchCompat pushSettingShakeOpenSwitchBtn;

  @NonNull
  public final TextView tvCloseRobot;

  @NonNull
  public final TextView tvOpenRobot;

  @NonNull
  public final TextView tvOpenRobotClick;

  @NonNull
  public final TextView tvOpenRobotShake;

  /**
   * Holds the nested binding for the title bar, so the bar's child views are reached through this
   * object and not through the raw view found by id.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen references
   * have been checked for null.
   */
  private FragmentRobotSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivCloseRobot, @NonNull W6sIconicImageView ivOpenRobot,
      @NonNull RelativeLayout llCloseRobot, @NonNull RelativeLayout llOpenRobot,
      @NonNull RelativeLayout llOpenRobotClick, @NonNull RelativeLayout llOpenRobotShake,
      @NonNull WorkplusSwitchCompat pushSettingClickOpenSwitchBtn,
      @NonNull WorkplusSwitchCompat pushSettingShakeOpenSwitchBtn,
      @NonNull TextView tvCloseRobot, @NonNull TextView tvOpenRobot,
      @NonNull TextView tvOpenRobotClick, @NonNull TextView tvOpenRobotShake,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.ivCloseRobot = ivCloseRobot;
    this.ivOpenRobot = ivOpenRobot;
    this.llCloseRobot = llCloseRobot;
    this.llOpenRobot = llOpenRobot;
    this.llOpenRobotClick = llOpenRobotClick;
    this.llOpenRobotShake = llOpenRobotShake;
    this.pushSettingClickOpenSwitchBtn = pushSettingClickOpenSwitchBtn;
    this.pushSettingShakeOpenSwitchBtn = pushSettingShakeOpenSwitchBtn;
    this.tvCloseRobot = tvCloseRobot;
    this.tvOpenRobot = tvOpenRobot;
    this.tvOpenRobotClick = tvOpenRobotClick;
    this.tvOpenRobotShake = tvOpenRobotShake;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind received it, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRobotSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent provide layout parameters for
    // the root, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_robot_switch, parent, false);
    // Needs a non-null parent when true; a null parent here makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRobotSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block with id left on that view, so the lookup
    // order decides which missing id gets reported. If llOpenRobot and tvCloseRobot are both
    // absent, only llOpenRobot is named.
    missingId: {
      id = R.id.ivCloseRobot;
      W6sIconicImageView ivCloseRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRobot == null) {
        break missingId;
      }

      id = R.id.ivOpenRobot;
      W6sIconicImageView ivOpenRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenRobot == null) {
        break missingId;
      }

      id = R.id.llCloseRobot;
      RelativeLayout llCloseRobot = ViewBindings.findChildViewById(rootView, id);
      if (llCloseRobot == null) {
        break missingId;
      }

      id = R.id.llOpenRobot;
      RelativeLayout llOpenRobot = ViewBindings.findChildViewById(rootView, id);
      if (llOpenRobot == null) {
        break missingId;
      }

      id = R.id.llOpenRobotClick;
      RelativeLayout llOpenRobotClick = ViewBindings.findChildViewById(rootView, id);
      if (llOpenRobotClick == null) {
        break missingId;
      }

      id = R.id.llOpenRobotShake;
      RelativeLayout llOpenRobotShake = ViewBindings.findChildViewById(rootView, id);
      if (llOpenRobotShake == null) {
        break missingId;
      }

      // These resource ids are in snake case while the fields are in camel case; only the R.id
      // constant ties each field to the layout.
      id = R.id.push_setting_click_open_switch_btn;
      WorkplusSwitchCompat pushSettingClickOpenSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingClickOpenSwitchBtn == null) {
        break missingId;
      }

      id = R.id.push_setting_shake_open_switch_btn;
      WorkplusSwitchCompat pushSettingShakeOpenSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingShakeOpenSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tvCloseRobot;
      TextView tvCloseRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseRobot == null) {
        break missingId;
      }

      id = R.id.tvOpenRobot;
      TextView tvOpenRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRobot == null) {
        break missingId;
      }

      id = R.id.tvOpenRobotClick;
      TextView tvOpenRobotClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRobotClick == null) {
        break missingId;
      }

      id = R.id.tvOpenRobotShake;
      TextView tvOpenRobotShake = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRobotShake == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      // The title bar is fetched as a plain View first, so the null check runs before any nested
      // binding is attempted.
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Runs after the null check but before the holder exists. If TitleBarCommonBinding.bind
      // throws, no FragmentRobotSwitchBinding is created.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException once every lookup has already passed.
      return new FragmentRobotSwitchBinding((LinearLayout) rootView, ivCloseRobot, ivOpenRobot,
          llCloseRobot, llOpenRobot, llOpenRobotClick, llOpenRobotShake, pushSettingClickOpenSwitchBtn,
          pushSettingShakeOpenSwitchBtn, tvCloseRobot, tvOpenRobot, tvOpenRobotClick,
          tvOpenRobotShake, binding_vTitleBar);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, so the
    // NullPointerException message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
