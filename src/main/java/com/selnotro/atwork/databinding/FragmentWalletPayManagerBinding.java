/*
 * Binds the wallet pay-manager layout: its root LinearLayout, a mobile-number TextView, an arrow
 * ImageView, three RelativeLayout rows and a nested title-bar binding. Callers either inflate the
 * layout through inflate, which always ends in bind, or pass an already inflated root straight to
 * bind. bind resolves every child before the private constructor runs, so a returned instance
 * never holds a null field. A layout that lacks any of the six ids fails at bind time with a
 * NullPointerException naming that id, not later at first use.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentWalletPayManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowModifyMobile;

  @NonNull
  public final RelativeLayout rlFindPayPassword;

  @NonNull
  public final RelativeLayout rlModifyMobile;

  @NonNull
  public final RelativeLayout rlModifyPayPassword;

  @NonNull
  public final TextView tvMobile;

  /**
   * Holds a binding for the included title bar rather than a raw View, so the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentWalletPayManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowModifyMobile, @NonNull RelativeLayout rlFindPayPassword,
      @NonNull RelativeLayout rlModifyMobile, @NonNull RelativeLayout rlModifyPayPassword,
      @NonNull TextView tvMobile, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.ivArrowModifyMobile = ivArrowModifyMobile;
    this.rlFindPayPassword = rlFindPayPassword;
    this.rlModifyMobile = rlModifyMobile;
    this.rlModifyPayPassword = rlModifyPayPassword;
    this.tvMobile = tvMobile;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletPayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletPayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it; with false
    // here the inflater returns the layout root itself, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_wallet_pay_manager, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletPayManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_arrow_modify_mobile;
      ImageView ivArrowModifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModifyMobile == null) {
        // The labelled break skips the rest of the block with id still set to the id that failed,
        // which is the id the message below reports.
        break missingId;
      }

      id = R.id.rl_find_pay_password;
      RelativeLayout rlFindPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlFindPayPassword == null) {
        break missingId;
      }

      id = R.id.rl_modify_mobile;
      RelativeLayout rlModifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyMobile == null) {
        break missingId;
      }

      id = R.id.rl_modify_pay_password;
      RelativeLayout rlModifyPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Only reached once the title-bar view is found; the nested bind treats that view as its own
      // root.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentWalletPayManagerBinding((LinearLayout) rootView, ivArrowModifyMobile,
          rlFindPayPassword, rlModifyMobile, rlModifyPayPassword, tvMobile, binding_vTitleBarCommon);
    }
    // getResourceName gives the full name, so a missing tv_mobile yields a name of the form
    // package:id/tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
