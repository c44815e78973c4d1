/*
 * Binds the views of the fragment_login_v1 layout to typed fields so that code can reach them
 * without repeated findViewById calls. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up every required child by ID and fails with the name of the first one
 * it cannot find. Only when every lookup succeeds does it call the private constructor, so a
 * binding that exists always holds a non-null reference in every field. The fields never change
 * after construction, and the binding keeps no other state.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.relativeLayout.FixedRelativeLayout;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.utils.img.round.RoundedImageView;

/**
 * Implements ViewBinding, so callers can treat it generically through getRoot while still using
 * the typed public fields for individual views.
 */
public final class FragmentLoginV1Binding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it with the same object as the public rootView field, because both
   * come from casting the view passed to bind.
   */
  @NonNull
  private final FixedRelativeLayout rootView_;

  @NonNull
  public final RelativeLayout copyrightLayout;

  /**
   * Each public field is final and is set once in the constructor, so a binding always refers to
   * the views of the single tree it was bound against.
   */
  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginSecureCode;

  /**
   * Filled from the ID et_login_username_EditText, which mixes cases; the field name is the
   * camel-cased form of that ID.
   */
  @NonNull
  public final EditText etLoginUsernameEditText;

  /**
   * Declared as W6sIconicImageView, so bind requires the view found at iv_back to be of that
   * class, or assignable to it.
   */
  @NonNull
  public final W6sIconicImageView ivBack;

  @NonNull
  public final ImageView ivFakeHeaderBg;

  @NonNull
  public final ImageView ivFullBg;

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
  public final RoundedImageView ivLoginUserAvatar;

  @NonNull
  public final ImageView ivLoginUsernameCancelBtn;

  /**
   * Filled from the ID ivPasswordIcon, which is already camel case, so the field name matches it
   * exactly.
   */
  @NonNull
  public final W6sIconicImageView ivPasswordIcon;

  @NonNull
  public final W6sIconicImageView ivPasswordUsername;

  @NonNull
  public final W6sIconicImageView ivPwdGuide;

  @NonNull
  public final ImageView ivPwdInputShowOrHide;

  @NonNull
  public final ImageView ivScanQrcode;

  @NonNull
  public final W6sIconicImageView ivSecureIcon;

  @NonNull
  public final ImageView ivSyncMessagesSetting;

  @NonNull
  public final RelativeLayout loginCompanyView;

  @NonNull
  public final ImageView loginCopyrightIcon;

  @NonNull
  public final LinearLayout loginInputLayout;

  /**
   * Typed as KeyboardRelativeLayout rather than a plain RelativeLayout, so code holding the
   * binding can call that class's own methods without a cast.
   */
  @NonNull
  public final KeyboardRelativeLayout loginLayout;

  /**
   * Held as a TextView even though it serves as a button; the binding exposes whatever class the
   * lookup in bind is typed to.
   */
  @NonNull
  public final TextView loginLoginButton;

  @NonNull
  public final TextView loginLoginButtonDid;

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

  /**
   * Refers to the same object as rootView_. The layout's root carries an ID that maps to this
   * name, so it is exposed both here and through getRoot.
   */
  @NonNull
  public final FixedRelativeLayout rootView;

  @NonNull
  public final RelativeLayout secureCodeLayout;

  @NonNull
  public final TextView tvApiSetting;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvForgetPwdDid;

  @NonNull
  public final TextView tvJoinZoomMeeting;

  @NonNull
  public final TextView tvLoginCompany;

  @NonNull
  public final TextView tvLoginPrivacyAnd;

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
  public final MediumBoldTextView tvSimpleDesc;

  @NonNull
  public final TextView tvSyncMessagesSetting;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final ImageView vCompanyInputLine;

  /**
   * Typed as a plain View, so the view at v_fake_statusbar may be of any class.
   */
  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final ImageView vLineSecureCodeInput;

  @NonNull
  public final ImageView vPasswordInputLine;

  @NonNull
  public final ImageView vUsernameInputLine;

  /**
   * Private, so bind is the only way to create an instance. bind passes a non-null, already-typed
   * view for every parameter, which is what makes the NonNull annotations on the fields hold.
   */
  private FragmentLoginV1Binding(@NonNull FixedRelativeLayout rootView_,
      @NonNull RelativeLayout copyrightLayout, @NonNull EditText etLoginPassword,
      @NonNull EditText etLoginSecureCode, @NonNull EditText etLoginUsernameEditText,
      @NonNull W6sIconicImageView ivBack, @NonNull ImageView ivFakeHeaderBg,
      @NonNull ImageView ivFullBg, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivLoginCompanyArrow, @NonNull ImageView ivLoginPasswordCancelBtn,
      @NonNull ImageView ivLoginSecureCode, @NonNull ImageView ivLoginSecureCodeRefresh,
      @NonNull RoundedImageView ivLoginUserAvatar, @NonNull ImageView ivLoginUsernameCancelBtn,
      @NonNull W6sIconicImageView ivPasswordIcon, @NonNull W6sIconicImageView ivPasswordUsername,
      @NonNull W6sIconicImageView ivPwdGuide, @NonNull ImageView ivPwdInputShowOrHide,
      @NonNull ImageView ivScanQrcode, @NonNull W6sIconicImageView ivSecureIcon,
      @NonNull ImageView ivSyncMessagesSetting, @NonNull RelativeLayout loginCompanyView,
      @NonNull ImageView loginCopyrightIcon, @NonNull LinearLayout loginInputLayout,
      @NonNull KeyboardRelativeLayout loginLayout, @NonNull TextView loginLoginButton,
      @NonNull TextView loginLoginButtonDid, @NonNull ScrollView loginScroll,
      @NonNull RelativeLayout loginUsernameView, @NonNull RelativeLayout rlBottomArea,
      @NonNull RelativeLayout rlProtocol, @NonNull RelativeLayout rlTitleBar,
      @NonNull FixedRelativeLayout rootView, @NonNull RelativeLayout secureCodeLayout,
      @NonNull TextView tvApiSetting, @NonNull TextView tvForgetPwd, @NonNull TextView tvForgetPwdDid,
      @NonNull TextView tvJoinZoomMeeting, @NonNull TextView tvLoginCompany,
      @NonNull TextView tvLoginPrivacyAnd, @NonNull TextView tvLoginPrivacyButton,
      @NonNull TextView tvLoginRegisterButton, @NonNull TextView tvLoginServiceButton,
      @NonNull TextView tvLoginWithSmsCode, @NonNull TextView tvSelectDomain,
      @NonNull MediumBoldTextView tvSimpleDesc, @NonNull TextView tvSyncMessagesSetting,
      @NonNull TextView tvTips, @NonNull MediumBoldTextView tvUserName,
      @NonNull ImageView vCompanyInputLine, @NonNull View vFakeStatusbar,
      @NonNull ImageView vLineSecureCodeInput, @NonNull ImageView vPasswordInputLine,
      @NonNull ImageView vUsernameInputLine) {
    // Plain field copies with no side effects, so their order does not matter.
    this.rootView_ = rootView_;
    this.copyrightLayout = copyrightLayout;
    this.etLoginPassword = etLoginPassword;
    this.etLoginSecureCode = etLoginSecureCode;
    this.etLoginUsernameEditText = etLoginUsernameEditText;
    this.ivBack = ivBack;
    this.ivFakeHeaderBg = ivFakeHeaderBg;
    this.ivFullBg = ivFullBg;
    this.ivHeaderBg = ivHeaderBg;
    this.ivLoginCompanyArrow = ivLoginCompanyArrow;
    this.ivLoginPasswordCancelBtn = ivLoginPasswordCancelBtn;
    this.ivLoginSecureCode = ivLoginSecureCode;
    this.ivLoginSecureCodeRefresh = ivLoginSecureCodeRefresh;
    this.ivLoginUserAvatar = ivLoginUserAvatar;
    this.ivLoginUsernameCancelBtn = ivLoginUsernameCancelBtn;
    this.ivPasswordIcon = ivPasswordIcon;
    this.ivPasswordUsername = ivPasswordUsername;
    this.ivPwdGuide = ivPwdGuide;
    this.ivPwdInputShowOrHide = ivPwdInputShowOrHide;
    this.ivScanQrcode = ivScanQrcode;
    this.ivSecureIcon = ivSecureIcon;
    this.ivSyncMessagesSetting = ivSyncMessagesSetting;
    this.loginCompanyView = loginCompanyView;
    this.loginCopyrightIcon = loginCopyrightIcon;
    this.loginInputLayout = loginInputLayout;
    this.loginLayout = loginLayout;
    this.loginLoginButton = loginLoginButton;
    this.loginLoginButtonDid = loginLoginButtonDid;
    this.loginScroll = loginScroll;
    this.loginUsernameView = loginUsernameView;
    this.rlBottomArea = rlBottomArea;
    this.rlProtocol = rlProtocol;
    this.rlTitleBar = rlTitleBar;
    // Receives the same instance as rootView_ from bind, one value cast twice under two names.
    this.rootView = rootView;
    this.secureCodeLayout = secureCodeLayout;
    this.tvApiSetting = tvApiSetting;
    this.tvForgetPwd = tvForgetPwd;
    this.tvForgetPwdDid = tvForgetPwdDid;
    this.tvJoinZoomMeeting = tvJoinZoomMeeting;
    this.tvLoginCompany = tvLoginCompany;
    this.tvLoginPrivacyAnd = tvLoginPrivacyAnd;
    this.tvLoginPrivacyButton = tvLoginPrivacyButton;
    this.tvLoginRegisterButton = tvLoginRegisterButton;
    this.tvLoginServiceButton = tvLoginServiceButton;
    this.tvLoginWithSmsCode = tvLoginWithSmsCode;
    this.tvSelectDomain = tvSelectDomain;
    this.tvSimpleDesc = tvSimpleDesc;
    this.tvSyncMessagesSetting = tvSyncMessagesSetting;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.vCompanyInputLine = vCompanyInputLine;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vLineSecureCodeInput = vLineSecureCodeInput;
    this.vPasswordInputLine = vPasswordInputLine;
    this.vUsernameInputLine = vUsernameInputLine;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FixedRelativeLayout, so callers can add the
   * root to a container or return it from onCreateView without a cast.
   */
  @Override
  @NonNull
  public FixedRelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * For callers with no container. The root is inflated without a parent, so LayoutInflater does
   * not build layout params from the root element's layout attributes.
   */
  @NonNull
  public static FragmentLoginV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. Any failure from bind, such as a missing view,
   * reaches the caller before the root is used further.
   */
  @NonNull
  public static FragmentLoginV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attaching is wanted. LayoutInflater then returns
    // the inflated root itself instead of the parent, which is the view bind must receive. Passing
    // the parent still lets layout params be built from it.
    View root = inflater.inflate(R.layout.fragment_login_v1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // root is added before bind runs, so it is already in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding produced by bind; inflate itself has no other way of failing on a
    // missing view.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example one a fragment inflated
   * on its own. It either returns a complete binding or throws, and never returns a partly filled
   * one.
   */
  @NonNull
  public static FragmentLoginV1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block. Any failed lookup breaks out of it, skipping the return at its end and
    // falling through to the throw below with id still holding the ID that failed.
    missingId: {
      // id must be assigned before each lookup, because the failure path below reads only this
      // variable to name the missing view.
      id = R.id.copyright_layout;
      // Searches the children of rootView and returns null when none of them has this ID. The
      // local's declared type sets the class expected at this ID.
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

      // Mixed-case ID names are used exactly as declared. Renaming the ID in the layout changes
      // the constant referenced here.
      id = R.id.et_login_username_EditText;
      EditText etLoginUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsernameEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      W6sIconicImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fake_header_bg;
      ImageView ivFakeHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_full_bg;
      ImageView ivFullBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBg == null) {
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
      RoundedImageView ivLoginUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_login_username_cancel_btn;
      ImageView ivLoginUsernameCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUsernameCancelBtn == null) {
        break missingId;
      }

      // Camel-case IDs such as this one sit among snake_case IDs; each constant has to match the
      // layout's android:id exactly.
      id = R.id.ivPasswordIcon;
      W6sIconicImageView ivPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_username;
      W6sIconicImageView ivPasswordUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordUsername == null) {
        break missingId;
      }

      id = R.id.ivPwdGuide;
      W6sIconicImageView ivPwdGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdGuide == null) {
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

      id = R.id.ivSecureIcon;
      W6sIconicImageView ivSecureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecureIcon == null) {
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

      // The local type KeyboardRelativeLayout must match the class declared in the layout for this
      // ID, or the value returned here will not have the expected type.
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

      id = R.id.login_login_button_did;
      TextView loginLoginButtonDid = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButtonDid == null) {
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

      // The root is cast here, after the rl_title_bar lookup and before the secure_code_layout
      // lookup, following the alphabetical position of its field name. If the root is not a
      // FixedRelativeLayout, a ClassCastException is thrown here rather than the named failure
      // below. A missing view earlier in the order still produces the named failure first.
      FixedRelativeLayout rootView_ = (FixedRelativeLayout) rootView;

      // Lookups go on in alphabetical order of field name, not in the order of the layout, so the
      // view reported missing is the first one alphabetically.
      id = R.id.secure_code_layout;
      RelativeLayout secureCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secureCodeLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_forget_pwd_did;
      TextView tvForgetPwdDid = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwdDid == null) {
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

      id = R.id.tv_login_privacy_and;
      TextView tvLoginPrivacyAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacyAnd == null) {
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

      // MediumBoldTextView is expected here and at tv_user_name, while the other text fields take
      // any TextView.
      id = R.id.tv_simple_desc;
      MediumBoldTextView tvSimpleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDesc == null) {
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

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_company_input_line;
      ImageView vCompanyInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyInputLine == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup never depends on which class is declared at
      // v_fake_statusbar.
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

      // Last lookup. Getting past it means every view exists, so the constructor call below
      // receives only non-null arguments.
      id = R.id.v_username_input_line;
      ImageView vUsernameInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vUsernameInputLine == null) {
        break missingId;
      }

      // The root goes in twice: cast again here as the first argument, and passed as the rootView_
      // local for the rootView parameter. So getRoot() and the rootView field are the same object.
      // The arguments must stay in the constructor's parameter order, since several neighbours
      // share a type, and a swap would still compile but bind the wrong view to a field.
      return new FragmentLoginV1Binding((FixedRelativeLayout) rootView, copyrightLayout,
          etLoginPassword, etLoginSecureCode, etLoginUsernameEditText, ivBack, ivFakeHeaderBg,
          ivFullBg, ivHeaderBg, ivLoginCompanyArrow, ivLoginPasswordCancelBtn, ivLoginSecureCode,
          ivLoginSecureCodeRefresh, ivLoginUserAvatar, ivLoginUsernameCancelBtn, ivPasswordIcon,
          ivPasswordUsername, ivPwdGuide, ivPwdInputShowOrHide, ivScanQrcode, ivSecureIcon,
          ivSyncMessagesSetting, loginCompanyView, loginCopyrightIcon, loginInputLayout,
          loginLayout, loginLoginButton, loginLoginButtonDid, loginScroll, loginUsernameView,
          rlBottomArea, rlProtocol, rlTitleBar, rootView_, secureCodeLayout, tvApiSetting,
          tvForgetPwd, tvForgetPwdDid, tvJoinZoomMeeting, tvLoginCompany, tvLoginPrivacyAnd,
          tvLoginPrivacyButton, tvLoginRegisterButton, tvLoginServiceButton, tvLoginWithSmsCode,
          tvSelectDomain, tvSimpleDesc, tvSyncMessagesSetting, tvTips, tvUserName,
          vCompanyInputLine, vFakeStatusbar, vLineSecureCodeInput, vPasswordInputLine,
          vUsernameInputLine);
    }
    // Reached only through a break, so id is the ID of the first missing view. getResourceName
    // gives the full resource name, package, type and entry, for example a name ending in
    // et_login_password when that view is absent. It throws Resources.NotFoundException if the ID
    // is unknown to the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the resource name, so the message shows which
    // layout ID has to be added or corrected.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
