/*
 * Binds the item_vpn_select layout, a RelativeLayout row, to typed fields for its five required
 * children: a plain view, an iconic image, an image and two text views. The inflate overloads
 * create the row and pass its root to bind. bind finds the children in a fixed order, and a
 * missing one ends in a NullPointerException naming its ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemVpnSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class carrying iv_line_item_common in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View ivLineItemCommon;

  @NonNull
  public final W6sIconicImageView ivVpnSelected;

  @NonNull
  public final ImageView ivVpnSetting;

  @NonNull
  public final TextView tvVpnLabel;

  @NonNull
  public final TextView tvVpnName;

  /**
   * Private; bind constructs instances only once every child has been found.
   */
  private ItemVpnSelectBinding(@NonNull RelativeLayout rootView, @NonNull View ivLineItemCommon,
      @NonNull W6sIconicImageView ivVpnSelected, @NonNull ImageView ivVpnSetting,
      @NonNull TextView tvVpnLabel, @NonNull TextView tvVpnName) {
    this.rootView = rootView;
    this.ivLineItemCommon = ivLineItemCommon;
    this.ivVpnSelected = ivVpnSelected;
    this.ivVpnSetting = ivVpnSetting;
    this.tvVpnLabel = tvVpnLabel;
    this.tvVpnName = tvVpnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpnSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout attributes have no container to build params
    // from and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpnSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation and done by addView instead, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_vpn_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpnSelectBinding bind(@NonNull View rootView) {
    int id;
    // The break exits with id still set to the lookup that failed. For example, a row lacking
    // tv_vpn_label passes the first three lookups, stops at tv_vpn_label, and never checks
    // tv_vpn_name.
    missingId: {
      id = R.id.iv_line_item_common;
      View ivLineItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivLineItemCommon == null) {
        break missingId;
      }

      id = R.id.iv_vpn_selected;
      W6sIconicImageView ivVpnSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivVpnSelected == null) {
        break missingId;
      }

      id = R.id.iv_vpn_setting;
      ImageView ivVpnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVpnSetting == null) {
        break missingId;
      }

      id = R.id.tv_vpn_label;
      TextView tvVpnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLabel == null) {
        break missingId;
      }

      id = R.id.tv_vpn_name;
      TextView tvVpnName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other.
      return new ItemVpnSelectBinding((RelativeLayout) rootView, ivLineItemCommon, ivVpnSelected,
          ivVpnSetting, tvVpnLabel, tvVpnName);
    }
    // The resource-name lookup runs only on the failure path, after a break has left id on the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
