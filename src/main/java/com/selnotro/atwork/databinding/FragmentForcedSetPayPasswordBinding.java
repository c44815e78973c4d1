/*
 * Holds direct references to the views of layout fragment_forced_set_pay_password so a screen can
 * use them without repeated lookups. Either inflate method builds the view tree and hands its root
 * to bind, or a caller can call bind on a tree inflated elsewhere. bind resolves every child view
 * by id and either returns a binding with every field set or throws, so no field is ever null once
 * an instance exists. The included title bar is exposed as its own TitleBarCommonBinding rather
 * than as a raw View.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so an
 * instance always reflects one fully resolved view tree.
 */
public final class FragmentForcedSetPayPasswordBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind casts the incoming root to LinearLayout, so a
     * layout with another root type throws ClassCastException after all lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InputInfoEditText etInputMobile;

    @NonNull
    public final InputInfoEditText etInputPassword;

    @NonNull
    public final InputInfoEditText etInputPasswordAgain;

    @NonNull
    public final EditText etInputSecureCode;

    @NonNull
    public final RelativeLayout rlInputSecureCode;

    @NonNull
    public final TextView tvSendSecureCode;

    @NonNull
    public final View vLineBottomSecureCode;

    /**
     * Binding for the included title bar, built by TitleBarCommonBinding.bind on the view found
     * under v_title_bar_common, so that layout's own children are reached through this object.
     */
    @NonNull
    public final TitleBarCommonBinding vTitleBarCommon;

    private FragmentForcedSetPayPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull InputInfoEditText etInputMobile, @NonNull InputInfoEditText etInputPassword,
            @NonNull InputInfoEditText etInputPasswordAgain, @NonNull EditText etInputSecureCode,
            @NonNull RelativeLayout rlInputSecureCode, @NonNull TextView tvSendSecureCode,
            @NonNull View vLineBottomSecureCode, @NonNull TitleBarCommonBinding vTitleBarCommon) {
        this.rootView = rootView;
        this.etInputMobile = etInputMobile;
        this.etInputPassword = etInputPassword;
        this.etInputPasswordAgain = etInputPasswordAgain;
        this.etInputSecureCode = etInputSecureCode;
        this.rlInputSecureCode = rlInputSecureCode;
        this.tvSendSecureCode = tvSendSecureCode;
        this.vLineBottomSecureCode = vLineBottomSecureCode;
        this.vTitleBarCommon = vTitleBarCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForcedSetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForcedSetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching: inflate would otherwise return the parent
        // instead of the new root, and bind needs the root itself, while a non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_forced_set_pay_password, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForcedSetPayPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any lookup that returns null breaks out of this labelled block with id still holding the
        // failed id; the block otherwise ends in a return, so the code after it runs only on a
        // missing view.
        missingId: {
            // Views are checked in this fixed order, so when several are missing only the first
            // one reached is named in the exception.
            id = R.id.et_input_mobile;
            InputInfoEditText etInputMobile = ViewBindings.findChildViewById(rootView, id);
            if (etInputMobile == null) {
                break missingId;
            }

            id = R.id.et_input_password;
            InputInfoEditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (etInputPassword == null) {
                break missingId;
            }

            id = R.id.et_input_password_again;
            InputInfoEditText etInputPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (etInputPasswordAgain == null) {
                break missingId;
            }

            id = R.id.et_input_secure_code;
            EditText etInputSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (etInputSecureCode == null) {
                break missingId;
            }

            id = R.id.rl_input_secure_code;
            RelativeLayout rlInputSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (rlInputSecureCode == null) {
                break missingId;
            }

            id = R.id.tv_send_secure_code;
            TextView tvSendSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSecureCode == null) {
                break missingId;
            }

            id = R.id.v_line_bottom_secure_code;
            View vLineBottomSecureCode = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottomSecureCode == null) {
                break missingId;
            }

            id = R.id.v_title_bar_common;
            View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBarCommon == null) {
                break missingId;
            }
            // The nested binding is built only after the included root has been found, so a
            // missing include is reported by its own id here before TitleBarCommonBinding.bind
            // runs.
            TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

            return new FragmentForcedSetPayPasswordBinding((LinearLayout) rootView, etInputMobile,
                    etInputPassword, etInputPasswordAgain, etInputSecureCode, rlInputSecureCode,
                    tvSendSecureCode, vLineBottomSecureCode, binding_vTitleBarCommon);
        }
        // getResourceName turns the numeric id into its resource name so the message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
