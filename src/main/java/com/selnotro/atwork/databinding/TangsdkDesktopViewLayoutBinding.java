/*
 * Holds typed references to seven views of the tangsdk_desktop_view_layout layout under a
 * FrameLayout root: three ImageViews, two RelativeLayouts, a FrameLayout title bar and a TextView.
 * Inflating goes through bind, which resolves the IDs one by one in a fixed order and throws a
 * NullPointerException naming the first absent ID. Only a fully resolved tree produces a binding,
 * so callers can use every field without null checks.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * A view binding class for the layout file {@code tangsdk_desktop_view_layout.xml}.
 */
public final class TangsdkDesktopViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView desktopBackBtn;

    @NonNull
    public final ImageView desktopGuideImage;

    @NonNull
    public final RelativeLayout desktopLandscapeScreenGuide;

    @NonNull
    public final ImageView desktopView;

    @NonNull
    public final RelativeLayout dtContainer;

    /**
     * The title_bar ID is also bound in the country code layout, where it is a RelativeLayout.
     * Here it must be a FrameLayout, because the type follows this layout.
     */
    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView titleDesktop;

    /**
     * Private: bind is the sole caller and passes views already checked for null, which is what
     * makes the NonNull marks hold.
     */
    private TangsdkDesktopViewLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView desktopBackBtn, @NonNull ImageView desktopGuideImage,
            @NonNull RelativeLayout desktopLandscapeScreenGuide,
            @NonNull ImageView desktopView, @NonNull RelativeLayout dtContainer,
            @NonNull FrameLayout titleBar, @NonNull TextView titleDesktop) {
        this.rootView = rootView;
        this.desktopBackBtn = desktopBackBtn;
        this.desktopGuideImage = desktopGuideImage;
        this.desktopLandscapeScreenGuide = desktopLandscapeScreenGuide;
        this.desktopView = desktopView;
        this.dtContainer = dtContainer;
        this.titleBar = titleBar;
        this.titleDesktop = titleDesktop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkDesktopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkDesktopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as this layout's FrameLayout root,
        // while passing parent still lets its layout params be built.
        View root = inflater.inflate(R.layout.tangsdk_desktop_view_layout, parent, false);
        if (attachToParent) {
            // Added after inflation so that root, not parent, is what bind receives.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkDesktopViewLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Each step stores the ID before looking it up, so at the break id is exactly the one that
        // failed. With desktopView and title_desktop both absent, desktopView is reported because
        // it is checked earlier.
        missingId: {
            id = R.id.desktop_back_btn;
            ImageView desktopBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (desktopBackBtn == null) {
                break missingId;
            }

            id = R.id.desktopGuideImage;
            ImageView desktopGuideImage = ViewBindings.findChildViewById(rootView, id);
            if (desktopGuideImage == null) {
                break missingId;
            }

            id = R.id.desktop_landscape_screen_guide;
            // The type comes from the variable: a view under this ID that is not a RelativeLayout
            // throws ClassCastException at this assignment, not the missing-view error.
            RelativeLayout desktopLandscapeScreenGuide = ViewBindings.findChildViewById(rootView, id);
            if (desktopLandscapeScreenGuide == null) {
                break missingId;
            }

            id = R.id.desktopView;
            ImageView desktopView = ViewBindings.findChildViewById(rootView, id);
            if (desktopView == null) {
                break missingId;
            }

            id = R.id.dtContainer;
            RelativeLayout dtContainer = ViewBindings.findChildViewById(rootView, id);
            if (dtContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_desktop;
            TextView titleDesktop = ViewBindings.findChildViewById(rootView, id);
            if (titleDesktop == null) {
                break missingId;
            }

            return new TangsdkDesktopViewLayoutBinding((FrameLayout) rootView, desktopBackBtn,
                    desktopGuideImage, desktopLandscapeScreenGuide, desktopView, dtContainer,
                    titleBar, titleDesktop);
        }
        // Reached only through a break, so id always holds an ID that was looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
