/*
 * Binds the app header layout, whose RelativeLayout root doubles as the rlRoot field, to typed
 * fields for the org-switch icon, the main container and the org name. Inflate always delegates to
 * bind, and bind fails with a NullPointerException naming the first required child it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class HeaderAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivSwitchOrg;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Same object as rootView: bind assigns the root here without any lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvOrgName;

  private HeaderAppBinding(@NonNull RelativeLayout rootView, @NonNull W6sIconicImageView ivSwitchOrg,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlRoot, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivSwitchOrg = ivSwitchOrg;
    this.rlMain = rlMain;
    this.rlRoot = rlRoot;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, is done by the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.header_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.iv_switch_org;
      W6sIconicImageView ivSwitchOrg = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOrg == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // Cast without a null check; a layout whose root is not a RelativeLayout throws
      // ClassCastException here, after iv_switch_org and rl_main were already found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      return new HeaderAppBinding((RelativeLayout) rootView, ivSwitchOrg, rlMain, rlRoot,
          tvOrgName);
    }
    // id still holds the last id tried, so the message names exactly the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
