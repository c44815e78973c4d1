/*
 * Holds typed references to every view in the fragment_about_atwork layout so that callers don't
 * need repeated findViewById lookups. Callers get an instance through inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a tree that is already
 * inflated. bind finds each required child by id in a fixed order and wraps the included title bar
 * in its own TitleBarCommonBinding. Only then does it build the instance through the private
 * constructor, so every public field is non-null once an instance exists. All fields are final and
 * set once, and the class keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

/**
 * Each instance captures the views of one inflated tree, and its final fields keep pointing at
 * those views, so a tree inflated again needs a new binding.
 */
public final class FragmentAboutAtworkBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the passed view to RelativeLayout, so the root element of the
   * layout has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a View but the nested binding created from the included title bar, so its child
   * views are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding aboutAtworkTitle;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RelativeLayout checkVersionUpdateLayout;

  @NonNull
  public final RelativeLayout devModeLayout;

  @NonNull
  public final WorkplusSwitchCompat devSwitchBtn;

  @NonNull
  public final RelativeLayout devSwitchLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout introToFriendLayou;

  @NonNull
  public final RelativeLayout inviteShareLayout;

  /**
   * Same object as rootView. bind assigns the cast root to it instead of looking it up by id, so
   * the root is exposed as a public field while getRoot returns that same instance.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ImageView newVersionTip;

  @NonNull
  public final RelativeLayout rlInfoRightest;

  @NonNull
  public final RelativeLayout rlUploadLogLayout;

  @NonNull
  public final RelativeLayout rlWorkplusDebug;

  @NonNull
  public final RelativeLayout rlWorkplusPolicy;

  @NonNull
  public final RelativeLayout rlWorkplusService;

  @NonNull
  public final RelativeLayout rlWpCandary;

  @NonNull
  public final WorkplusSwitchCompat scCandary;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAboutCopyrightBeeworks;

  @NonNull
  public final TextView tvAboutCopyrightCommon;

  @NonNull
  public final TextView tvRightest;

  @NonNull
  public final RelativeLayout updateDesignLayout;

  @NonNull
  public final W6sIconicImageView versionArrowRight;

  @NonNull
  public final W6sIconicImageView versionCodeIv;

  @NonNull
  public final TextView versionCodeTv;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final LinearLayout versionUpdateLayout;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument;
   * the constructor only stores the references.
   */
  private FragmentAboutAtworkBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarCommonBinding aboutAtworkTitle, @NonNull ImageView appIcon,
      @NonNull TextView appVersion, @NonNull RelativeLayout checkVersionUpdateLayout,
      @NonNull RelativeLayout devModeLayout, @NonNull WorkplusSwitchCompat devSwitchBtn,
      @NonNull RelativeLayout devSwitchLayout, @NonNull RelativeLayout feedbackLayout,
      @NonNull RelativeLayout introToFriendLayou, @NonNull RelativeLayout inviteShareLayout,
      @NonNull RelativeLayout layout, @NonNull LinearLayout listLayout,
      @NonNull ImageView newVersionTip, @NonNull RelativeLayout rlInfoRightest,
      @NonNull RelativeLayout rlUploadLogLayout, @NonNull RelativeLayout rlWorkplusDebug,
      @NonNull RelativeLayout rlWorkplusPolicy, @NonNull RelativeLayout rlWorkplusService,
      @NonNull RelativeLayout rlWpCandary, @NonNull WorkplusSwitchCompat scCandary,
      @NonNull TextView textView4, @NonNull TextView tvAboutCopyrightBeeworks,
      @NonNull TextView tvAboutCopyrightCommon, @NonNull TextView tvRightest,
      @NonNull RelativeLayout updateDesignLayout, @NonNull W6sIconicImageView versionArrowRight,
      @NonNull W6sIconicImageView versionCodeIv, @NonNull TextView versionCodeTv,
      @NonNull LinearLayout versionLayout, @NonNull LinearLayout versionUpdateLayout) {
    this.rootView = rootView;
    this.aboutAtworkTitle = aboutAtworkTitle;
    this.appIcon = appIcon;
    this.appVersion = appVersion;
    this.checkVersionUpdateLayout = checkVersionUpdateLayout;
    this.devModeLayout = devModeLayout;
    this.devSwitchBtn = devSwitchBtn;
    this.devSwitchLayout = devSwitchLayout;
    this.feedbackLayout = feedbackLayout;
    this.introToFriendLayou = introToFriendLayou;
    this.inviteShareLayout = inviteShareLayout;
    this.layout = layout;
    this.listLayout = listLayout;
    this.newVersionTip = newVersionTip;
    this.rlInfoRightest = rlInfoRightest;
    this.rlUploadLogLayout = rlUploadLogLayout;
    this.rlWorkplusDebug = rlWorkplusDebug;
    this.rlWorkplusPolicy = rlWorkplusPolicy;
    this.rlWorkplusService = rlWorkplusService;
    this.rlWpCandary = rlWpCandary;
    this.scCandary = scCandary;
    this.textView4 = textView4;
    this.tvAboutCopyrightBeeworks = tvAboutCopyrightBeeworks;
    this.tvAboutCopyrightCommon = tvAboutCopyrightCommon;
    this.tvRightest = tvRightest;
    this.updateDesignLayout = updateDesignLayout;
    this.versionArrowRight = versionArrowRight;
    this.versionCodeIv = versionCodeIv;
    this.versionCodeTv = versionCodeTv;
    this.versionLayout = versionLayout;
    this.versionUpdateLayout = versionUpdateLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, returning the same object
   * held in layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAboutAtworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent supplies layout params to the inflated root even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentAboutAtworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when the caller asked to attach, because with true the inflater
    // would return parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_about_atwork, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one made by inflate. id is set before
   * each lookup, so when a lookup returns null the break leaves id naming exactly that view.
   * Checks stop at the first miss: if both app_icon and app_version are absent, the exception
   * names app_icon only.
   */
  @NonNull
  public static FragmentAboutAtworkBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // The block's only normal exit is the return at its end; control reaches the code after the
    // block only through a break.
    missingId: {
      id = R.id.about_atwork_title;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null for an absent id instead of throwing.
      View aboutAtworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutAtworkTitle == null) {
        break missingId;
      }
      // The found view is passed to TitleBarCommonBinding.bind so that the title bar's children
      // are reached through one typed object.
      TitleBarCommonBinding binding_aboutAtworkTitle = TitleBarCommonBinding.bind(aboutAtworkTitle);

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.check_version_update_layout;
      RelativeLayout checkVersionUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionUpdateLayout == null) {
        break missingId;
      }

      id = R.id.dev_mode_layout;
      RelativeLayout devModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (devModeLayout == null) {
        break missingId;
      }

      id = R.id.dev_switch_btn;
      // The generic lookup infers the WorkplusSwitchCompat type from the assignment. A view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // exception.
      WorkplusSwitchCompat devSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (devSwitchBtn == null) {
        break missingId;
      }

      id = R.id.dev_switch_layout;
      RelativeLayout devSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (devSwitchLayout == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.intro_to_friend_layou;
      RelativeLayout introToFriendLayou = ViewBindings.findChildViewById(rootView, id);
      if (introToFriendLayou == null) {
        break missingId;
      }

      id = R.id.invite_share_layout;
      RelativeLayout inviteShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteShareLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, since findChildViewById does not
      // search the root. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.new_version_tip;
      ImageView newVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTip == null) {
        break missingId;
      }

      id = R.id.rl_info_rightest;
      RelativeLayout rlInfoRightest = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoRightest == null) {
        break missingId;
      }

      id = R.id.rl_upload_log_layout;
      RelativeLayout rlUploadLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadLogLayout == null) {
        break missingId;
      }

      id = R.id.rl_workplus_debug;
      RelativeLayout rlWorkplusDebug = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkplusDebug == null) {
        break missingId;
      }

      id = R.id.rl_workplus_policy;
      RelativeLayout rlWorkplusPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkplusPolicy == null) {
        break missingId;
      }

      id = R.id.rl_workplus_service;
      RelativeLayout rlWorkplusService = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkplusService == null) {
        break missingId;
      }

      id = R.id.rl_wp_candary;
      RelativeLayout rlWpCandary = ViewBindings.findChildViewById(rootView, id);
      if (rlWpCandary == null) {
        break missingId;
      }

      id = R.id.sc_candary;
      WorkplusSwitchCompat scCandary = ViewBindings.findChildViewById(rootView, id);
      if (scCandary == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_about_copyright_beeworks;
      TextView tvAboutCopyrightBeeworks = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCopyrightBeeworks == null) {
        break missingId;
      }

      id = R.id.tv_about_copyright_common;
      TextView tvAboutCopyrightCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCopyrightCommon == null) {
        break missingId;
      }

      id = R.id.tv_rightest;
      TextView tvRightest = ViewBindings.findChildViewById(rootView, id);
      if (tvRightest == null) {
        break missingId;
      }

      id = R.id.update_design_layout;
      RelativeLayout updateDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateDesignLayout == null) {
        break missingId;
      }

      id = R.id.version_arrow_right;
      W6sIconicImageView versionArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (versionArrowRight == null) {
        break missingId;
      }

      id = R.id.version_code_iv;
      W6sIconicImageView versionCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeIv == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeTv == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_update_layout;
      LinearLayout versionUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and many share a type,
      // so they must follow the constructor's parameter order; a swapped pair of same-typed views
      // still compiles.
      return new FragmentAboutAtworkBinding((RelativeLayout) rootView, binding_aboutAtworkTitle,
          appIcon, appVersion, checkVersionUpdateLayout, devModeLayout, devSwitchBtn,
          devSwitchLayout, feedbackLayout, introToFriendLayou, inviteShareLayout, layout,
          listLayout, newVersionTip, rlInfoRightest, rlUploadLogLayout, rlWorkplusDebug,
          rlWorkplusPolicy, rlWorkplusService, rlWpCandary, scCandary, textView4,
          tvAboutCopyrightBeeworks, tvAboutCopyrightCommon, tvRightest, updateDesignLayout,
          versionArrowRight, versionCodeIv, versionCodeTv, versionLayout, versionUpdateLayout);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    // getResourceName throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
