package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The root LinearLayout of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityChangePasswordTvConfirmNewPassword;

  @NonNull
  public final TextView activityChangePasswordTvNewPassword;

  @NonNull
  public final TextView activityChangePasswordTvOldPassword;

  @NonNull
  public final ImageView changePasswordConfirmCancelBtn;

  /**
   * The field name differs from the layout id: bind looks this up under
   * change_password_confirm_new_password, so a rename in the layout must be matched in bind.
   */
  @NonNull
  public final EditText changePasswordConfirmNewPassword;

  @NonNull
  public final ImageView changePasswordNewCancelBtn;

  @NonNull
  public final EditText changePasswordNewPassword;

  @NonNull
  public final ImageView changePasswordOldCancelBtn;

  @NonNull
  public final EditText changePasswordOldPassword;

  @NonNull
  public final RelativeLayout rlSettingConfirmNewPasswordView;

  @NonNull
  public final RelativeLayout rlSettingNewPasswordView;

  @NonNull
  public final RelativeLayout rlSettingOldPasswordView;

  @NonNull
  public final TextView tvCommitPwd;

  @NonNull
  public final TextView tvInitChangePwdTip;

  @NonNull
  public final TextView tvPwdStrengthTip;

  /**
   * Private, so every instance comes from bind, and every argument has passed its null check
   * first.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityChangePasswordTvConfirmNewPassword,
      @NonNull TextView activityChangePasswordTvNewPassword,
      @NonNull TextView activityChangePasswordTvOldPassword,
      @NonNull ImageView changePasswordConfirmCancelBtn,
      @NonNull EditText changePasswordConfirmNewPassword,
      @NonNull ImageView changePasswordNewCancelBtn, @NonNull EditText changePasswordNewPassword,
      @NonNull ImageView changePasswordOldCancelBtn, @NonNull EditText changePasswordOldPassword,
      @NonNull RelativeLayout rlSettingConfirmNewPasswordView,
      @NonNull RelativeLayout rlSettingNewPasswordView,
      @NonNull RelativeLayout rlSettingOldPasswordView, @NonNull TextView tvCommitPwd,
      @NonNull TextView tvInitChangePwdTip, @NonNull TextView tvPwdStrengthTip) {
    this.rootView = rootView;
    this.activityChangePasswordTvConfirmNewPassword = activityChangePasswordTvConfirmNewPassword;
    this.activityChangePasswordTvNewPassword = activityChangePasswordTvNewPassword;
    this.activityChangePasswordTvOldPassword = activityChangePasswordTvOldPassword;
    this.changePasswordConfirmCancelBtn = changePasswordConfirmCancelBtn;
    this.changePasswordConfirmNewPassword = changePasswordConfirmNewPassword;
    this.changePasswordNewCancelBtn = changePasswordNewCancelBtn;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordOldCancelBtn = changePasswordOldCancelBtn;
    this.changePasswordOldPassword = changePasswordOldPassword;
    this.rlSettingConfirmNewPasswordView = rlSettingConfirmNewPasswordView;
    this.rlSettingNewPasswordView = rlSettingNewPasswordView;
    this.rlSettingOldPasswordView = rlSettingOldPasswordView;
    this.tvCommitPwd = tvCommitPwd;
    this.tvInitChangePwdTip = tvInitChangePwdTip;
    this.tvPwdStrengthTip = tvPwdStrengthTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent only supplies layout parameters, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field declaration order and stop at the first miss. If both tv_commit_pwd and
    // tv_pwd_strength_tip are absent, the lookup breaks at tv_commit_pwd first, so only that name
    // appears in the error.
    missingId: {
      // The long snake case id maps to the camel case field, so
      // activity_change_password_tv_confirm_new_password becomes
      // activityChangePasswordTvConfirmNewPassword.
      id = R.id.activity_change_password_tv_confirm_new_password;
      TextView activityChangePasswordTvConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.activity_change_password_tv_new_password;
      TextView activityChangePasswordTvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvNewPassword == null) {
        break missingId;
      }

      id = R.id.activity_change_password_tv_old_password;
      TextView activityChangePasswordTvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvOldPassword == null) {
        break missingId;
      }

      // This id mixes styles and keeps the capital B of cancelBtn, and the field name follows it
      // as changePasswordConfirmCancelBtn.
      id = R.id.change_password_confirm_cancelBtn;
      ImageView changePasswordConfirmCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmCancelBtn == null) {
        break missingId;
      }

      id = R.id.change_password_confirm_new_password;
      // The generic lookup is cast to EditText at this assignment; if the layout puts another view
      // class under this id, bind throws ClassCastException rather than the missing-view error.
      EditText changePasswordConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_new_cancelBtn;
      ImageView changePasswordNewCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewCancelBtn == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      EditText changePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_old_cancelBtn;
      ImageView changePasswordOldCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldCancelBtn == null) {
        break missingId;
      }

      id = R.id.change_password_old_password;
      EditText changePasswordOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldPassword == null) {
        break missingId;
      }

      id = R.id.rl_setting_confirm_new_password_view;
      RelativeLayout rlSettingConfirmNewPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingConfirmNewPasswordView == null) {
        break missingId;
      }

      id = R.id.rl_setting_new_password_view;
      RelativeLayout rlSettingNewPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingNewPasswordView == null) {
        break missingId;
      }

      id = R.id.rl_setting_old_password_view;
      RelativeLayout rlSettingOldPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingOldPasswordView == null) {
        break missingId;
      }

      id = R.id.tv_commit_pwd;
      TextView tvCommitPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitPwd == null) {
        break missingId;
      }

      id = R.id.tv_init_change_pwd_tip;
      TextView tvInitChangePwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInitChangePwdTip == null) {
        break missingId;
      }

      id = R.id.tv_pwd_strength_tip;
      TextView tvPwdStrengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdStrengthTip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share a
      // type, such as the six TextViews and the three RelativeLayouts, so a swap would still
      // compile and bind the wrong view to a field.
      return new FragmentChangePasswordBinding((LinearLayout) rootView,
          activityChangePasswordTvConfirmNewPassword, activityChangePasswordTvNewPassword,
          activityChangePasswordTvOldPassword, changePasswordConfirmCancelBtn,
          changePasswordConfirmNewPassword, changePasswordNewCancelBtn, changePasswordNewPassword,
          changePasswordOldCancelBtn, changePasswordOldPassword, rlSettingConfirmNewPasswordView,
          rlSettingNewPasswordView, rlSettingOldPasswordView, tvCommitPwd, tvInitChangePwdTip,
          tvPwdStrengthTip);
    }
    // id still holds the id whose lookup returned null, because each break directly follows its
    // own assignment, and getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so callers of either inflate method see this exception as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
