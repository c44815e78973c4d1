/*
 * Binds the fragment_calendar_list_v2 layout, rooted in a LinearLayout, to a RecyclerView and a
 * title bar whose binding class, TitleBarCommonBinding, comes from the shared UI component
 * package. The inflate overloads feed the new view to bind, which checks the two IDs in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

/**
 * {@link FragmentCalendarListV2Binding} 中用于快速访问根布局 {@link android.view.View View} 中的所有含 ID 的视图。
 */
public final class FragmentCalendarListV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCalendarView;

    /**
     * Nested binding, filled by TitleBarCommonBinding.bind from the view with ID
     * vCalendarListV2Title.
     */
    @NonNull
    public final TitleBarCommonBinding vCalendarListV2Title;

    private FragmentCalendarListV2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCalendarView, @NonNull TitleBarCommonBinding vCalendarListV2Title) {
        this.rootView = rootView;
        this.rvCalendarView = rvCalendarView;
        this.vCalendarListV2Title = vCalendarListV2Title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarListV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarListV2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back for bind; a true
        // attachToParent with a null parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_calendar_list_v2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCalendarListV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.rvCalendarView;
            RecyclerView rvCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (rvCalendarView == null) {
                break missingId;
            }

            // If rvCalendarView was missing, the block has already been left and this ID is never
            // checked.
            id = R.id.vCalendarListV2Title;
            View vCalendarListV2Title = ViewBindings.findChildViewById(rootView, id);
            if (vCalendarListV2Title == null) {
                break missingId;
            }
            // Any exception from the nested bind passes straight out of this method.
            TitleBarCommonBinding binding_vCalendarListV2Title = TitleBarCommonBinding.bind(vCalendarListV2Title);

            return new FragmentCalendarListV2Binding((LinearLayout) rootView, rvCalendarView,
                    binding_vCalendarListV2Title);
        }
        // Reached only after a break; id still holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
