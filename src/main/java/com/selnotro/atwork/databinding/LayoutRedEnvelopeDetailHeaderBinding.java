/*
 * Binds the red envelope detail header, a LinearLayout root holding two images, a money
 * RelativeLayout and seven TextViews, into one object with a typed field per view. Both inflate
 * overloads funnel into bind. bind looks up all ten children in a fixed order and either returns a
 * fully filled instance or throws. Every field is final and non-null, so holders of a binding can
 * use any view without null checks, but any id renamed in the layout must also be renamed in bind.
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

import com.selnotro.atwork.R;

public final class LayoutRedEnvelopeDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHeaderRed;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCheckAccount;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvGrabbedStatus;

  @NonNull
  public final TextView tvMoneyInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private LayoutRedEnvelopeDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivHeaderRed, @NonNull RelativeLayout rlMoney,
      @NonNull TextView tvAction, @NonNull TextView tvCheckAccount,
      @NonNull TextView tvCongratulations, @NonNull TextView tvGrabbedStatus,
      @NonNull TextView tvMoneyInfo, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHeaderRed = ivHeaderRed;
    this.rlMoney = rlMoney;
    this.tvAction = tvAction;
    this.tvCheckAccount = tvCheckAccount;
    this.tvCongratulations = tvCongratulations;
    this.tvGrabbedStatus = tvGrabbedStatus;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_red_envelope_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopeDetailHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the block can only end
    // normally through its return.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header_red;
      ImageView ivHeaderRed = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderRed == null) {
        break missingId;
      }

      id = R.id.rl_money;
      // The lookup's return type follows the assigned variable, so a view with this id that is not
      // a RelativeLayout throws a ClassCastException instead of breaking out.
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_check_account;
      TextView tvCheckAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAccount == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_grabbed_status;
      TextView tvGrabbedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabbedStatus == null) {
        break missingId;
      }

      id = R.id.tv_money_info;
      TextView tvMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast throws a ClassCastException if the layout's root
      // is not a LinearLayout.
      return new LayoutRedEnvelopeDetailHeaderBinding((LinearLayout) rootView, ivAvatar, ivHeaderRed,
          rlMoney, tvAction, tvCheckAccount, tvCongratulations, tvGrabbedStatus, tvMoneyInfo,
          tvName, tvUnit);
    }
    // For example, if tv_money_info is absent, seven lookups have already succeeded and id still
    // holds R.id.tv_money_info. The message then names that resource, and tv_name and tv_unit are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
