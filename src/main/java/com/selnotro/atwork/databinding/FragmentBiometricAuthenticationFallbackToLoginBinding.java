/*
 * Binds layout fragment_biometric_authentication_fallback_to_login: the password and secure-code
 * inputs of the fallback login, its tip, login and logout buttons, and the included title bar.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;

/**
 * Holds the RelativeLayout root, fifteen views found by id and one nested binding for the included
 * title bar, sixteen public fields in all. Every field is non-null because only bind builds an
 * instance.
 */
public final class FragmentBiometricAuthenticationFallbackToLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etLoginInput;

    @NonNull
    public final EditText etSecureCode;

    @NonNull
    public final ImageView ivCancelPwdInput;

    @NonNull
    public final ImageView ivLoginSecureCode;

    @NonNull
    public final ImageView ivLoginSecureCodeRefresh;

    /**
     * Looked up as W6sIconicImageView, so the view with this id in the layout must be of that
     * class for the lookup to fit.
     */
    @NonNull
    public final W6sIconicImageView ivPwdGuide;

    @NonNull
    public final ImageView ivPwdInputShowOrHide;

    /**
     * Found by id like the other views, with the same missing-view check.
     */
    @NonNull
    public final RelativeLayout rlSecureCode;

    /**
     * A binding, not a view: the included layout is located by its include id and then bound with
     * TitleBarCommonBinding.bind.
     */
    @NonNull
    public final TitleBarCommonBinding titleBiometricAuthentication;

    @NonNull
    public final TextView tvBtnLogin;

    @NonNull
    public final TextView tvLoginTip;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvTip;

    /**
     * Found by id and checked like the other views, though typed only as View.
     */
    @NonNull
    public final View vFakeStatusbar;

    @NonNull
    public final View vLinePwdInput;

    @NonNull
    public final View vLineSecureCodeInput;

    /**
     * Private, so the only way to get an instance is bind, which passes every argument after it
     * has been found.
     */
    private FragmentBiometricAuthenticationFallbackToLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etLoginInput, @NonNull EditText etSecureCode, @NonNull ImageView ivCancelPwdInput, @NonNull ImageView ivLoginSecureCode, @NonNull ImageView ivLoginSecureCodeRefresh, @NonNull W6sIconicImageView ivPwdGuide, @NonNull ImageView ivPwdInputShowOrHide, @NonNull RelativeLayout rlSecureCode, @NonNull TitleBarCommonBinding titleBiometricAuthentication, @NonNull TextView tvBtnLogin, @NonNull TextView tvLoginTip, @NonNull TextView tvLogout, @NonNull TextView tvTip, @NonNull View vFakeStatusbar, @NonNull View vLinePwdInput, @NonNull View vLineSecureCodeInput) {
        this.rootView = rootView;
        this.etLoginInput = etLoginInput;
        this.etSecureCode = etSecureCode;
        this.ivCancelPwdInput = ivCancelPwdInput;
        this.ivLoginSecureCode = ivLoginSecureCode;
        this.ivLoginSecureCodeRefresh = ivLoginSecureCodeRefresh;
        this.ivPwdGuide = ivPwdGuide;
        this.ivPwdInputShowOrHide = ivPwdInputShowOrHide;
        this.rlSecureCode = rlSecureCode;
        this.titleBiometricAuthentication = titleBiometricAuthentication;
        this.tvBtnLogin = tvBtnLogin;
        this.tvLoginTip = tvLoginTip;
        this.tvLogout = tvLogout;
        this.tvTip = tvTip;
        this.vFakeStatusbar = vFakeStatusbar;
        this.vLinePwdInput = vLinePwdInput;
        this.vLineSecureCodeInput = vLineSecureCodeInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBiometricAuthenticationFallbackToLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBiometricAuthenticationFallbackToLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the call returns the layout root, which is added to the
        // parent afterwards when asked. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_biometric_authentication_fallback_to_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBiometricAuthenticationFallbackToLoginBinding bind(@NonNull View rootView) {
        int id;
        // The sixteen lookups run in a fixed order, from etLoginInput to vLineSecureCodeInput.
        // Each sets id first, so on a miss the break leaves id naming the first absent view, and
        // the views after it are never searched.
        missingId: {
            id = R.id.etLoginInput;
            EditText etLoginInput = ViewBindings.findChildViewById(rootView, id);
            if (etLoginInput == null) {
                break missingId;
            }

            id = R.id.etSecureCode;
            EditText etSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (etSecureCode == null) {
                break missingId;
            }

            id = R.id.ivCancelPwdInput;
            ImageView ivCancelPwdInput = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelPwdInput == null) {
                break missingId;
            }

            id = R.id.ivLoginSecureCode;
            ImageView ivLoginSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginSecureCode == null) {
                break missingId;
            }

            id = R.id.ivLoginSecureCodeRefresh;
            ImageView ivLoginSecureCodeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginSecureCodeRefresh == null) {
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

            id = R.id.rlSecureCode;
            RelativeLayout rlSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (rlSecureCode == null) {
                break missingId;
            }

            id = R.id.titleBiometricAuthentication;
            // The include is found as a plain View, checked for null like the other views, and
            // only then handed to the nested binding.
            View titleBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (titleBiometricAuthentication == null) {
                break missingId;
            }
            // The nested bind runs at this point in the sequence, after the include is found and
            // before tvBtnLogin is searched, so anything it does happens before the remaining
            // lookups.
            TitleBarCommonBinding binding_titleBiometricAuthentication = TitleBarCommonBinding.bind(titleBiometricAuthentication);

            id = R.id.tvBtnLogin;
            TextView tvBtnLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnLogin == null) {
                break missingId;
            }

            id = R.id.tvLoginTip;
            TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTip == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.vFakeStatusbar;
            View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (vFakeStatusbar == null) {
                break missingId;
            }

            id = R.id.vLinePwdInput;
            View vLinePwdInput = ViewBindings.findChildViewById(rootView, id);
            if (vLinePwdInput == null) {
                break missingId;
            }

            id = R.id.vLineSecureCodeInput;
            View vLineSecureCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (vLineSecureCodeInput == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, so binding any other root type throws
            // ClassCastException.
            return new FragmentBiometricAuthenticationFallbackToLoginBinding((RelativeLayout) rootView, etLoginInput, etSecureCode, ivCancelPwdInput, ivLoginSecureCode, ivLoginSecureCodeRefresh, ivPwdGuide, ivPwdInputShowOrHide, rlSecureCode, binding_titleBiometricAuthentication, tvBtnLogin, tvLoginTip, tvLogout, tvTip, vFakeStatusbar, vLinePwdInput, vLineSecureCodeInput);
        }
        // The message names the absent view by its full resource name, in the form
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
