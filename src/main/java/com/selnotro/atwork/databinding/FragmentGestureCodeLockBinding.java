/*
 * Binds layout fragment_gesture_code_lock: a Lock9View, an EditText, a FrameLayout, a
 * RelativeLayout under rl_login, four TextViews, and an included title bar wrapped as
 * TitleBarCommonBinding. Either inflate method builds the tree and passes it to bind. bind
 * resolves each id in order and throws a NullPointerException naming the first one missing. The
 * root RelativeLayout is exposed twice, through getRoot and as the field rlRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.takwolf.android.lock9.Lock9View;

public final class FragmentGestureCodeLockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etLoginInput;

    @NonNull
    public final FrameLayout flWrapper;

    @NonNull
    public final Lock9View lock9View;

    @NonNull
    public final RelativeLayout rlLogin;

    /**
     * Same object as rootView: bind takes it from the root itself instead of by a child lookup, so
     * it can never be reported as missing.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * Nested binding for the included title bar, giving access to that layout's own views.
     */
    @NonNull
    public final TitleBarCommonBinding titleBarCommon;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginClick;

    @NonNull
    public final TextView tvResultTip;

    @NonNull
    public final TextView tvTipInputSth;

    private FragmentGestureCodeLockBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etLoginInput, @NonNull FrameLayout flWrapper,
            @NonNull Lock9View lock9View, @NonNull RelativeLayout rlLogin,
            @NonNull RelativeLayout rlRoot, @NonNull TitleBarCommonBinding titleBarCommon,
            @NonNull TextView tvLogin, @NonNull TextView tvLoginClick, @NonNull TextView tvResultTip,
            @NonNull TextView tvTipInputSth) {
        this.rootView = rootView;
        this.etLoginInput = etLoginInput;
        this.flWrapper = flWrapper;
        this.lock9View = lock9View;
        this.rlLogin = rlLogin;
        this.rlRoot = rlRoot;
        this.titleBarCommon = titleBarCommon;
        this.tvLogin = tvLogin;
        this.tvLoginClick = tvLoginClick;
        this.tvResultTip = tvResultTip;
        this.tvTipInputSth = tvTipInputSth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGestureCodeLockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is created without container layout params and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureCodeLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the new root, which bind needs; attaching is
        // done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gesture_code_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureCodeLockBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out with id still set to that view's id; a complete pass returns
        // from inside the block.
        missingId: {
            id = R.id.et_login_input;
            EditText etLoginInput = ViewBindings.findChildViewById(rootView, id);
            if (etLoginInput == null) {
                break missingId;
            }

            id = R.id.fl_wrapper;
            FrameLayout flWrapper = ViewBindings.findChildViewById(rootView, id);
            if (flWrapper == null) {
                break missingId;
            }

            id = R.id.lock_9_view;
            Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
            if (lock9View == null) {
                break missingId;
            }

            id = R.id.rl_login;
            RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
            if (rlLogin == null) {
                break missingId;
            }

            // No id is set and no lookup runs for rlRoot; if the root is not a RelativeLayout, the
            // cast throws ClassCastException here, before the remaining lookups, instead of the
            // missing-view exception.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.title_bar_common;
            View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
            if (titleBarCommon == null) {
                break missingId;
            }
            // Wrapped immediately after its root is found, so the nested binding exists before the
            // later TextView lookups run.
            TitleBarCommonBinding binding_titleBarCommon = TitleBarCommonBinding.bind(titleBarCommon);

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_click;
            TextView tvLoginClick = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginClick == null) {
                break missingId;
            }

            id = R.id.tv_result_tip;
            TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_input_sth;
            TextView tvTipInputSth = ViewBindings.findChildViewById(rootView, id);
            if (tvTipInputSth == null) {
                break missingId;
            }

            // rootView and rlRoot are passed as the same RelativeLayout instance.
            return new FragmentGestureCodeLockBinding((RelativeLayout) rootView, etLoginInput,
                    flWrapper, lock9View, rlLogin, rlRoot, binding_titleBarCommon, tvLogin,
                    tvLoginClick, tvResultTip, tvTipInputSth);
        }
        // Only reached through break; the failed id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
