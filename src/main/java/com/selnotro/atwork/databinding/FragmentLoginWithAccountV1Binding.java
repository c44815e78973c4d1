/*
 * Binds the login-with-account layout to typed references: inflate builds the view tree, bind
 * looks up forty-five required descendants by id, and the private constructor stores them in
 * public final fields. Both inflate forms end in bind, so every instance, however obtained, has
 * all its fields non-null. A missing child stops binding with a NullPointerException that names
 * that id. A root that is not a FixedRelativeLayout fails the cast when the instance is built. The
 * object holds nothing but these references and does no work after construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.relativeLayout.FixedRelativeLayout;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;

/**
 * The constructor is private, so instances come only from bind, and only after every lookup has
 * succeeded.
 */
public final class FragmentLoginWithAccountV1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * FixedRelativeLayout.
   */
  @NonNull
  private final FixedRelativeLayout rootView;

  /**
   * Like every public view field below, this is final and assigned once by the constructor, and
   * bind calls the constructor only after every lookup returned a non-null view, so callers may
   * use the fields without null checks.
   */
  public final RelativeLayout copyrightLayout;

  public final EditText etLoginSecureCode;

  public final EditText etPasswordInput;

  public final ImageView ivCancelPwdInput;

  public final ImageView ivFakeHeaderBg;

  public final ImageView ivHeaderBg;

  public final ImageView ivLoginCompanyArrow;

  public final ImageView ivLoginSecureCode;

  public final ImageView ivLoginSecureCodeRefresh;

  /**
   * bind asks for the declared type, so the lookup result is cast to W6sIconicImageView; a layout
   * that puts a different view class under this id fails with ClassCastException rather than with
   * the missing-view error.
   */
  public final W6sIconicImageView ivPasswordIcon;

  public final W6sIconicImageView ivPwdGuide;

  public final ImageView ivPwdInputShowOrHide;

  public final W6sIconicImageView ivSecureIcon;

  public final ImageView ivSyncMessagesSetting;

  public final ImageView ivUserAvatar;

  public final TextView loginButton;

  public final RelativeLayout loginCompanyView;

  public final ImageView loginCopyrightIcon;

  /**
   * Looked up like every other child, so it must be a descendant of the root and cannot be the
   * root itself.
   */
  public final KeyboardRelativeLayout loginWithAccountLayout;

  public final RelativeLayout passwordInputLayout;

  public final RelativeLayout rlAreaBelowUserInfo;

  public final RelativeLayout rlBottomArea;

  public final RelativeLayout rlProtocol;

  public final RelativeLayout rlTitleBar;

  public final RelativeLayout secureCodeLayout;

  public final ScrollView svRoot;

  public final TextView switchAccount;

  public final TextView tvApiSetting;

  public final TextView tvFaceLogin;

  public final TextView tvJoinZoomMeeting;

  public final TextView tvLoginCompany;

  public final TextView tvLoginForgetPassword;

  public final TextView tvLoginPrivacyAnd;

  public final TextView tvLoginPrivacyButton;

  public final TextView tvLoginRegisterButton;

  public final TextView tvLoginServiceButton;

  public final TextView tvLoginWithSmsCode;

  public final TextView tvSelectDomain;

  public final TextView tvSyncMessagesSetting;

  public final TextView tvTips;

  public final MediumBoldTextView tvUserName;

  public final ImageView vCompanyInputLine;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure; the same
   * holds for vLinePwdInput.
   */
  public final View vFakeStatusbar;

  public final View vLinePwdInput;

  public final ImageView vLineSecureCodeInput;

  /**
   * Takes the root first, then the children in field order. bind passes them by position, so
   * reordering parameters without changing that call would silently swap views of the same type,
   * for example two ImageView arguments.
   */
  private FragmentLoginWithAccountV1Binding(@NonNull FixedRelativeLayout rootView,
      @NonNull RelativeLayout copyrightLayout, @NonNull EditText etLoginSecureCode,
      @NonNull EditText etPasswordInput, @NonNull ImageView ivCancelPwdInput,
      @NonNull ImageView ivFakeHeaderBg, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivLoginCompanyArrow, @NonNull ImageView ivLoginSecureCode,
      @NonNull ImageView ivLoginSecureCodeRefresh, @NonNull W6sIconicImageView ivPasswordIcon,
      @NonNull W6sIconicImageView ivPwdGuide, @NonNull ImageView ivPwdInputShowOrHide,
      @NonNull W6sIconicImageView ivSecureIcon, @NonNull ImageView ivSyncMessagesSetting,
      @NonNull ImageView ivUserAvatar, @NonNull TextView loginButton,
      @NonNull RelativeLayout loginCompanyView, @NonNull ImageView loginCopyrightIcon,
      @NonNull KeyboardRelativeLayout loginWithAccountLayout,
      @NonNull RelativeLayout passwordInputLayout, @NonNull RelativeLayout rlAreaBelowUserInfo,
      @NonNull RelativeLayout rlBottomArea, @NonNull RelativeLayout rlProtocol,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout secureCodeLayout,
      @NonNull ScrollView svRoot, @NonNull TextView switchAccount, @NonNull TextView tvApiSetting,
      @NonNull TextView tvFaceLogin, @NonNull TextView tvJoinZoomMeeting,
      @NonNull TextView tvLoginCompany, @NonNull TextView tvLoginForgetPassword,
      @NonNull TextView tvLoginPrivacyAnd, @NonNull TextView tvLoginPrivacyButton,
      @NonNull TextView tvLoginRegisterButton, @NonNull TextView tvLoginServiceButton,
      @NonNull TextView tvLoginWithSmsCode, @NonNull TextView tvSelectDomain,
      @NonNull TextView tvSyncMessagesSetting, @NonNull TextView tvTips,
      @NonNull MediumBoldTextView tvUserName, @NonNull ImageView vCompanyInputLine,
      @NonNull View vFakeStatusbar, @NonNull View vLinePwdInput,
      @NonNull ImageView vLineSecureCodeInput) {
    // No argument is checked here; the values are non-null only because bind leaves its block on
    // the first null lookup.
    this.rootView = rootView;
    this.copyrightLayout = copyrightLayout;
    this.etLoginSecureCode = etLoginSecureCode;
    this.etPasswordInput = etPasswordInput;
    this.ivCancelPwdInput = ivCancelPwdInput;
    this.ivFakeHeaderBg = ivFakeHeaderBg;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLoginCompanyArrow = ivLoginCompanyArrow;
    this.ivLoginSecureCode = ivLoginSecureCode;
    this.ivLoginSecureCodeRefresh = ivLoginSecureCodeRefresh;
    this.ivPasswordIcon = ivPasswordIcon;
    this.ivPwdGuide = ivPwdGuide;
    this.ivPwdInputShowOrHide = ivPwdInputShowOrHide;
    this.ivSecureIcon = ivSecureIcon;
    this.ivSyncMessagesSetting = ivSyncMessagesSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.loginButton = loginButton;
    this.loginCompanyView = loginCompanyView;
    this.loginCopyrightIcon = loginCopyrightIcon;
    this.loginWithAccountLayout = loginWithAccountLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.rlAreaBelowUserInfo = rlAreaBelowUserInfo;
    this.rlBottomArea = rlBottomArea;
    this.rlProtocol = rlProtocol;
    this.rlTitleBar = rlTitleBar;
    this.secureCodeLayout = secureCodeLayout;
    this.svRoot = svRoot;
    this.switchAccount = switchAccount;
    this.tvApiSetting = tvApiSetting;
    this.tvFaceLogin = tvFaceLogin;
    this.tvJoinZoomMeeting = tvJoinZoomMeeting;
    this.tvLoginCompany = tvLoginCompany;
    this.tvLoginForgetPassword = tvLoginForgetPassword;
    this.tvLoginPrivacyAnd = tvLoginPrivacyAnd;
    this.tvLoginPrivacyButton = tvLoginPrivacyButton;
    this.tvLoginRegisterButton = tvLoginRegisterButton;
    this.tvLoginServiceButton = tvLoginServiceButton;
    this.tvLoginWithSmsCode = tvLoginWithSmsCode;
    this.tvSelectDomain = tvSelectDomain;
    this.tvSyncMessagesSetting = tvSyncMessagesSetting;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.vCompanyInputLine = vCompanyInputLine;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vLinePwdInput = vLinePwdInput;
    this.vLineSecureCodeInput = vLineSecureCodeInput;
  }

  /**
   * The return type narrows ViewBinding's View to FixedRelativeLayout, so callers need no cast to
   * use its own methods.
   */
  @Override
  @NonNull
  public FixedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater has no container from which to build layout
   * params for the root's XML attributes.
   */
  @NonNull
  public static FragmentLoginWithAccountV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When it is false, parent may be null and serves only the inflation.
   */
  @NonNull
  public static FragmentLoginWithAccountV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. Passing parent still lets the inflater make layout
    // params that suit that container.
    View root = inflater.inflate(R.layout.fragment_login_with_account_v1, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the inflated root stays inside the
      // parent.
      parent.addView(root);
    }
    // Both inflate forms end here, so bind's lookup and error rules apply to freshly inflated
    // views too.
    return bind(root);
  }

  /**
   * Also takes a root inflated elsewhere. The root must be this layout's FixedRelativeLayout, and
   * every child is searched among its descendants.
   */
  @NonNull
  public static FragmentLoginWithAccountV1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this labelled block, skips the constructor call and falls through to the
    // error path. The block itself can only end in the return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view just
      // found missing.
      id = R.id.copyright_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      RelativeLayout copyrightLayout = ViewBindings.findChildViewById(rootView, R.id.copyright_layout);
      if (copyrightLayout == null) {
        break missingId;
      }

      // Checks run in this fixed order. With both et_login_secure_code and tv_tips absent, the
      // exception names et_login_secure_code, and tv_tips is never looked up.
      id = R.id.et_login_secure_code;
      EditText etLoginSecureCode = ViewBindings.findChildViewById(rootView, R.id.et_login_secure_code);
      if (etLoginSecureCode == null) {
        break missingId;
      }

      id = R.id.et_password_input;
      EditText etPasswordInput = ViewBindings.findChildViewById(rootView, R.id.et_password_input);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.ivCancelPwdInput;
      ImageView ivCancelPwdInput = ViewBindings.findChildViewById(rootView, R.id.ivCancelPwdInput);
      if (ivCancelPwdInput == null) {
        break missingId;
      }

      id = R.id.iv_fake_header_bg;
      ImageView ivFakeHeaderBg = ViewBindings.findChildViewById(rootView, R.id.iv_fake_header_bg);
      if (ivFakeHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, R.id.iv_header_bg);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_login_company_arrow;
      ImageView ivLoginCompanyArrow = ViewBindings.findChildViewById(rootView, R.id.iv_login_company_arrow);
      if (ivLoginCompanyArrow == null) {
        break missingId;
      }

      id = R.id.iv_login_secure_code;
      ImageView ivLoginSecureCode = ViewBindings.findChildViewById(rootView, R.id.iv_login_secure_code);
      if (ivLoginSecureCode == null) {
        break missingId;
      }

      id = R.id.iv_login_secure_code_refresh;
      ImageView ivLoginSecureCodeRefresh = ViewBindings.findChildViewById(rootView, R.id.iv_login_secure_code_refresh);
      if (ivLoginSecureCodeRefresh == null) {
        break missingId;
      }

      id = R.id.ivPasswordIcon;
      W6sIconicImageView ivPasswordIcon = ViewBindings.findChildViewById(rootView, R.id.ivPasswordIcon);
      if (ivPasswordIcon == null) {
        break missingId;
      }

      id = R.id.ivPwdGuide;
      W6sIconicImageView ivPwdGuide = ViewBindings.findChildViewById(rootView, R.id.ivPwdGuide);
      if (ivPwdGuide == null) {
        break missingId;
      }

      id = R.id.ivPwdInputShowOrHide;
      ImageView ivPwdInputShowOrHide = ViewBindings.findChildViewById(rootView, R.id.ivPwdInputShowOrHide);
      if (ivPwdInputShowOrHide == null) {
        break missingId;
      }

      id = R.id.ivSecureIcon;
      W6sIconicImageView ivSecureIcon = ViewBindings.findChildViewById(rootView, R.id.ivSecureIcon);
      if (ivSecureIcon == null) {
        break missingId;
      }

      id = R.id.iv_sync_messages_setting;
      ImageView ivSyncMessagesSetting = ViewBindings.findChildViewById(rootView, R.id.iv_sync_messages_setting);
      if (ivSyncMessagesSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_company_view;
      RelativeLayout loginCompanyView = ViewBindings.findChildViewById(rootView, R.id.login_company_view);
      if (loginCompanyView == null) {
        break missingId;
      }

      id = R.id.login_copyright_icon;
      ImageView loginCopyrightIcon = ViewBindings.findChildViewById(rootView, R.id.login_copyright_icon);
      if (loginCopyrightIcon == null) {
        break missingId;
      }

      id = R.id.login_with_account_layout;
      KeyboardRelativeLayout loginWithAccountLayout = ViewBindings.findChildViewById(rootView, R.id.login_with_account_layout);
      if (loginWithAccountLayout == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      RelativeLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, R.id.password_input_layout);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.rl_area_below_user_info;
      RelativeLayout rlAreaBelowUserInfo = ViewBindings.findChildViewById(rootView, R.id.rl_area_below_user_info);
      if (rlAreaBelowUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_bottom_area;
      RelativeLayout rlBottomArea = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_area);
      if (rlBottomArea == null) {
        break missingId;
      }

      id = R.id.rl_protocol;
      RelativeLayout rlProtocol = ViewBindings.findChildViewById(rootView, R.id.rl_protocol);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, R.id.rl_title_bar);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.secure_code_layout;
      RelativeLayout secureCodeLayout = ViewBindings.findChildViewById(rootView, R.id.secure_code_layout);
      if (secureCodeLayout == null) {
        break missingId;
      }

      // Lookups search the whole subtree, so it does not matter how deeply svRoot or any later
      // view is nested.
      id = R.id.sv_root;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, R.id.sv_root);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.switch_account;
      TextView switchAccount = ViewBindings.findChildViewById(rootView, R.id.switch_account);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.tv_api_setting;
      TextView tvApiSetting = ViewBindings.findChildViewById(rootView, R.id.tv_api_setting);
      if (tvApiSetting == null) {
        break missingId;
      }

      id = R.id.tv_face_login;
      TextView tvFaceLogin = ViewBindings.findChildViewById(rootView, R.id.tv_face_login);
      if (tvFaceLogin == null) {
        break missingId;
      }

      id = R.id.tv_join_zoom_meeting;
      TextView tvJoinZoomMeeting = ViewBindings.findChildViewById(rootView, R.id.tv_join_zoom_meeting);
      if (tvJoinZoomMeeting == null) {
        break missingId;
      }

      id = R.id.tv_login_company;
      TextView tvLoginCompany = ViewBindings.findChildViewById(rootView, R.id.tv_login_company);
      if (tvLoginCompany == null) {
        break missingId;
      }

      id = R.id.tv_login_forget_password;
      TextView tvLoginForgetPassword = ViewBindings.findChildViewById(rootView, R.id.tv_login_forget_password);
      if (tvLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy_and;
      TextView tvLoginPrivacyAnd = ViewBindings.findChildViewById(rootView, R.id.tv_login_privacy_and);
      if (tvLoginPrivacyAnd == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy_button;
      TextView tvLoginPrivacyButton = ViewBindings.findChildViewById(rootView, R.id.tv_login_privacy_button);
      if (tvLoginPrivacyButton == null) {
        break missingId;
      }

      id = R.id.tv_login_register_button;
      TextView tvLoginRegisterButton = ViewBindings.findChildViewById(rootView, R.id.tv_login_register_button);
      if (tvLoginRegisterButton == null) {
        break missingId;
      }

      id = R.id.tv_login_service_button;
      TextView tvLoginServiceButton = ViewBindings.findChildViewById(rootView, R.id.tv_login_service_button);
      if (tvLoginServiceButton == null) {
        break missingId;
      }

      id = R.id.tv_login_with_sms_code;
      TextView tvLoginWithSmsCode = ViewBindings.findChildViewById(rootView, R.id.tv_login_with_sms_code);
      if (tvLoginWithSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_select_domain;
      TextView tvSelectDomain = ViewBindings.findChildViewById(rootView, R.id.tv_select_domain);
      if (tvSelectDomain == null) {
        break missingId;
      }

      id = R.id.tv_sync_messages_setting;
      TextView tvSyncMessagesSetting = ViewBindings.findChildViewById(rootView, R.id.tv_sync_messages_setting);
      if (tvSyncMessagesSetting == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_company_input_line;
      ImageView vCompanyInputLine = ViewBindings.findChildViewById(rootView, R.id.v_company_input_line);
      if (vCompanyInputLine == null) {
        break missingId;
      }

      // This lookup and the next ask for a plain View, so at these two steps only a missing id,
      // never a type mismatch, can stop binding.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, R.id.v_fake_statusbar);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.vLinePwdInput;
      View vLinePwdInput = ViewBindings.findChildViewById(rootView, R.id.vLinePwdInput);
      if (vLinePwdInput == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, every local is non-null and the block goes on to
      // build the binding.
      id = R.id.v_line_secure_code_input;
      ImageView vLineSecureCodeInput = ViewBindings.findChildViewById(rootView, R.id.v_line_secure_code_input);
      if (vLineSecureCodeInput == null) {
        break missingId;
      }

      // The cast to FixedRelativeLayout happens only here, after all lookups. A root of another
      // class throws ClassCastException instead of the missing-view error. The argument order must
      // match the constructor's parameter list.
      return new FragmentLoginWithAccountV1Binding((FixedRelativeLayout) rootView, copyrightLayout,
          etLoginSecureCode, etPasswordInput, ivCancelPwdInput, ivFakeHeaderBg, ivHeaderBg,
          ivLoginCompanyArrow, ivLoginSecureCode, ivLoginSecureCodeRefresh, ivPasswordIcon,
          ivPwdGuide, ivPwdInputShowOrHide, ivSecureIcon, ivSyncMessagesSetting, ivUserAvatar,
          loginButton, loginCompanyView, loginCopyrightIcon, loginWithAccountLayout,
          passwordInputLayout, rlAreaBelowUserInfo, rlBottomArea, rlProtocol, rlTitleBar,
          secureCodeLayout, svRoot, switchAccount, tvApiSetting, tvFaceLogin, tvJoinZoomMeeting,
          tvLoginCompany, tvLoginForgetPassword, tvLoginPrivacyAnd, tvLoginPrivacyButton,
          tvLoginRegisterButton, tvLoginServiceButton, tvLoginWithSmsCode, tvSelectDomain,
          tvSyncMessagesSetting, tvTips, tvUserName, vCompanyInputLine, vFakeStatusbar,
          vLinePwdInput, vLineSecureCodeInput);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // number into the full resource name, and it throws Resources.NotFoundException instead if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here with the view's resource name, rather than later as a null field
    // in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
