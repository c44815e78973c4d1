/*
 * Binds layout fragment_biometric_authentication_protect_setting: the protect-setting list and the
 * included title bar.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;

/**
 * Gives typed access to the fragment_biometric_authentication_protect_setting layout: its
 * RecyclerView and the included title bar, wrapped in its own binding. Instances come only from
 * bind, either directly on an existing tree or through an inflate overload that builds the tree
 * first. bind checks both ids before building anything and throws with the first missing id's name
 * if one is absent.
 */
public final class FragmentBiometricAuthenticationProtectSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public and final, so callers use it directly; it is set once, in the constructor, and always
     * points into the tree passed to bind.
     */
    @NonNull
    public final RecyclerView rvSettingList;

    @NonNull
    public final TitleBarCommonBinding titleBiometricAuthentication;

    /**
     * Private, so the only route to an instance is bind, which hands over only views it has
     * already found.
     */
    private FragmentBiometricAuthenticationProtectSettingBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvSettingList, @NonNull TitleBarCommonBinding titleBiometricAuthentication) {
        this.rootView = rootView;
        this.rvSettingList = rvSettingList;
        this.titleBiometricAuthentication = titleBiometricAuthentication;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBiometricAuthenticationProtectSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBiometricAuthenticationProtectSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_biometric_authentication_protect_setting, parent, false);
        // When attachToParent is true, the root is added as the last child of parent; a null
        // parent in that case throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBiometricAuthenticationProtectSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order, so when both views are missing, the exception
            // names rvSettingList, not the title bar.
            id = R.id.rvSettingList;
            RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
            if (rvSettingList == null) {
                break missingId;
            }

            id = R.id.titleBiometricAuthentication;
            View titleBiometricAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (titleBiometricAuthentication == null) {
                break missingId;
            }
            // Only the container's presence is checked here; any check of its inner views is left
            // to TitleBarCommonBinding.bind.
            TitleBarCommonBinding binding_titleBiometricAuthentication = TitleBarCommonBinding.bind(titleBiometricAuthentication);

            return new FragmentBiometricAuthenticationProtectSettingBinding((RelativeLayout) rootView, rvSettingList, binding_titleBiometricAuthentication);
        }
        // On a break, id still holds the lookup that failed, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
