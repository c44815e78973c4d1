/*
 * Binds the dialog_loading layout to typed references: a LinearLayout root holding a TextView and
 * an ImageView. The inflate overloads build the view tree and pass its root to bind, which looks
 * up both children by ID and either returns the binding or throws naming the first ID it could not
 * find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTxt;

    @NonNull
    public final ImageView loadingImg;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTxt,
            @NonNull ImageView loadingImg) {
        this.rootView = rootView;
        this.dialogTxt = dialogTxt;
        this.loadingImg = loadingImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is always left to the next step; attachToParent true with a null parent therefore fails
        // on addView.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.dialog_txt;
            TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxt == null) {
                break missingId;
            }

            id = R.id.loading_img;
            ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
            if (loadingImg == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, otherwise
            // ClassCastException is thrown here.
            return new DialogLoadingBinding((LinearLayout) rootView, dialogTxt, loadingImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
