/*
 * Binds the fragment_input_pay_password layout, whose root is a FrameLayout, and exposes seven
 * named child views plus the root under flRoot. Callers inflate through either inflate overload or
 * call bind on an existing root. bind checks each required child in turn and builds the object in
 * one step, so a returned binding has every field non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.wallet.component.PayPsdInputView;

public final class FragmentInputPayPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView and getRoot(), since bind takes it from the root itself
   * with no lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMoneyArea;

  @NonNull
  public final TextView tvGiveMoney;

  @NonNull
  public final TextView tvGiveMoneyUnit;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvTransactionInfo;

  /**
   * Must be the app's PayPsdInputView or a subclass; any other view type with this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final PayPsdInputView vInputPay;

  private FragmentInputPayPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBack, @NonNull LinearLayout llMoneyArea,
      @NonNull TextView tvGiveMoney, @NonNull TextView tvGiveMoneyUnit, @NonNull TextView tvPayTip,
      @NonNull TextView tvTransactionInfo, @NonNull PayPsdInputView vInputPay) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.llMoneyArea = llMoneyArea;
    this.tvGiveMoney = tvGiveMoney;
    this.tvGiveMoneyUnit = tvGiveMoneyUnit;
    this.tvPayTip = tvPayTip;
    this.tvTransactionInfo = tvTransactionInfo;
    this.vInputPay = vInputPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent; the parent only shapes the root's
   * layout params during inflation, and attachment happens through addView afterwards.
   */
  @NonNull
  public static FragmentInputPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bindings that look up every view, the root cast here comes first, so a root that is not
   * a FrameLayout fails with ClassCastException before any lookup runs.
   */
  @NonNull
  public static FragmentInputPayPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If, say, tv_pay_tip is missing, the first four lookups succeed, id is left as
    // R.id.tv_pay_tip and the throw below names it; tv_transaction_info and v_input_pay are never
    // checked.
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_money_area;
      LinearLayout llMoneyArea = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyArea == null) {
        break missingId;
      }

      id = R.id.tv_give_money;
      TextView tvGiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveMoney == null) {
        break missingId;
      }

      id = R.id.tv_give_money_unit;
      TextView tvGiveMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_pay_tip;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tv_transaction_info;
      TextView tvTransactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionInfo == null) {
        break missingId;
      }

      id = R.id.v_input_pay;
      PayPsdInputView vInputPay = ViewBindings.findChildViewById(rootView, id);
      if (vInputPay == null) {
        break missingId;
      }

      // rootView is cast again although flRoot already holds the same value, so the first two
      // constructor arguments are identical.
      return new FragmentInputPayPasswordBinding((FrameLayout) rootView, flRoot, ivBack,
          llMoneyArea, tvGiveMoney, tvGiveMoneyUnit, tvPayTip, tvTransactionInfo, vInputPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
