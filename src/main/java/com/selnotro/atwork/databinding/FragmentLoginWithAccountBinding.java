/*
 * Collects the views of the fragment_login_with_account layout into one object with a typed,
 * non-null field for each required child, so callers avoid repeated id lookups. Callers either
 * inflate the layout through an inflate method, which hands the new root to bind, or pass an
 * already inflated root straight to bind. bind looks up each child id in a fixed order and calls
 * the private constructor only once every view is found. Otherwise it throws and names the first
 * id that was missing. The root itself is held privately and returned by getRoot.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.relativeLayout.FixedRelativeLayout;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;

/**
 * Instances are immutable: every field is final and set once in the constructor, and the only way
 * to obtain one is bind, called directly or through inflate.
 */
public final class FragmentLoginWithAccountBinding implements ViewBinding {
    /**
     * The root passed to bind, after the cast there; kept private and exposed through getRoot,
     * which returns it as the concrete FixedRelativeLayout type.
     */
    @NonNull
    private final FixedRelativeLayout rootView;

    @NonNull
    public final RelativeLayout copyrightLayout;

    /**
     * The two text inputs; bind requires both, so callers can read or set their text without null
     * checks.
     */
    @NonNull
    public final EditText etLoginSecureCode;

    @NonNull
    public final EditText etPasswordInput;

    @NonNull
    public final ImageView ivCancelPwdInput;

    @NonNull
    public final ImageView ivFakeHeaderBg;

    @NonNull
    public final ImageView ivHeaderBg;

    @NonNull
    public final ImageView ivLoginCompanyArrow;

    @NonNull
    public final ImageView ivLoginSecureCode;

    @NonNull
    public final ImageView ivLoginSecureCodeRefresh;

    @NonNull
    public final ImageView ivPwdInputShowOrHide;

    @NonNull
    public final ImageView ivSyncMessagesSetting;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final RelativeLayout loginCompanyView;

    @NonNull
    public final ImageView loginCopyrightIcon;

    /**
     * Typed as KeyboardRelativeLayout, so the layout's view with this id must be that class or a
     * subclass of it.
     */
    @NonNull
    public final KeyboardRelativeLayout loginWithAccountLayout;

    @NonNull
    public final RelativeLayout passwordInputLayout;

    @NonNull
    public final RelativeLayout rlBottomArea;

    @NonNull
    public final RelativeLayout rlProtocol;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RelativeLayout secureCodeLayout;

    @NonNull
    public final ScrollView svRoot;

    @NonNull
    public final TextView switchAccount;

    @NonNull
    public final TextView tvApiSetting;

    @NonNull
    public final TextView tvFaceLogin;

    @NonNull
    public final TextView tvJoinZoomMeeting;

    @NonNull
    public final TextView tvLoginCompany;

    @NonNull
    public final TextView tvLoginForgetPassword;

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
    public final TextView tvUserName;

    /**
     * vCompanyInputLine and vLineSecureCodeInput are typed ImageView, unlike vLinePwdInput, which
     * is a plain View; the matching views in the layout must be ImageView or a subclass.
     */
    @NonNull
    public final ImageView vCompanyInputLine;

    /**
     * Plain View fields accept any view class in the layout, but only View methods are available
     * without a cast.
     */
    @NonNull
    public final View vFakeStatusbar;

    @NonNull
    public final View vLinePwdInput;

    @NonNull
    public final ImageView vLineSecureCodeInput;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null; the annotations therefore hold for every binding. Positions must agree between this
     * signature and the call in bind, because many neighbouring parameters share a type and a
     * swapped pair would still compile.
     */
    private FragmentLoginWithAccountBinding(@NonNull FixedRelativeLayout rootView,
            @NonNull RelativeLayout copyrightLayout, @NonNull EditText etLoginSecureCode,
            @NonNull EditText etPasswordInput, @NonNull ImageView ivCancelPwdInput,
            @NonNull ImageView ivFakeHeaderBg, @NonNull ImageView ivHeaderBg,
            @NonNull ImageView ivLoginCompanyArrow, @NonNull ImageView ivLoginSecureCode,
            @NonNull ImageView ivLoginSecureCodeRefresh, @NonNull ImageView ivPwdInputShowOrHide,
            @NonNull ImageView ivSyncMessagesSetting, @NonNull ImageView ivUserAvatar,
            @NonNull TextView loginButton, @NonNull RelativeLayout loginCompanyView,
            @NonNull ImageView loginCopyrightIcon,
            @NonNull KeyboardRelativeLayout loginWithAccountLayout,
            @NonNull RelativeLayout passwordInputLayout, @NonNull RelativeLayout rlBottomArea,
            @NonNull RelativeLayout rlProtocol, @NonNull RelativeLayout rlTitleBar,
            @NonNull RelativeLayout secureCodeLayout, @NonNull ScrollView svRoot,
            @NonNull TextView switchAccount, @NonNull TextView tvApiSetting,
            @NonNull TextView tvFaceLogin, @NonNull TextView tvJoinZoomMeeting,
            @NonNull TextView tvLoginCompany, @NonNull TextView tvLoginForgetPassword,
            @NonNull TextView tvLoginPrivacyButton, @NonNull TextView tvLoginRegisterButton,
            @NonNull TextView tvLoginServiceButton, @NonNull TextView tvLoginWithSmsCode,
            @NonNull TextView tvSelectDomain, @NonNull TextView tvSyncMessagesSetting,
            @NonNull TextView tvTips, @NonNull TextView tvUserName,
            @NonNull ImageView vCompanyInputLine, @NonNull View vFakeStatusbar,
            @NonNull View vLinePwdInput, @NonNull ImageView vLineSecureCodeInput) {
        // Only field assignments; no view is configured here, so listeners and view state are left
        // to the caller.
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
        this.ivPwdInputShowOrHide = ivPwdInputShowOrHide;
        this.ivSyncMessagesSetting = ivSyncMessagesSetting;
        this.ivUserAvatar = ivUserAvatar;
        this.loginButton = loginButton;
        this.loginCompanyView = loginCompanyView;
        this.loginCopyrightIcon = loginCopyrightIcon;
        this.loginWithAccountLayout = loginWithAccountLayout;
        this.passwordInputLayout = passwordInputLayout;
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
     * Returns the same object that was passed to bind, so attaching it or using it as a fragment's
     * view works on the bound hierarchy itself.
     */
    @Override
    @NonNull
    public FixedRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for callers that have no container yet and will add the root somewhere later.
     */
    @NonNull
    public static FragmentLoginWithAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's own layout_width and layout_height are not applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static FragmentLoginWithAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of parent, which
        // is what bind needs, while the non-null parent still lets it create LayoutParams suited
        // to that container.
        View root = inflater.inflate(R.layout.fragment_login_with_account, parent, false);
        // Attaching by hand after inflation keeps the returned binding rooted at the layout even
        // when the caller asked for it to be added.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw here if the inflated layout lacks one of the required ids.
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout, such as a fragment's view. It never returns
     * null: a missing child gives a NullPointerException naming its id, and a root of another type
     * gives a ClassCastException at the end.
     */
    @NonNull
    public static FragmentLoginWithAccountBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing ends the lookup with an error.
        int id;
        // The labeled block lets every failed check skip the constructor call with a single break,
        // while id keeps the value of the lookup that failed for the message built after the
        // block.
        missingId: {
            // Each step stores the id before searching, which is what makes the error name the
            // right view. For example, if only tv_face_login is absent, the 24 earlier lookups
            // succeed, id holds R.id.tv_face_login when its check breaks, and the later lookups
            // never run.
            id = R.id.copyright_layout;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup, so a leaf view passed to bind fails
            // at this first check. If an id occurs twice, the match under the earliest child wins.
            RelativeLayout copyrightLayout = ViewBindings.findChildViewById(rootView, id);
            if (copyrightLayout == null) {
                break missingId;
            }

            id = R.id.et_login_secure_code;
            EditText etLoginSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (etLoginSecureCode == null) {
                break missingId;
            }

            id = R.id.et_password_input;
            EditText etPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordInput == null) {
                break missingId;
            }

            // The lookup uses the resource id, not the field name, so ids in mixed styles such as
            // ivCancelPwdInput must be spelled exactly as in the layout.
            id = R.id.ivCancelPwdInput;
            ImageView ivCancelPwdInput = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelPwdInput == null) {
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

            id = R.id.ivPwdInputShowOrHide;
            ImageView ivPwdInputShowOrHide = ViewBindings.findChildViewById(rootView, id);
            if (ivPwdInputShowOrHide == null) {
                break missingId;
            }

            id = R.id.iv_sync_messages_setting;
            ImageView ivSyncMessagesSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSyncMessagesSetting == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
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

            // This assignment checks type as well as presence: a view with this id that is not a
            // KeyboardRelativeLayout throws a ClassCastException here instead of taking the
            // missing-view path.
            id = R.id.login_with_account_layout;
            KeyboardRelativeLayout loginWithAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginWithAccountLayout == null) {
                break missingId;
            }

            id = R.id.password_input_layout;
            RelativeLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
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

            id = R.id.secure_code_layout;
            RelativeLayout secureCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (secureCodeLayout == null) {
                break missingId;
            }

            // Found among the root's descendants, so svRoot is always a different view from the
            // one getRoot returns.
            id = R.id.sv_root;
            ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.switch_account;
            TextView switchAccount = ViewBindings.findChildViewById(rootView, id);
            if (switchAccount == null) {
                break missingId;
            }

            id = R.id.tv_api_setting;
            TextView tvApiSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvApiSetting == null) {
                break missingId;
            }

            id = R.id.tv_face_login;
            TextView tvFaceLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceLogin == null) {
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

            id = R.id.tv_login_forget_password;
            TextView tvLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginForgetPassword == null) {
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

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.v_company_input_line;
            ImageView vCompanyInputLine = ViewBindings.findChildViewById(rootView, id);
            if (vCompanyInputLine == null) {
                break missingId;
            }

            id = R.id.v_fake_statusbar;
            View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (vFakeStatusbar == null) {
                break missingId;
            }

            // Declared as View, so a view of any class with this id is accepted.
            id = R.id.vLinePwdInput;
            View vLinePwdInput = ViewBindings.findChildViewById(rootView, id);
            if (vLinePwdInput == null) {
                break missingId;
            }

            // Last required lookup; once past it, every local is non-null and id is no longer
            // read.
            id = R.id.v_line_secure_code_input;
            ImageView vLineSecureCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (vLineSecureCodeInput == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all children were found, so a root of
            // another type that has every id fails with a ClassCastException, not the missing-view
            // message.
            return new FragmentLoginWithAccountBinding((FixedRelativeLayout) rootView, copyrightLayout,
                    etLoginSecureCode, etPasswordInput, ivCancelPwdInput, ivFakeHeaderBg,
                    ivHeaderBg, ivLoginCompanyArrow, ivLoginSecureCode, ivLoginSecureCodeRefresh,
                    ivPwdInputShowOrHide, ivSyncMessagesSetting, ivUserAvatar, loginButton,
                    loginCompanyView, loginCopyrightIcon, loginWithAccountLayout,
                    passwordInputLayout, rlBottomArea, rlProtocol, rlTitleBar, secureCodeLayout,
                    svRoot, switchAccount, tvApiSetting, tvFaceLogin, tvJoinZoomMeeting,
                    tvLoginCompany, tvLoginForgetPassword, tvLoginPrivacyButton,
                    tvLoginRegisterButton, tvLoginServiceButton, tvLoginWithSmsCode,
                    tvSelectDomain, tvSyncMessagesSetting, tvTips, tvUserName, vCompanyInputLine,
                    vFakeStatusbar, vLinePwdInput, vLineSecureCodeInput);
        }
        // Reached only through a break; getResourceName turns the numeric id into the resource's
        // full package, type and entry name, so the message names the view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or an
        // exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
