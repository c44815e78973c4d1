/*
 * Binds the my-wallet header layout. Its FrameLayout root holds coin and bonus-point rows, and
 * each row has a MediumBoldTextView amount, a label and an exchange text; a unit text sits beside
 * them. inflate turns the layout into views and passes the root to bind. bind resolves all ten
 * children by id and either builds the binding or throws for the first one absent. No field is the
 * root itself, so every field comes from a lookup.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class LayoutHeaderMyWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlBonusPointBalance;

  @NonNull
  public final RelativeLayout rlCoinBalance;

  @NonNull
  public final RelativeLayout rlWalletHeader;

  @NonNull
  public final MediumBoldTextView tvBonusPointBalance;

  @NonNull
  public final TextView tvBonusPointBalanceLabel;

  @NonNull
  public final MediumBoldTextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinBalanceLabel;

  @NonNull
  public final TextView tvExchangeBonusPoint;

  @NonNull
  public final TextView tvExchangeCoin;

  @NonNull
  public final MediumBoldTextView tvUnit;

  private LayoutHeaderMyWalletBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlBonusPointBalance, @NonNull RelativeLayout rlCoinBalance,
      @NonNull RelativeLayout rlWalletHeader, @NonNull MediumBoldTextView tvBonusPointBalance,
      @NonNull TextView tvBonusPointBalanceLabel, @NonNull MediumBoldTextView tvCoinBalance,
      @NonNull TextView tvCoinBalanceLabel, @NonNull TextView tvExchangeBonusPoint,
      @NonNull TextView tvExchangeCoin, @NonNull MediumBoldTextView tvUnit) {
    this.rootView = rootView;
    this.rlBonusPointBalance = rlBonusPointBalance;
    this.rlCoinBalance = rlCoinBalance;
    this.rlWalletHeader = rlWalletHeader;
    this.tvBonusPointBalance = tvBonusPointBalance;
    this.tvBonusPointBalanceLabel = tvBonusPointBalanceLabel;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinBalanceLabel = tvCoinBalanceLabel;
    this.tvExchangeBonusPoint = tvExchangeBonusPoint;
    this.tvExchangeCoin = tvExchangeCoin;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container, and layout attributes
    // on the root apply only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; addView below attaches
    // when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_header_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup leaves the inflated root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // There are ten lookups in a fixed order. For example, if the three RelativeLayout rows and
    // everything else exist but tv_bonus_point_balance is absent, the block exits at the fourth
    // lookup and the message names tv_bonus_point_balance. The remaining six are never searched.
    missingId: {
      id = R.id.rl_bonus_point_balance;
      RelativeLayout rlBonusPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBonusPointBalance == null) {
        break missingId;
      }

      id = R.id.rl_coin_balance;
      RelativeLayout rlCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinBalance == null) {
        break missingId;
      }

      id = R.id.rl_wallet_header;
      RelativeLayout rlWalletHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletHeader == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point_balance;
      // This view must be a MediumBoldTextView, as must tv_coin_balance and tv_unit. A plain
      // TextView at these ids throws ClassCastException here, while the labels and exchange texts
      // only need to be TextView.
      MediumBoldTextView tvBonusPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPointBalance == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point_balance_label;
      TextView tvBonusPointBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPointBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      MediumBoldTextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance_label;
      TextView tvCoinBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_exchange_bonus_point;
      TextView tvExchangeBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_exchange_coin;
      TextView tvExchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCoin == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      MediumBoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a FrameLayout
      // therefore throws ClassCastException, not the missing-view exception.
      return new LayoutHeaderMyWalletBinding((FrameLayout) rootView, rlBonusPointBalance,
          rlCoinBalance, rlWalletHeader, tvBonusPointBalance, tvBonusPointBalanceLabel,
          tvCoinBalance, tvCoinBalanceLabel, tvExchangeBonusPoint, tvExchangeCoin, tvUnit);
    }
    // Reached only by a break. id is the first id that was not found, and its resource name forms
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
