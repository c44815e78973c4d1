/*
 * Holds typed references to the views of the fragment_system_webview layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by id, binds the nested title bar through
 * TitleBarWebview2Binding.bind, and builds the instance; a missing child ends in a
 * NullPointerException instead. All fields are final and set once in the private constructor, so
 * the binding never changes after bind returns.
 */
package org.apache.cordova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apache.cordova.R;
import org.apache.cordova.engine.SystemWebView;

@SuppressWarnings("ALL")
public final class FragmentSystemWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SystemWebView systemWebview;
    @NonNull
    public final View vStatusbar;
    @NonNull
    public final View watermarkView;
    @NonNull
    public final ProgressBar webviewLoading;
    /**
     * Not a raw view but a nested binding built from the view with id webview_title_bar, which
     * gives access to the title bar's own children.
     */
    @NonNull
    public final TitleBarWebview2Binding webviewTitleBar;

    private FragmentSystemWebviewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull SystemWebView systemWebview,
        @NonNull View vStatusbar,
        @NonNull View watermarkView,
        @NonNull ProgressBar webviewLoading,
        @NonNull TitleBarWebview2Binding webviewTitleBar
    ) {
        this.rootView = rootView;
        this.systemWebview = systemWebview;
        this.vStatusbar = vStatusbar;
        this.watermarkView = watermarkView;
        this.webviewLoading = webviewLoading;
        this.webviewTitleBar = webviewTitleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemWebviewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false and adding the view by hand lets the parent supply layout params while the
        // caller decides on attachment; with attachToParent true the parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_system_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemWebviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss: if system_webview is found
            // but v_statusbar is not, id still holds R.id.v_statusbar when the block is left,
            // and that name is reported.
            id = R.id.system_webview;
            SystemWebView systemWebview = ViewBindings.findChildViewById(rootView, id);
            if (systemWebview == null) {
                break missingId;
            }

            id = R.id.v_statusbar;
            View vStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusbar == null) {
                break missingId;
            }

            id = R.id.watermark_view;
            View watermarkView = ViewBindings.findChildViewById(rootView, id);
            if (watermarkView == null) {
                break missingId;
            }

            id = R.id.webview_loading;
            ProgressBar webviewLoading = ViewBindings.findChildViewById(rootView, id);
            if (webviewLoading == null) {
                break missingId;
            }

            id = R.id.webview_title_bar;
            View webviewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (webviewTitleBar == null) {
                break missingId;
            }
            // Can throw on its own if a child of the title bar is missing, and then reports that
            // child's id rather than one from this layout.
            TitleBarWebview2Binding binding_webviewTitleBar = TitleBarWebview2Binding.bind(webviewTitleBar);

            return new FragmentSystemWebviewBinding(
                (RelativeLayout) rootView,
                systemWebview,
                vStatusbar,
                watermarkView,
                webviewLoading,
                binding_webviewTitleBar
            );
        }
        // Reached only after a break; turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
