/*
 * Binds the dialog_preview_photo layout: a ConstraintLayout root with an included title bar, a
 * PhotoView showing the preview, retake and take-photo images, a RelativeLayout area and an
 * ImageFilterView. Both inflate overloads hand the inflated root to bind, which resolves children
 * in order and throws naming the first missing ID. Unlike the other children, the title bar is
 * stored as a nested TitleBarCommonBinding, and flRoot is the root itself, so flRoot and getRoot()
 * return the same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

import uk.co.senab.photoview.PhotoView;

public final class DialogPreviewPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBarCommonBinding cameraTitleBar;

    @NonNull
    public final ConstraintLayout flRoot;

    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final PhotoView previewPhotoView;

    @NonNull
    public final ImageView reTake;

    @NonNull
    public final RelativeLayout takePhotoArea;

    @NonNull
    public final ImageFilterView useIt;

    private DialogPreviewPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarCommonBinding cameraTitleBar, @NonNull ConstraintLayout flRoot,
            @NonNull ImageView ivTakePhoto, @NonNull PhotoView previewPhotoView,
            @NonNull ImageView reTake, @NonNull RelativeLayout takePhotoArea,
            @NonNull ImageFilterView useIt) {
        this.rootView = rootView;
        this.cameraTitleBar = cameraTitleBar;
        this.flRoot = flRoot;
        this.ivTakePhoto = ivTakePhoto;
        this.previewPhotoView = previewPhotoView;
        this.reTake = reTake;
        this.takePhotoArea = takePhotoArea;
        this.useIt = useIt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, for callers that place the root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_preview_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreviewPhotoBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        // The title bar is looked up first, so if it is missing the error names cameraTitleBar
        // even when later children are also absent.
        missingId: {
            id = R.id.cameraTitleBar;
            View cameraTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (cameraTitleBar == null) {
                break missingId;
            }
            // The found view is wrapped by TitleBarCommonBinding.bind before any later lookup
            // runs, so that nested bind happens even if a later ID turns out to be missing.
            TitleBarCommonBinding binding_cameraTitleBar = TitleBarCommonBinding.bind(cameraTitleBar);

            // No lookup is done, so this step can never produce a missing-view error; a root that
            // is not a ConstraintLayout throws ClassCastException here, before ivTakePhoto is
            // searched.
            ConstraintLayout flRoot = (ConstraintLayout) rootView;

            id = R.id.ivTakePhoto;
            ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.previewPhotoView;
            PhotoView previewPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (previewPhotoView == null) {
                break missingId;
            }

            id = R.id.reTake;
            ImageView reTake = ViewBindings.findChildViewById(rootView, id);
            if (reTake == null) {
                break missingId;
            }

            id = R.id.take_photo_area;
            RelativeLayout takePhotoArea = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoArea == null) {
                break missingId;
            }

            id = R.id.useIt;
            // The assignment casts through the generic lookup, so a view with this ID must be an
            // ImageFilterView or a ClassCastException is thrown.
            ImageFilterView useIt = ViewBindings.findChildViewById(rootView, id);
            if (useIt == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same object that was already
            // stored as flRoot.
            return new DialogPreviewPhotoBinding((ConstraintLayout) rootView, binding_cameraTitleBar,
                    flRoot, ivTakePhoto, previewPhotoView, reTake, takePhotoArea, useIt);
        }
        // Reports the resource name of whichever ID was being tried when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
