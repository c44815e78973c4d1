/*
 * Binds the fragment_calendar_setting layout, rooted in a LinearLayout, to four non-null fields: a
 * WorkplusSwitchCompat, a TextView, a RelativeLayout and an ImageView. Unlike the other calendar
 * bindings it has no nested binding. bind only performs the four lookups in order and either
 * builds the instance or throws a NullPointerException naming the first missing ID. Both inflate
 * overloads go through bind after optionally adding the view to the parent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

/**
 * {@link FragmentCalendarSettingBinding} 中用于快速访问根布局 {@link android.view.View View} 中的所有含 ID 的视图。
 */
public final class FragmentCalendarSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as WorkplusSwitchCompat, so the view at calendar_sync_setting_switch_btn must be that
     * class or a subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final WorkplusSwitchCompat calendarSyncSettingSwitchBtn;

    @NonNull
    public final TextView clearCalBtn;

    @NonNull
    public final RelativeLayout clearLocalCalendarLayout;

    @NonNull
    public final ImageView lineNotice;

    private FragmentCalendarSettingBinding(@NonNull LinearLayout rootView, @NonNull WorkplusSwitchCompat calendarSyncSettingSwitchBtn, @NonNull TextView clearCalBtn, @NonNull RelativeLayout clearLocalCalendarLayout, @NonNull ImageView lineNotice) {
        this.rootView = rootView;
        this.calendarSyncSettingSwitchBtn = calendarSyncSettingSwitchBtn;
        this.clearCalBtn = clearCalBtn;
        this.clearLocalCalendarLayout = clearLocalCalendarLayout;
        this.lineNotice = lineNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, the caller must pass a
        // non-null parent, which receives the view before bind checks it.
        View view = inflater.inflate(R.layout.fragment_calendar_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCalendarSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Layout IDs here use underscores and map to camelCase fields, for example
            // clear_cal_btn to clearCalBtn; id is assigned first so a break reports the right
            // name.
            id = R.id.calendar_sync_setting_switch_btn;
            WorkplusSwitchCompat calendarSyncSettingSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (calendarSyncSettingSwitchBtn == null) {
                break missingId;
            }

            id = R.id.clear_cal_btn;
            TextView clearCalBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearCalBtn == null) {
                break missingId;
            }

            id = R.id.clear_local_calendar_layout;
            RelativeLayout clearLocalCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (clearLocalCalendarLayout == null) {
                break missingId;
            }

            id = R.id.line_notice;
            ImageView lineNotice = ViewBindings.findChildViewById(rootView, id);
            if (lineNotice == null) {
                break missingId;
            }

            // The cast requires rootView to be the LinearLayout root of this layout; any other
            // view type throws a ClassCastException here.
            return new FragmentCalendarSettingBinding((LinearLayout) rootView,
                    calendarSyncSettingSwitchBtn, clearCalBtn, clearLocalCalendarLayout,
                    lineNotice);
        }
        // For example, if only line_notice is absent, the first three lookups succeed and the
        // message ends with the full resource name of line_notice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
