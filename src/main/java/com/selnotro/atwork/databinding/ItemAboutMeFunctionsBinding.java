/*
 * Binds the views of the item_about_me_functions layout to typed final fields: a RelativeLayout
 * root with an icon, an arrow, a right-hand frame and text, a name text, a notice view, a progress
 * bar, a switch, an inner layout and two ImageViews. Both inflate overloads route the inflated
 * root into bind. bind looks up eleven children by id, in a fixed order. It uses the root itself
 * as rlView, and it builds the binding only when every lookup succeeds. The first missing child
 * aborts the build with an exception naming its id. Because the constructor is private, every
 * binding in use has all twelve views non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.common.component.LightNoticeItemView;

public final class ItemAboutMeFunctionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutMeFunctionIcon;

  /**
   * Typed as W6sIconicImageView, so the view under R.id.arrow_right must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final W6sIconicImageView arrowRight;

  @NonNull
  public final FrameLayout flRightest;

  @NonNull
  public final TextView meFunctionName;

  @NonNull
  public final LightNoticeItemView meNoticeView;

  @NonNull
  public final ProgressBar meProgressbar;

  @NonNull
  public final WorkplusSwitchCompat meSwitcherButton;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * The root view itself, assigned in bind by a cast rather than a lookup, and equal to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvNameRightest;

  @NonNull
  public final ImageView vDaggerBottom;

  @NonNull
  public final ImageView vDaggerUp;

  /**
   * Called only from bind with views that have already passed their null checks. rootView and
   * rlView are the same object.
   */
  private ItemAboutMeFunctionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutMeFunctionIcon, @NonNull W6sIconicImageView arrowRight,
      @NonNull FrameLayout flRightest, @NonNull TextView meFunctionName,
      @NonNull LightNoticeItemView meNoticeView, @NonNull ProgressBar meProgressbar,
      @NonNull WorkplusSwitchCompat meSwitcherButton, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlView, @NonNull TextView tvNameRightest,
      @NonNull ImageView vDaggerBottom, @NonNull ImageView vDaggerUp) {
    this.rootView = rootView;
    this.aboutMeFunctionIcon = aboutMeFunctionIcon;
    this.arrowRight = arrowRight;
    this.flRightest = flRightest;
    this.meFunctionName = meFunctionName;
    this.meNoticeView = meNoticeView;
    this.meProgressbar = meProgressbar;
    this.meSwitcherButton = meSwitcherButton;
    this.rlMain = rlMain;
    this.rlView = rlView;
    this.tvNameRightest = tvNameRightest;
    this.vDaggerBottom = vDaggerBottom;
    this.vDaggerUp = vDaggerUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutMeFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutMeFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false. A non-null parent just lets the inflater build layout
    // params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_about_me_functions, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutMeFunctionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.about_me_function_icon;
      // The lookups run in this order, so when several views are missing, only the earliest one in
      // this sequence is reported.
      ImageView aboutMeFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeFunctionIcon == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      // findChildViewById is generic, so the cast to W6sIconicImageView happens at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // breaking out.
      W6sIconicImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.fl_rightest;
      FrameLayout flRightest = ViewBindings.findChildViewById(rootView, id);
      if (flRightest == null) {
        break missingId;
      }

      id = R.id.me_function_name;
      TextView meFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (meFunctionName == null) {
        break missingId;
      }

      id = R.id.me_notice_view;
      // As with arrowRight, a view under this id that is not a LightNoticeItemView fails here with
      // ClassCastException, not with the missing-view exception.
      LightNoticeItemView meNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (meNoticeView == null) {
        break missingId;
      }

      id = R.id.me_progressbar;
      ProgressBar meProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (meProgressbar == null) {
        break missingId;
      }

      id = R.id.me_switcher_button;
      // The same holds for WorkplusSwitchCompat. Only a null result leads to the break and the
      // named exception.
      WorkplusSwitchCompat meSwitcherButton = ViewBindings.findChildViewById(rootView, id);
      if (meSwitcherButton == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // This step sets no id and has no null check. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_name_rightest;
      TextView tvNameRightest = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRightest == null) {
        break missingId;
      }

      id = R.id.v_dagger_bottom;
      ImageView vDaggerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDaggerBottom == null) {
        break missingId;
      }

      id = R.id.v_dagger_up;
      ImageView vDaggerUp = ViewBindings.findChildViewById(rootView, id);
      if (vDaggerUp == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views; rlView and the cast root are the
      // same view.
      return new ItemAboutMeFunctionsBinding((RelativeLayout) rootView, aboutMeFunctionIcon,
          arrowRight, flRightest, meFunctionName, meNoticeView, meProgressbar, meSwitcherButton,
          rlMain, rlView, tvNameRightest, vDaggerBottom, vDaggerUp);
    }
    // For example, if only v_dagger_bottom is absent, id is R.id.v_dagger_bottom here, and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
