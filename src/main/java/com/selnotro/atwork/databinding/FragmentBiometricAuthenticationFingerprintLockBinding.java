/*
 * Binds layout fragment_biometric_authentication_fingerprint_lock: the fake status bar, the
 * fingerprint icon, the login link and the included title bar.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;

/**
 * Gives typed access to the views of the fragment_biometric_authentication_fingerprint_lock
 * layout, so callers skip their own findViewById calls. The inflate overloads build the view tree
 * and pass its root to bind; bind can also be called on a tree that already exists. bind finds
 * each required id in turn and wraps the included title bar in its own TitleBarCommonBinding. It
 * then returns a fully filled instance or throws with the name of the first id it could not find.
 */
public final class FragmentBiometricAuthenticationFingerprintLockBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as a RelativeLayout rather than
     * a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFingerPrintAuth;

    /**
     * Holds the binding of the included title bar, not the included view, so the title bar's inner
     * views are reached through this object.
     */
    @NonNull
    public final TitleBarCommonBinding titleBiometricAuthentication;

    @NonNull
    public final TextView tvLogin;

    /**
     * The lookup for this id accepts any view type, because the field is declared as a plain View;
     * only absence makes bind fail.
     */
    @NonNull
    public final View vFakeStatusbar;

    private FragmentBiometricAuthenticationFingerprintLockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFingerPrintAuth, @NonNull TitleBarCommonBinding titleBiometricAuthentication, @NonNull TextView tvLogin, @NonNull View vFakeStatusbar) {
        this.rootView = rootView;
        this.ivFingerPrintAuth = ivFingerPrintAuth;
        this.titleBiometricAuthentication = titleBiometricAuthentication;
        this.tvLogin = tvLogin;
        this.vFakeStatusbar = vFakeStatusbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBiometricAuthenticationFingerprintLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given parent so it can build layout params of the parent's kind, but it
     * never attaches. Attaching happens only through the addView below, so parent must be non-null
     * whenever attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentBiometricAuthenticationFingerprintLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_biometric_authentication_fingerprint_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBiometricAuthenticationFingerprintLockBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the id it is about to search for before the lookup, so a break leaves
        // id holding the first missing view. With tvLogin and vFakeStatusbar both absent, the
        // error names tvLogin.
        missingId: {
            id = R.id.ivFingerPrintAuth;
            ImageView ivFingerPrintAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerPrintAuth == null) {
                break missingId;
            }

            id = R.id.titleBiometricAuthentication;
            View titleBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (titleBiometricAuthentication == null) {
                break missingId;
            }
            TitleBarCommonBinding binding_titleBiometricAuthentication = TitleBarCommonBinding.bind(titleBiometricAuthentication);

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.vFakeStatusbar;
            View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (vFakeStatusbar == null) {
                break missingId;
            }

            return new FragmentBiometricAuthenticationFingerprintLockBinding((RelativeLayout) rootView, ivFingerPrintAuth, binding_titleBiometricAuthentication, tvLogin, vFakeStatusbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, ending in id/tvLogin in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
