/*
 * Provides typed access to the title_bar_webview_2 layout: a RelativeLayout root with the
 * ImageView ivWebviewRefresh, the RelativeLayout containers rlRightest and rlTitleBar, and the
 * TextView webviewTitle. It is created either by inflating the layout or, as
 * FragmentSystemWebviewBinding does, by calling bind on a title-bar view that is already inflated.
 * bind checks the four children in order and throws a NullPointerException naming the first one
 * absent.
 */
package org.apache.cordova.databinding;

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

import org.apache.cordova.R;

@SuppressWarnings("ALL")
public final class TitleBarWebview2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivWebviewRefresh;
    @NonNull
    public final RelativeLayout rlRightest;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView webviewTitle;

    private TitleBarWebview2Binding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView ivWebviewRefresh,
        @NonNull RelativeLayout rlRightest,
        @NonNull RelativeLayout rlTitleBar,
        @NonNull TextView webviewTitle
    ) {
        this.rootView = rootView;
        this.ivWebviewRefresh = ivWebviewRefresh;
        this.rlRightest = rlRightest;
        this.rlTitleBar = rlTitleBar;
        this.webviewTitle = webviewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarWebview2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarWebview2Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching so the parent only supplies layout params; if attachment is
        // asked for, addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.title_bar_webview_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarWebview2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // When reached through FragmentSystemWebviewBinding, a miss here surfaces from that
            // class's bind with this layout's id: a title bar lacking rl_rightest reports
            // rl_rightest.
            id = R.id.iv_webview_refresh;
            ImageView ivWebviewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivWebviewRefresh == null) {
                break missingId;
            }

            id = R.id.rl_rightest;
            RelativeLayout rlRightest = ViewBindings.findChildViewById(rootView, id);
            if (rlRightest == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.webview_title;
            TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (webviewTitle == null) {
                break missingId;
            }

            return new TitleBarWebview2Binding(
                (RelativeLayout) rootView,
                ivWebviewRefresh,
                rlRightest,
                rlTitleBar,
                webviewTitle
            );
        }
        // Reached only after a break; the resource name of the missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
