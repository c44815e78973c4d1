/*
 * Binds the title_bar_web layout, a RelativeLayout root holding the ImageView fields backBtn,
 * orgSwitcher and titlebarMainMoreBtn, the inner RelativeLayout layoutMain, the ProgressBar
 * messageReceiving, five TextView labels and the LinearLayout titleBarMainTitleLayout. inflate
 * creates the layout and passes its root to bind. bind resolves all eleven children by id, one
 * after another, and either returns a binding holding them or throws a NullPointerException naming
 * the first id it could not find. No state is shared beyond the final view references.
 */
package org.apache.cordova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apache.cordova.R;

@SuppressWarnings("ALL")
public final class TitleBarWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView backBtn;
    /**
     * layoutMain is a RelativeLayout inside the root, separate from rootView; getRoot never
     * returns it.
     */
    @NonNull
    public final RelativeLayout layoutMain;
    /**
     * Typed as ProgressBar, so the view with id message_receiving must be a ProgressBar; any other
     * type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ProgressBar messageReceiving;
    @NonNull
    public final TextView naviLeftTitle;
    @NonNull
    public final TextView naviMiddleTitle;
    @NonNull
    public final TextView naviRightTitle;
    @NonNull
    public final ImageView orgSwitcher;
    @NonNull
    public final TextView titleBarMainTitle;
    /**
     * titleBarMainTitleLayout is bound as its own field; bind does not check whether
     * titleBarMainTitle or titleBarSubTitle sit inside it.
     */
    @NonNull
    public final LinearLayout titleBarMainTitleLayout;
    @NonNull
    public final TextView titleBarSubTitle;
    @NonNull
    public final ImageView titlebarMainMoreBtn;

    private TitleBarWebBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView backBtn,
        @NonNull RelativeLayout layoutMain,
        @NonNull ProgressBar messageReceiving,
        @NonNull TextView naviLeftTitle,
        @NonNull TextView naviMiddleTitle,
        @NonNull TextView naviRightTitle,
        @NonNull ImageView orgSwitcher,
        @NonNull TextView titleBarMainTitle,
        @NonNull LinearLayout titleBarMainTitleLayout,
        @NonNull TextView titleBarSubTitle,
        @NonNull ImageView titlebarMainMoreBtn
    ) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.layoutMain = layoutMain;
        this.messageReceiving = messageReceiving;
        this.naviLeftTitle = naviLeftTitle;
        this.naviMiddleTitle = naviMiddleTitle;
        this.naviRightTitle = naviRightTitle;
        this.orgSwitcher = orgSwitcher;
        this.titleBarMainTitle = titleBarMainTitle;
        this.titleBarMainTitleLayout = titleBarMainTitleLayout;
        this.titleBarSubTitle = titleBarSubTitle;
        this.titlebarMainMoreBtn = titlebarMainMoreBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarWebBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Calling with attachToParent true and a null parent makes addView throw, so a caller that
        // asks for attachment must supply a parent.
        View root = inflater.inflate(R.layout.title_bar_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // The eleven lookups run in alphabetical id order, and the first null breaks out with
            // id still set, so a layout missing both navi_left_title and org_switcher reports
            // navi_left_title.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.layout_main;
            RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.message_receiving;
            ProgressBar messageReceiving = ViewBindings.findChildViewById(rootView, id);
            if (messageReceiving == null) {
                break missingId;
            }

            id = R.id.navi_left_title;
            TextView naviLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (naviLeftTitle == null) {
                break missingId;
            }

            id = R.id.navi_middle_title;
            TextView naviMiddleTitle = ViewBindings.findChildViewById(rootView, id);
            if (naviMiddleTitle == null) {
                break missingId;
            }

            id = R.id.navi_right_title;
            TextView naviRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (naviRightTitle == null) {
                break missingId;
            }

            id = R.id.org_switcher;
            ImageView orgSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (orgSwitcher == null) {
                break missingId;
            }

            id = R.id.title_bar_main_title;
            TextView titleBarMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarMainTitle == null) {
                break missingId;
            }

            id = R.id.title_bar_main_title_layout;
            LinearLayout titleBarMainTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarMainTitleLayout == null) {
                break missingId;
            }

            id = R.id.title_bar_sub_title;
            TextView titleBarSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarSubTitle == null) {
                break missingId;
            }

            id = R.id.titlebar_main_more_btn;
            ImageView titlebarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (titlebarMainMoreBtn == null) {
                break missingId;
            }

            // Reached only when every lookup is non-null; the cast requires rootView to be a
            // RelativeLayout.
            return new TitleBarWebBinding(
                (RelativeLayout) rootView,
                backBtn,
                layoutMain,
                messageReceiving,
                naviLeftTitle,
                naviMiddleTitle,
                naviRightTitle,
                orgSwitcher,
                titleBarMainTitle,
                titleBarMainTitleLayout,
                titleBarSubTitle,
                titlebarMainMoreBtn
            );
        }
        // Runs only after a break from the labeled block, because the successful path returns
        // inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
