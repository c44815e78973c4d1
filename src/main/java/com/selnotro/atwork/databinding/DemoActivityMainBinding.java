/*
 * Binds the demo_activity_main layout, a LinearLayout root with four buttons, three container
 * layouts, a spinner and three text views. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then call bind. bind searches the eleven children below the root in a
 * fixed order. It exits at the first null, reporting that id's resource name in a
 * NullPointerException, and otherwise hands every view to the private constructor. Fields are
 * final and public, so a holder's views never change after bind returns.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DemoActivityMainBinding implements ViewBinding {
    /**
     * The same view bind received, cast to LinearLayout; getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonReceiveGroupCall;

    @NonNull
    public final Button buttonReceivePeerCall;

    @NonNull
    public final Button buttonStartGroupCall;

    @NonNull
    public final Button buttonStartPeerCall;

    /**
     * Container layouts must be LinearLayout; a view of another class with one of these ids makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout containerContent;

    @NonNull
    public final LinearLayout containerGroupCall;

    @NonNull
    public final LinearLayout containerPeerCall;

    @NonNull
    public final Spinner spinnerUserlist;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textViewLoginUser;

    /**
     * Only bind calls this, and only after all eleven lookups returned non-null views.
     */
    private DemoActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReceiveGroupCall,
            @NonNull Button buttonReceivePeerCall, @NonNull Button buttonStartGroupCall,
            @NonNull Button buttonStartPeerCall, @NonNull LinearLayout containerContent,
            @NonNull LinearLayout containerGroupCall, @NonNull LinearLayout containerPeerCall,
            @NonNull Spinner spinnerUserlist, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textViewLoginUser) {
        this.rootView = rootView;
        this.buttonReceiveGroupCall = buttonReceiveGroupCall;
        this.buttonReceivePeerCall = buttonReceivePeerCall;
        this.buttonStartGroupCall = buttonStartGroupCall;
        this.buttonStartPeerCall = buttonStartPeerCall;
        this.containerContent = containerContent;
        this.containerGroupCall = containerGroupCall;
        this.containerPeerCall = containerPeerCall;
        this.spinnerUserlist = spinnerUserlist;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textViewLoginUser = textViewLoginUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the layout root as the return value, which is what bind casts;
        // attaching with attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.demo_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemoActivityMainBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        // The id is stored before each search, so a break leaves it naming the failed view. For
        // example, if the four buttons are found but container_content is not, the message names
        // container_content and the last six lookups are skipped.
        missingId: {
            id = R.id.buttonReceiveGroupCall;
            Button buttonReceiveGroupCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonReceiveGroupCall == null) {
                break missingId;
            }

            id = R.id.buttonReceivePeerCall;
            Button buttonReceivePeerCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonReceivePeerCall == null) {
                break missingId;
            }

            id = R.id.buttonStartGroupCall;
            Button buttonStartGroupCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartGroupCall == null) {
                break missingId;
            }

            id = R.id.buttonStartPeerCall;
            Button buttonStartPeerCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartPeerCall == null) {
                break missingId;
            }

            id = R.id.container_content;
            LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.container_GroupCall;
            LinearLayout containerGroupCall = ViewBindings.findChildViewById(rootView, id);
            if (containerGroupCall == null) {
                break missingId;
            }

            id = R.id.container_PeerCall;
            LinearLayout containerPeerCall = ViewBindings.findChildViewById(rootView, id);
            if (containerPeerCall == null) {
                break missingId;
            }

            // Uses the spinner_userlist id name also looked up by DemoActivityLoginBinding, but
            // the search stays within this root.
            id = R.id.spinner_userlist;
            Spinner spinnerUserlist = ViewBindings.findChildViewById(rootView, id);
            if (spinnerUserlist == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textViewLoginUser;
            TextView textViewLoginUser = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginUser == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root cast needs the layout's top view
            // to be a LinearLayout.
            return new DemoActivityMainBinding((LinearLayout) rootView, buttonReceiveGroupCall, buttonReceivePeerCall,
                    buttonStartGroupCall, buttonStartPeerCall, containerContent, containerGroupCall, containerPeerCall,
                    spinnerUserlist, textView2, textView3, textViewLoginUser);
        }
        // Turns the numeric id into its full resource name so the failure message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
