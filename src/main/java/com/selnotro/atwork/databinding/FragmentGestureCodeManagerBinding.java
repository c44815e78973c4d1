/*
 * Binds layout fragment_gesture_code_manager, exposing a ListView under id list and an included
 * title bar wrapped as TitleBarCommonBinding. Either inflate method builds the tree and hands it
 * to bind. bind finds both views by id and returns a binding, or throws a NullPointerException
 * naming whichever id was missing first.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentGestureCodeManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ListView found under R.id.list; the binding only holds the reference, so anything shown in
     * it comes from the caller.
     */
    @NonNull
    public final ListView list;

    @NonNull
    public final TitleBarCommonBinding titleBarCommon;

    private FragmentGestureCodeManagerBinding(@NonNull LinearLayout rootView,
            @NonNull ListView list, @NonNull TitleBarCommonBinding titleBarCommon) {
        this.rootView = rootView;
        this.list = list;
        this.titleBarCommon = titleBarCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGestureCodeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGestureCodeManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the new root; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_gesture_code_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGestureCodeManagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A missing view breaks out with id holding its id; the list is checked before the title
        // bar, so the list's id is reported if both are absent.
        missingId: {
            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title_bar_common;
            View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
            if (titleBarCommon == null) {
                break missingId;
            }
            // The included root is wrapped into its own binding so the title bar's views are
            // reached through titleBarCommon.
            TitleBarCommonBinding binding_titleBarCommon = TitleBarCommonBinding.bind(titleBarCommon);

            return new FragmentGestureCodeManagerBinding((LinearLayout) rootView, list,
                    binding_titleBarCommon);
        }
        // The failed id's resource name is put into the exception message to identify the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
