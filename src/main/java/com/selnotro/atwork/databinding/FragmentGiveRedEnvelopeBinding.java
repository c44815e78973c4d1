/*
 * Holds typed references to the views of the layout fragment_give_red_envelope, so a screen can
 * read and update them without repeated id lookups. Callers either inflate the layout with one of
 * the inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required child by id and wraps the title bar subtree in its own
 * TitleBarCommonBinding. Only then does it run the private constructor, so an instance exists only
 * when all twenty-four child views were found. The object keeps no other state: every field is
 * final and set once.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentGiveRedEnvelopeBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object passed to bind, cast to RelativeLayout.
   * It is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three EditText fields are public and final, so callers read text from them or attach
   * listeners directly but can never swap them for other views.
   */
  @NonNull
  public final EditText etInputCongratulations;

  @NonNull
  public final EditText etInputEnvelopeCount;

  @NonNull
  public final EditText etInputEnvelopeMoney;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llSelectRedEnvelopeType;

  @NonNull
  public final RelativeLayout rlInputGiveCount;

  @NonNull
  public final RelativeLayout rlInputMoney;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvBalanceArea;

  @NonNull
  public final TextView tvDiscussionMemberCount;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGiveMoney;

  @NonNull
  public final TextView tvGiveMoneyUnit;

  @NonNull
  public final TextView tvInputEnvelopeCountHint;

  @NonNull
  public final TextView tvInputEnvelopeMoneyHint;

  @NonNull
  public final TextView tvLabelGiveRedEnvelopeCount;

  @NonNull
  public final TextView tvLabelGiveRedEnvelopeMoney;

  @NonNull
  public final TextView tvLabelGiveUnitGe;

  @NonNull
  public final TextView tvLabelGiveUnitMoney;

  @NonNull
  public final TextView tvLuckyRedEnvelopeType;

  @NonNull
  public final TextView tvNormalRedEnvelopeType;

  @NonNull
  public final TextView tvRedEnvelopeRuleTip;

  @NonNull
  public final TextView tvRollbackTip;

  /**
   * This is a nested binding rather than a View. bind finds the title bar's root by id and hands
   * that subtree to TitleBarCommonBinding.bind, so the title bar's own children are reached
   * through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes every
   * argument already null-checked. The parameter order matches the field order and must stay in
   * step with the call at the end of bind.
   */
  private FragmentGiveRedEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputCongratulations, @NonNull EditText etInputEnvelopeCount,
      @NonNull EditText etInputEnvelopeMoney, @NonNull LinearLayout llMainContent,
      @NonNull LinearLayout llSelectRedEnvelopeType, @NonNull RelativeLayout rlInputGiveCount,
      @NonNull RelativeLayout rlInputMoney, @NonNull ScrollView svContent,
      @NonNull TextView tvBalanceArea, @NonNull TextView tvDiscussionMemberCount,
      @NonNull TextView tvGive, @NonNull TextView tvGiveMoney, @NonNull TextView tvGiveMoneyUnit,
      @NonNull TextView tvInputEnvelopeCountHint, @NonNull TextView tvInputEnvelopeMoneyHint,
      @NonNull TextView tvLabelGiveRedEnvelopeCount, @NonNull TextView tvLabelGiveRedEnvelopeMoney,
      @NonNull TextView tvLabelGiveUnitGe, @NonNull TextView tvLabelGiveUnitMoney,
      @NonNull TextView tvLuckyRedEnvelopeType, @NonNull TextView tvNormalRedEnvelopeType,
      @NonNull TextView tvRedEnvelopeRuleTip, @NonNull TextView tvRollbackTip,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.etInputCongratulations = etInputCongratulations;
    this.etInputEnvelopeCount = etInputEnvelopeCount;
    this.etInputEnvelopeMoney = etInputEnvelopeMoney;
    this.llMainContent = llMainContent;
    this.llSelectRedEnvelopeType = llSelectRedEnvelopeType;
    this.rlInputGiveCount = rlInputGiveCount;
    this.rlInputMoney = rlInputMoney;
    this.svContent = svContent;
    this.tvBalanceArea = tvBalanceArea;
    this.tvDiscussionMemberCount = tvDiscussionMemberCount;
    this.tvGive = tvGive;
    this.tvGiveMoney = tvGiveMoney;
    this.tvGiveMoneyUnit = tvGiveMoneyUnit;
    this.tvInputEnvelopeCountHint = tvInputEnvelopeCountHint;
    this.tvInputEnvelopeMoneyHint = tvInputEnvelopeMoneyHint;
    this.tvLabelGiveRedEnvelopeCount = tvLabelGiveRedEnvelopeCount;
    this.tvLabelGiveRedEnvelopeMoney = tvLabelGiveRedEnvelopeMoney;
    this.tvLabelGiveUnitGe = tvLabelGiveUnitGe;
    this.tvLabelGiveUnitMoney = tvLabelGiveUnitMoney;
    this.tvLuckyRedEnvelopeType = tvLuckyRedEnvelopeType;
    this.tvNormalRedEnvelopeType = tvNormalRedEnvelopeType;
    this.tvRedEnvelopeRuleTip = tvRedEnvelopeRuleTip;
    this.tvRollbackTip = tvRollbackTip;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that bind received, with the return
   * type narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentGiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater would
    // return the parent instead of the layout's root, and bind would then search the wrong view.
    // The parent is still passed so the root's layout parameters are built for that parent.
    View root = inflater.inflate(R.layout.fragment_give_red_envelope, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_give_red_envelope and a RelativeLayout; any other root
   * type makes the final cast throw ClassCastException. Each lookup searches below rootView by id.
   * A view found under the right id but of a different class than its local variable also fails
   * with ClassCastException.
   */
  @NonNull
  public static FragmentGiveRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before every lookup, so after a break it still names the view that failed. The
    // block can only be left by a break, because the success path returns inside it. For example,
    // if et_input_congratulations exists but et_input_envelope_count does not, id holds
    // R.id.et_input_envelope_count when control reaches the throw.
    missingId: {
      id = R.id.et_input_congratulations;
      EditText etInputCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (etInputCongratulations == null) {
        break missingId;
      }

      id = R.id.et_input_envelope_count;
      EditText etInputEnvelopeCount = ViewBindings.findChildViewById(rootView, id);
      if (etInputEnvelopeCount == null) {
        break missingId;
      }

      id = R.id.et_input_envelope_money;
      EditText etInputEnvelopeMoney = ViewBindings.findChildViewById(rootView, id);
      if (etInputEnvelopeMoney == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_select_red_envelope_type;
      LinearLayout llSelectRedEnvelopeType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRedEnvelopeType == null) {
        break missingId;
      }

      id = R.id.rl_input_give_count;
      RelativeLayout rlInputGiveCount = ViewBindings.findChildViewById(rootView, id);
      if (rlInputGiveCount == null) {
        break missingId;
      }

      id = R.id.rl_input_money;
      RelativeLayout rlInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlInputMoney == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_balance_area;
      TextView tvBalanceArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceArea == null) {
        break missingId;
      }

      id = R.id.tv_discussion_member_count;
      TextView tvDiscussionMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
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

      id = R.id.tv_input_envelope_count_hint;
      TextView tvInputEnvelopeCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEnvelopeCountHint == null) {
        break missingId;
      }

      id = R.id.tv_input_envelope_money_hint;
      TextView tvInputEnvelopeMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEnvelopeMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_label_give_red_envelope_count;
      TextView tvLabelGiveRedEnvelopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGiveRedEnvelopeCount == null) {
        break missingId;
      }

      id = R.id.tv_label_give_red_envelope_money;
      TextView tvLabelGiveRedEnvelopeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGiveRedEnvelopeMoney == null) {
        break missingId;
      }

      id = R.id.tv_label_give_unit_ge;
      TextView tvLabelGiveUnitGe = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGiveUnitGe == null) {
        break missingId;
      }

      id = R.id.tv_label_give_unit_money;
      TextView tvLabelGiveUnitMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGiveUnitMoney == null) {
        break missingId;
      }

      id = R.id.tv_lucky_red_envelope_type;
      TextView tvLuckyRedEnvelopeType = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyRedEnvelopeType == null) {
        break missingId;
      }

      id = R.id.tv_normal_red_envelope_type;
      TextView tvNormalRedEnvelopeType = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalRedEnvelopeType == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_rule_tip;
      TextView tvRedEnvelopeRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopeRuleTip == null) {
        break missingId;
      }

      id = R.id.tv_rollback_tip;
      TextView tvRollbackTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRollbackTip == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // The title bar is looked up as a plain View, since only its id is needed here. Its typed
      // children are bound on the next line, after the null check has ruled out a missing root.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Reached only when all twenty-four lookups succeeded. The argument order must match the
      // constructor's parameter list.
      return new FragmentGiveRedEnvelopeBinding((RelativeLayout) rootView, etInputCongratulations,
          etInputEnvelopeCount, etInputEnvelopeMoney, llMainContent, llSelectRedEnvelopeType,
          rlInputGiveCount, rlInputMoney, svContent, tvBalanceArea, tvDiscussionMemberCount, tvGive,
          tvGiveMoney, tvGiveMoneyUnit, tvInputEnvelopeCountHint, tvInputEnvelopeMoneyHint,
          tvLabelGiveRedEnvelopeCount, tvLabelGiveRedEnvelopeMoney, tvLabelGiveUnitGe,
          tvLabelGiveUnitMoney, tvLuckyRedEnvelopeType, tvNormalRedEnvelopeType,
          tvRedEnvelopeRuleTip, tvRollbackTip, binding_vTitleBarCommon);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a number. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object or a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
