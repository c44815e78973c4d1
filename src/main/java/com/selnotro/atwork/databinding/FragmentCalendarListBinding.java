/*
 * Binds the fragment_calendar_list layout, rooted in a LinearLayout, to four non-null fields:
 * three child views and a nested CalendarTitleBarCommonBinding for the title bar. inflate inflates
 * without auto-attaching, optionally adds the view to the parent, and passes it to bind, which
 * checks each ID in order and throws on the first missing one.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * {@link FragmentCalendarListBinding} 中用于快速访问根布局 {@link android.view.View View} 中的所有含 ID 的视图。
 */
public final class FragmentCalendarListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btAddCalendar;

    /**
     * Typed as RecyclerView; the declared type must match the layout's view class, or the
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RecyclerView rlMyCalendar;

    @NonNull
    public final TextView tvAppName;

    /**
     * A nested binding, not a View; built by CalendarTitleBarCommonBinding.bind from the view
     * found at v_title_bar_common.
     */
    @NonNull
    public final CalendarTitleBarCommonBinding vTitleBarCommon;

    private FragmentCalendarListBinding(@NonNull LinearLayout rootView, @NonNull TextView btAddCalendar, @NonNull RecyclerView rlMyCalendar, @NonNull TextView tvAppName, @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
        this.rootView = rootView;
        this.btAddCalendar = btAddCalendar;
        this.rlMyCalendar = rlMyCalendar;
        this.tvAppName = tvAppName;
        this.vTitleBarCommon = vTitleBarCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the view is added before bind runs, so
     * a missing child still leaves it attached.
     */
    @NonNull
    public static FragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_calendar_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCalendarListBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which ID is reported: with btAddCalendar present and
            // rlMyCalendar absent, the message names rlMyCalendar, and tvAppName is never
            // searched.
            id = R.id.btAddCalendar;
            TextView btAddCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btAddCalendar == null) {
                break missingId;
            }

            id = R.id.rlMyCalendar;
            RecyclerView rlMyCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rlMyCalendar == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.v_title_bar_common;
            View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBarCommon == null) {
                break missingId;
            }
            // Failures inside the nested bind pass straight out of this method rather than through
            // the missingId block.
            CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

            return new FragmentCalendarListBinding((LinearLayout) rootView, btAddCalendar,
                    rlMyCalendar, tvAppName, binding_vTitleBarCommon);
        }
        // Only reached through a break, so id is the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
