/*
 * Holds typed references to the 43 named child views of the fragment_login layout and to its
 * FixedRelativeLayout root, so callers can reach its input fields, buttons, images and containers
 * without repeated lookups. Both inflate overloads produce the root and hand it to bind, which
 * resolves every id in turn beneath that root. An instance is constructed only after all lookups
 * succeed, so every public field is non-null. A single absent id aborts the whole bind with a
 * NullPointerException that names that id. The fields are final and set once by the private
 * constructor, so later removal of a view from the tree does not change what the binding points
 * to.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.relativeLayout.FixedRelativeLayout;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * FixedRelativeLayout.
   */
  @NonNull
  private final FixedRelativeLayout rootView;

  /**
   * Public and final, so callers read views directly. Because bind builds an instance only when
   * every lookup succeeds, none of these fields is ever null.
   */
  @NonNull
  public final RelativeLayout copyrightLayout;

  /**
   * The three EditText fields must be EditText or a subclass in the layout, because each lookup
   * result is assigned to that declared type.
   */
  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginSecureCode;

  @NonNull
  public final EditText etLoginUsernameEditText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFakeHeaderBg;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivLoginCompanyArrow;

  @NonNull
  public final ImageView ivLoginPasswordCancelBtn;

  @NonNull
  public final ImageView ivLoginSecureCode;

  @NonNull
  public final ImageView ivLoginSecureCodeRefresh;

  @NonNull
  public final ImageView ivLoginUserAvatar;

  @NonNull
  public final ImageView ivLoginUsernameCancelBtn;

  @NonNull
  public final ImageView ivPwdInputShowOrHide;

  @NonNull
  public final ImageView ivScanQrcode;

  @NonNull
  public final ImageView ivSyncMessagesSetting;

  @NonNull
  public final RelativeLayout loginCompanyView;

  @NonNull
  public final ImageView loginCopyrightIcon;

  @NonNull
  public final LinearLayout loginInputLayout;

  /**
   * Project-specific layout types appear twice: the root's FixedRelativeLayout and this field's
   * KeyboardRelativeLayout. bind casts to both, so the layout must declare those classes or
   * subclasses at those places.
   */
  @NonNull
  public final KeyboardRelativeLayout loginLayout;

  @NonNull
  public final TextView loginLoginButton;

  @NonNull
  public final ScrollView loginScroll;

  @NonNull
  public final RelativeLayout loginUsernameView;

  @NonNull
  public final RelativeLayout rlBottomArea;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout secureCodeLayout;

  @NonNull
  public final TextView tvApiSetting;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvJoinZoomMeeting;

  @NonNull
  public final TextView tvLoginCompany;

  @NonNull
  public final TextView tvLoginPrivacyButton;

  @NonNull
  public final TextView tvLoginRegisterButton;

  @NonNull
  public final TextView tvLoginServiceButton;

  @NonNull
  public final TextView tvLoginWithSmsCode;

  @NonNull
  public final TextView tvSelectDomain;

  @NonNull
  public final TextView tvSyncMessagesSetting;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView vCompanyInputLine;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final ImageView vLineSecureCodeInput;

  @NonNull
  public final ImageView vPasswordInputLine;

  @NonNull
  public final ImageView vUsernameInputLine;

  /**
   * Private, so instances come only from bind after every argument has passed its null check. The
   * parameter order must match the call in bind exactly, since many parameters share a type and a
   * swap would still compile.
   */
  private FragmentLoginBinding(@NonNull FixedRelativeLayout rootView,
      @NonNull RelativeLayout copyrightLayout, @NonNull EditText etLoginPassword,
      @NonNull EditText etLoginSecureCode, @NonNull EditText etLoginUsernameEditText,
      @NonNull ImageView ivBack, @NonNull ImageView ivFakeHeaderBg, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivLoginCompanyArrow, @NonNull ImageView ivLoginPasswordCancelBtn,
      @NonNull ImageView ivLoginSecureCode, @NonNull ImageView ivLoginSecureCodeRefresh,
      @NonNull ImageView ivLoginUserAvatar, @NonNull ImageView ivLoginUsernameCancelBtn,
      @NonNull ImageView ivPwdInputShowOrHide, @NonNull ImageView ivScanQrcode,
      @NonNull ImageView ivSyncMessagesSetting, @NonNull RelativeLayout loginCompanyView,
      @NonNull ImageView loginCopyrightIcon, @NonNull LinearLayout loginInputLayout,
      @NonNull KeyboardRelativeLayout loginLayout, @NonNull TextView loginLoginButton,
      @NonNull ScrollView loginScroll, @NonNull RelativeLayout loginUsernameView,
      @NonNull RelativeLayout rlBottomArea, @NonNull RelativeLayout rlProtocol,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout secureCodeLayout,
      @NonNull TextView tvApiSetting, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvJoinZoomMeeting, @NonNull TextView tvLoginCompany,
      @NonNull TextView tvLoginPrivacyButton, @NonNull TextView tvLoginRegisterButton,
      @NonNull TextView tvLoginServiceButton, @NonNull TextView tvLoginWithSmsCode,
      @NonNull TextView tvSelectDomain, @NonNull TextView tvSyncMessagesSetting,
      @NonNull TextView tvTips, @NonNull ImageView vCompanyInputLine, @NonNull View vFakeStatusbar,
      @NonNull ImageView vLineSecureCodeInput, @NonNull ImageView vPasswordInputLine,
      @NonNull ImageView vUsernameInputLine) {
    this.rootView = rootView;
    this.copyrightLayout = copyrightLayout;
    this.etLoginPassword = etLoginPassword;
    this.etLoginSecureCode = etLoginSecureCode;
    this.etLoginUsernameEditText = etLoginUsernameEditText;
    this.ivBack = ivBack;
    this.ivFakeHeaderBg = ivFakeHeaderBg;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLoginCompanyArrow = ivLoginCompanyArrow;
    this.ivLoginPasswordCancelBtn = ivLoginPasswordCancelBtn;
    this.ivLoginSecureCode = ivLoginSecureCode;
    this.ivLoginSecureCodeRefresh = ivLoginSecureCodeRefresh;
    this.ivLoginUserAvatar = ivLoginUserAvatar;
    this.ivLoginUsernameCancelBtn = ivLoginUsernameCancelBtn;
    this.ivPwdInputShowOrHide = ivPwdInputShowOrHide;
    this.ivScanQrcode = ivScanQrcode;
    this.ivSyncMessagesSetting = ivSyncMessagesSetting;
    this.loginCompanyView = loginCompanyView;
    this.loginCopyrightIcon = loginCopyrightIcon;
    this.loginInputLayout = loginInputLayout;
    this.loginLayout = loginLayout;
    this.loginLoginButton = loginLoginButton;
    this.loginScroll = loginScroll;
    this.loginUsernameView = loginUsernameView;
    this.rlBottomArea = rlBottomArea;
    this.rlProtocol = rlProtocol;
    this.rlTitleBar = rlTitleBar;
    this.secureCodeLayout = secureCodeLayout;
    this.tvApiSetting = tvApiSetting;
    this.tvForgetPwd = tvForgetPwd;
    this.tvJoinZoomMeeting = tvJoinZoomMeeting;
    this.tvLoginCompany = tvLoginCompany;
    this.tvLoginPrivacyButton = tvLoginPrivacyButton;
    this.tvLoginRegisterButton = tvLoginRegisterButton;
    this.tvLoginServiceButton = tvLoginServiceButton;
    this.tvLoginWithSmsCode = tvLoginWithSmsCode;
    this.tvSelectDomain = tvSelectDomain;
    this.tvSyncMessagesSetting = tvSyncMessagesSetting;
    this.tvTips = tvTips;
    this.vCompanyInputLine = vCompanyInputLine;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vLineSecureCodeInput = vLineSecureCodeInput;
    this.vPasswordInputLine = vPasswordInputLine;
    this.vUsernameInputLine = vUsernameInputLine;
  }

  @Override
  @NonNull
  public FixedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is supplied, so the root takes no layout params from a
    // container and must be added by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is left to the addView
    // step so the inflater returns the inflated root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the @Nullable parameter covers
      // only the false case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated fragment_login tree, not just roots from inflate, but the root
   * view itself must be a FixedRelativeLayout.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with one break,
    // leaving id set to the failing resource. Control never falls off the end of the block,
    // because its last statement returns.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order, so the reported view is
      // the first missing one in that order. If several are missing, fixing one reveals the next
      // on the following bind.
      id = R.id.copyright_layout;
      // findChildViewById returns null when no view beneath the root carries this id, which is why
      // the same null check follows every lookup.
      RelativeLayout copyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLayout == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_secure_code;
      EditText etLoginSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginSecureCode == null) {
        break missingId;
      }

      id = R.id.et_login_username_EditText;
      EditText etLoginUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsernameEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fake_header_bg;
      ImageView ivFakeHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_login_company_arrow;
      ImageView ivLoginCompanyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginCompanyArrow == null) {
        break missingId;
      }

      id = R.id.iv_login_password_cancel_btn;
      ImageView ivLoginPasswordCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPasswordCancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_login_secure_code;
      ImageView ivLoginSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSecureCode == null) {
        break missingId;
      }

      id = R.id.iv_login_secure_code_refresh;
      ImageView ivLoginSecureCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSecureCodeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_login_user_avatar;
      ImageView ivLoginUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_login_username_cancel_btn;
      ImageView ivLoginUsernameCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUsernameCancelBtn == null) {
        break missingId;
      }

      id = R.id.ivPwdInputShowOrHide;
      ImageView ivPwdInputShowOrHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdInputShowOrHide == null) {
        break missingId;
      }

      id = R.id.iv_scan_qrcode;
      ImageView ivScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcode == null) {
        break missingId;
      }

      id = R.id.iv_sync_messages_setting;
      ImageView ivSyncMessagesSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncMessagesSetting == null) {
        break missingId;
      }

      id = R.id.login_company_view;
      RelativeLayout loginCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (loginCompanyView == null) {
        break missingId;
      }

      id = R.id.login_copyright_icon;
      ImageView loginCopyrightIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginCopyrightIcon == null) {
        break missingId;
      }

      id = R.id.login_input_layout;
      LinearLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      // This assignment is where a view that is not a KeyboardRelativeLayout at login_layout
      // throws ClassCastException, before the null check runs.
      id = R.id.login_layout;
      KeyboardRelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_login_button;
      TextView loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.login_scroll;
      ScrollView loginScroll = ViewBindings.findChildViewById(rootView, id);
      if (loginScroll == null) {
        break missingId;
      }

      id = R.id.login_username_view;
      RelativeLayout loginUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameView == null) {
        break missingId;
      }

      // The RelativeLayout lookups for the bottom area, protocol, title bar and secure code layout
      // require RelativeLayout or a subclass; a ConstraintLayout at any of these ids would fail
      // the cast.
      id = R.id.rl_bottom_area;
      RelativeLayout rlBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomArea == null) {
        break missingId;
      }

      id = R.id.rl_protocol;
      RelativeLayout rlProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.secure_code_layout;
      RelativeLayout secureCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secureCodeLayout == null) {
        break missingId;
      }

      // The tv-prefixed lookups from here to tv_tips all target TextView, so a Button or another
      // TextView subclass is accepted at these ids.
      id = R.id.tv_api_setting;
      TextView tvApiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvApiSetting == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_join_zoom_meeting;
      TextView tvJoinZoomMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinZoomMeeting == null) {
        break missingId;
      }

      id = R.id.tv_login_company;
      TextView tvLoginCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCompany == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy_button;
      TextView tvLoginPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacyButton == null) {
        break missingId;
      }

      id = R.id.tv_login_register_button;
      TextView tvLoginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegisterButton == null) {
        break missingId;
      }

      id = R.id.tv_login_service_button;
      TextView tvLoginServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginServiceButton == null) {
        break missingId;
      }

      id = R.id.tv_login_with_sms_code;
      TextView tvLoginWithSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_select_domain;
      TextView tvSelectDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDomain == null) {
        break missingId;
      }

      id = R.id.tv_sync_messages_setting;
      TextView tvSyncMessagesSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncMessagesSetting == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The v-prefixed line fields other than vFakeStatusbar are typed ImageView, so a plain View
      // at their ids fails with ClassCastException, not the missing-view error.
      id = R.id.v_company_input_line;
      ImageView vCompanyInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyInputLine == null) {
        break missingId;
      }

      // Because the target type is plain View, this lookup can fail only when the view is absent,
      // never through a type mismatch.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_line_secure_code_input;
      ImageView vLineSecureCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (vLineSecureCodeInput == null) {
        break missingId;
      }

      id = R.id.v_password_input_line;
      ImageView vPasswordInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordInputLine == null) {
        break missingId;
      }

      // Last lookup: once it succeeds, every local is non-null and the constructor call below is
      // reached.
      id = R.id.v_username_input_line;
      ImageView vUsernameInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vUsernameInputLine == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The cast is the only check
      // that the root, not a child, is a FixedRelativeLayout.
      return new FragmentLoginBinding((FixedRelativeLayout) rootView, copyrightLayout,
          etLoginPassword, etLoginSecureCode, etLoginUsernameEditText, ivBack, ivFakeHeaderBg,
          ivHeaderBg, ivLoginCompanyArrow, ivLoginPasswordCancelBtn, ivLoginSecureCode,
          ivLoginSecureCodeRefresh, ivLoginUserAvatar, ivLoginUsernameCancelBtn, ivPwdInputShowOrHide,
          ivScanQrcode, ivSyncMessagesSetting, loginCompanyView, loginCopyrightIcon, loginInputLayout,
          loginLayout, loginLoginButton, loginScroll, loginUsernameView, rlBottomArea, rlProtocol,
          rlTitleBar, secureCodeLayout, tvApiSetting, tvForgetPwd, tvJoinZoomMeeting, tvLoginCompany,
          tvLoginPrivacyButton, tvLoginRegisterButton, tvLoginServiceButton, tvLoginWithSmsCode,
          tvSelectDomain, tvSyncMessagesSetting, tvTips, vCompanyInputLine, vFakeStatusbar,
          vLineSecureCodeInput, vPasswordInputLine, vUsernameInputLine);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tv_tips when the tv_tips lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended by concat, so a caller that catches it
    // learns only the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
