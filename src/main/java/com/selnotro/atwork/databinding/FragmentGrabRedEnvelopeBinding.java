/*
 * Holds typed references to the views of the layout fragment_grab_red_envelope. The inflate
 * methods inflate that layout and pass its root to bind. bind checks twelve child views by id
 * before the private constructor runs, so an instance exists only with every view present. The
 * thirteenth reference, rlRoot, is the root itself rather than a looked-up child. All fields are
 * final and set once.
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

import com.velbevan.workplus.ui.component.textview.AutoAlignTextView;
import com.selnotro.atwork.R;

public final class FragmentGrabRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgRedEnvelopeBody;

  @NonNull
  public final ImageView ivBgRedEnvelopeHeader;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivGiverAvatar;

  @NonNull
  public final LinearLayout llMoneyArea;

  @NonNull
  public final RelativeLayout rlRedEnvelope;

  /**
   * Refers to the same object that getRoot returns; bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvCongratulationsRemark;

  /**
   * Typed as AutoAlignTextView, not TextView, so the view under tv_money_info must be of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoAlignTextView tvMoneyInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameAction;

  @NonNull
  public final TextView tvUnit;

  /**
   * The constructor is private, so bind is the only way to get an instance. The parameter order
   * must stay in step with the call at the end of bind.
   */
  private FragmentGrabRedEnvelopeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgRedEnvelopeBody, @NonNull ImageView ivBgRedEnvelopeHeader,
      @NonNull ImageView ivCancel, @NonNull ImageView ivGiverAvatar,
      @NonNull LinearLayout llMoneyArea, @NonNull RelativeLayout rlRedEnvelope,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCheckDetail,
      @NonNull TextView tvCongratulationsRemark, @NonNull AutoAlignTextView tvMoneyInfo,
      @NonNull TextView tvName, @NonNull TextView tvNameAction, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivBgRedEnvelopeBody = ivBgRedEnvelopeBody;
    this.ivBgRedEnvelopeHeader = ivBgRedEnvelopeHeader;
    this.ivCancel = ivCancel;
    this.ivGiverAvatar = ivGiverAvatar;
    this.llMoneyArea = llMoneyArea;
    this.rlRedEnvelope = rlRedEnvelope;
    this.rlRoot = rlRoot;
    this.tvCheckDetail = tvCheckDetail;
    this.tvCongratulationsRemark = tvCongratulationsRemark;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvName = tvName;
    this.tvNameAction = tvNameAction;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrabRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's root rather than the
    // parent and bind searches the right view. The parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_grab_red_envelope, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all twelve looked-up ids, each of the class its
   * local variable expects. Otherwise bind throws ClassCastException, or NullPointerException for
   * a missing id.
   */
  @NonNull
  public static FragmentGrabRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg_red_envelope_body;
      ImageView ivBgRedEnvelopeBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRedEnvelopeBody == null) {
        break missingId;
      }

      id = R.id.iv_bg_red_envelope_header;
      ImageView ivBgRedEnvelopeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRedEnvelopeHeader == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_giver_avatar;
      ImageView ivGiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGiverAvatar == null) {
        break missingId;
      }

      id = R.id.ll_money_area;
      LinearLayout llMoneyArea = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyArea == null) {
        break missingId;
      }

      id = R.id.rl_red_envelope;
      RelativeLayout rlRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (rlRedEnvelope == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout with no lookup and no null check. A root of another
      // type throws ClassCastException at this point, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_congratulations_remark;
      TextView tvCongratulationsRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsRemark == null) {
        break missingId;
      }

      id = R.id.tv_money_info;
      AutoAlignTextView tvMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_action;
      TextView tvNameAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAction == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rlRoot and the first argument are the same
      // object, which is why getRoot and rlRoot agree.
      return new FragmentGrabRedEnvelopeBinding((RelativeLayout) rootView, ivBgRedEnvelopeBody,
          ivBgRedEnvelopeHeader, ivCancel, ivGiverAvatar, llMoneyArea, rlRedEnvelope, rlRoot,
          tvCheckDetail, tvCongratulationsRemark, tvMoneyInfo, tvName, tvNameAction, tvUnit);
    }
    // id still holds the first id whose lookup returned null. Its resource name goes into the
    // message, so the failure names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
