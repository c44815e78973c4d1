/*
 * Binds the demo_activity_login layout, a FrameLayout root holding a login button, a user spinner
 * and a text view. inflate builds the tree and passes its root to bind. bind resolves the three
 * children in order and builds the holder only when all exist; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DemoActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonLogin;

    @NonNull
    public final Spinner spinnerUserlist;

    @NonNull
    public final TextView textViewLoginUser;

    private DemoActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button buttonLogin,
            @NonNull Spinner spinnerUserlist, @NonNull TextView textViewLoginUser) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.spinnerUserlist = spinnerUserlist;
        this.textViewLoginUser = textViewLoginUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never lets the inflater attach, so the returned view is the FrameLayout root that bind
        // expects.
        View root = inflater.inflate(R.layout.demo_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemoActivityLoginBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The id is set before each search, so if buttonLogin is present but spinner_userlist
            // is absent, the exception names spinner_userlist and textViewLoginUser is never
            // looked up.
            id = R.id.buttonLogin;
            Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.spinner_userlist;
            Spinner spinnerUserlist = ViewBindings.findChildViewById(rootView, id);
            if (spinnerUserlist == null) {
                break missingId;
            }

            id = R.id.textViewLoginUser;
            TextView textViewLoginUser = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginUser == null) {
                break missingId;
            }

            // The root cast needs the layout's top view to be a FrameLayout; a mismatch throws
            // ClassCastException after the three lookups succeeded.
            return new DemoActivityLoginBinding((FrameLayout) rootView, buttonLogin, spinnerUserlist,
                    textViewLoginUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
