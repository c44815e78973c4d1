/*
 * Binds the views of the fragment_calendar_detail layout, whose root is a ScrollView, into one
 * object of non-null typed fields. Both inflate overloads inflate the layout without letting the
 * inflater attach it, optionally add it to the parent themselves, and hand the new view to bind.
 * bind looks up twenty-three child views by ID in a fixed order and binds the title bar through
 * CalendarTitleBarCommonBinding. It then either builds the instance or throws on the first ID it
 * cannot find. Instances are immutable: every field is final and set once by the private
 * constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * {@link FragmentCalendarDetailBinding} 中用于快速访问根布局 {@link android.view.View View} 中的所有含 ID 的视图。
 */
public final class FragmentCalendarDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot so callers get it
     * typed as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Like every public field below, never null on a built instance, because bind stops before
     * construction if any lookup returns null.
     */
    @NonNull
    public final ImageView ivAddShare;

    @NonNull
    public final ImageView ivCalendarShareRight;

    @NonNull
    public final ImageView ivColorName;

    @NonNull
    public final ImageView ivNameRight;

    @NonNull
    public final ImageView ivRightColor;

    @NonNull
    public final ImageView ivSummaryRight;

    @NonNull
    public final RelativeLayout rlCalendarShare;

    /**
     * Typed as LinearLayout, not RelativeLayout; the field type must match the view class in the
     * layout, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final LinearLayout rlCalendarShareList;

    @NonNull
    public final RelativeLayout rlColor;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlSummary;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final TextView tvCalendarShare;

    @NonNull
    public final TextView tvCalendarShareTips;

    @NonNull
    public final TextView tvChoiceUser;

    @NonNull
    public final TextView tvColorTips;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTips;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvSummaryTips;

    /**
     * Holds a nested binding for the title bar rather than a View; its own fields reach the views
     * inside that part of the layout.
     */
    @NonNull
    public final CalendarTitleBarCommonBinding vTitleBarCommon;

    /**
     * Private, so bind is the only way to build an instance and every argument has already passed
     * its null check; it only stores references and does no lookups.
     */
    private FragmentCalendarDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAddShare, @NonNull ImageView ivCalendarShareRight, @NonNull ImageView ivColorName, @NonNull ImageView ivNameRight, @NonNull ImageView ivRightColor, @NonNull ImageView ivSummaryRight, @NonNull RelativeLayout rlCalendarShare, @NonNull LinearLayout rlCalendarShareList, @NonNull RelativeLayout rlColor, @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSummary, @NonNull RecyclerView rvShare, @NonNull TextView tvCalendarShare, @NonNull TextView tvCalendarShareTips, @NonNull TextView tvChoiceUser, @NonNull TextView tvColorTips, @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvNameTips, @NonNull TextView tvSummary, @NonNull TextView tvSummaryTips, @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
        this.rootView = rootView;
        this.ivAddShare = ivAddShare;
        this.ivCalendarShareRight = ivCalendarShareRight;
        this.ivColorName = ivColorName;
        this.ivNameRight = ivNameRight;
        this.ivRightColor = ivRightColor;
        this.ivSummaryRight = ivSummaryRight;
        this.rlCalendarShare = rlCalendarShare;
        this.rlCalendarShareList = rlCalendarShareList;
        this.rlColor = rlColor;
        this.rlDelete = rlDelete;
        this.rlName = rlName;
        this.rlShare = rlShare;
        this.rlSummary = rlSummary;
        this.rvShare = rvShare;
        this.tvCalendarShare = tvCalendarShare;
        this.tvCalendarShareTips = tvCalendarShareTips;
        this.tvChoiceUser = tvChoiceUser;
        this.tvColorTips = tvColorTips;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvNameTips = tvNameTips;
        this.tvSummary = tvSummary;
        this.tvSummaryTips = tvSummaryTips;
        this.vTitleBarCommon = vTitleBarCommon;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, and returns the same object bind received
     * as rootView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and nothing is attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters for the root; when attachToParent is true, parent must be
     * non-null, since it is dereferenced for addView.
     */
    @NonNull
    public static FragmentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than the
        // parent, which is the view bind needs to cast and search.
        View view = inflater.inflate(R.layout.fragment_calendar_detail, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if a required view is missing, the exception is
            // thrown after the view has already been added to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Walks the IDs one at a time and throws a NullPointerException naming the first missing one;
     * rootView must be the ScrollView root of this layout, or the final cast fails.
     */
    @NonNull
    public static FragmentCalendarDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that, when a break leaves the block, it still holds
            // the ID that failed.
            id = R.id.ivAddShare;
            ImageView ivAddShare = ViewBindings.findChildViewById(rootView, id);
            if (ivAddShare == null) {
                break missingId;
            }

            // For example, if ivAddShare is found but this lookup returns null, the block is left
            // with id equal to R.id.ivCalendarShareRight, and the twenty-two later lookups never
            // run.
            id = R.id.ivCalendarShareRight;
            ImageView ivCalendarShareRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarShareRight == null) {
                break missingId;
            }

            id = R.id.ivColorName;
            ImageView ivColorName = ViewBindings.findChildViewById(rootView, id);
            if (ivColorName == null) {
                break missingId;
            }

            id = R.id.ivNameRight;
            ImageView ivNameRight = ViewBindings.findChildViewById(rootView, id);
            if (ivNameRight == null) {
                break missingId;
            }

            id = R.id.ivRightColor;
            ImageView ivRightColor = ViewBindings.findChildViewById(rootView, id);
            if (ivRightColor == null) {
                break missingId;
            }

            id = R.id.ivSummaryRight;
            ImageView ivSummaryRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSummaryRight == null) {
                break missingId;
            }

            id = R.id.rlCalendarShare;
            RelativeLayout rlCalendarShare = ViewBindings.findChildViewById(rootView, id);
            if (rlCalendarShare == null) {
                break missingId;
            }

            id = R.id.rlCalendarShareList;
            LinearLayout rlCalendarShareList = ViewBindings.findChildViewById(rootView, id);
            if (rlCalendarShareList == null) {
                break missingId;
            }

            id = R.id.rlColor;
            RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
            if (rlColor == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rlName;
            RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rlSummary;
            RelativeLayout rlSummary = ViewBindings.findChildViewById(rootView, id);
            if (rlSummary == null) {
                break missingId;
            }

            id = R.id.rvShare;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.tvCalendarShare;
            TextView tvCalendarShare = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarShare == null) {
                break missingId;
            }

            id = R.id.tvCalendarShareTips;
            TextView tvCalendarShareTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarShareTips == null) {
                break missingId;
            }

            id = R.id.tvChoiceUser;
            TextView tvChoiceUser = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceUser == null) {
                break missingId;
            }

            id = R.id.tvColorTips;
            TextView tvColorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvColorTips == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNameTips;
            TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTips == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvSummaryTips;
            TextView tvSummaryTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTips == null) {
                break missingId;
            }

            id = R.id.v_title_bar_common;
            // Looked up as a plain View because only its presence is checked here; the nested bind
            // below checks what is inside it.
            View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBarCommon == null) {
                break missingId;
            }
            // Hands the found view to CalendarTitleBarCommonBinding.bind as that binding's root;
            // anything that call throws passes out of this bind unchanged.
            CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

            // Reached only when every lookup succeeded; the cast throws a ClassCastException if
            // rootView is not a ScrollView.
            return new FragmentCalendarDetailBinding((ScrollView) rootView, ivAddShare,
                    ivCalendarShareRight, ivColorName, ivNameRight, ivRightColor, ivSummaryRight,
                    rlCalendarShare, rlCalendarShareList, rlColor, rlDelete, rlName, rlShare,
                    rlSummary, rvShare, tvCalendarShare, tvCalendarShareTips, tvChoiceUser,
                    tvColorTips, tvDelete, tvName, tvNameTips, tvSummary, tvSummaryTips,
                    binding_vTitleBarCommon);
        }
        // Turns the numeric id into its full resource name for the message; this runs only after a
        // break, with id holding the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as a NullPointerException, never as a null field on a
        // returned binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
