/*
 * Gives typed access to the children of the dialog_setting_alert layout. Either inflate overload
 * loads the layout and passes its top view to bind, which looks up every required child by id,
 * throws on the first one absent, and otherwise builds one instance through the private
 * constructor. The fields are final and set only there, so a binding keeps the views it was built
 * with for its whole life, and getRoot returns the top RelativeLayout for placing in a dialog or
 * parent.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;

public final class DialogSettingAlertBinding implements ViewBinding {
    /**
     * Top view of the tree; bind casts the given view to RelativeLayout only after all children
     * are found, so a root of another type fails with ClassCastException at that point.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContentBoardProgress;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RelativeLayout rlContentBoardText;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlMainBoardProgress;

    @NonNull
    public final TextView tvBrightColor;

    /**
     * Typed as LetterSpacingTextView, so if the tv_content view has another class the assignment
     * in bind raises ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LetterSpacingTextView tvContent;

    @NonNull
    public final TextView tvDeadColor;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTittle;

    @NonNull
    public final View vHorizontalDivider;

    @NonNull
    public final View vVerticalDivider1st;

    @NonNull
    public final View vVerticalDivider2nd;
    private DialogSettingAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flContentBoardProgress, @NonNull LinearLayout llBottom,
            @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlContentBoardText,
            @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMainBoardProgress,
            @NonNull TextView tvBrightColor, @NonNull LetterSpacingTextView tvContent,
            @NonNull TextView tvDeadColor, @NonNull TextView tvDesc, @NonNull TextView tvProgress,
            @NonNull TextView tvTittle, @NonNull View vHorizontalDivider,
            @NonNull View vVerticalDivider1st, @NonNull View vVerticalDivider2nd) {
        this.rootView = rootView;
        this.flContentBoardProgress = flContentBoardProgress;
        this.llBottom = llBottom;
        this.pbLoading = pbLoading;
        this.rlContentBoardText = rlContentBoardText;
        this.rlMain = rlMain;
        this.rlMainBoardProgress = rlMainBoardProgress;
        this.tvBrightColor = tvBrightColor;
        this.tvContent = tvContent;
        this.tvDeadColor = tvDeadColor;
        this.tvDesc = tvDesc;
        this.tvProgress = tvProgress;
        this.tvTittle = tvTittle;
        this.vHorizontalDivider = vHorizontalDivider;
        this.vVerticalDivider1st = vVerticalDivider1st;
        this.vVerticalDivider2nd = vVerticalDivider2nd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static DialogSettingAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since a true flag calls
     * parent.addView.
     */
    @NonNull
    public static DialogSettingAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when a parent is given lets the parent supply only layout
        // params, and keeps the returned view the layout's own top view rather than the parent,
        // which bind needs as its root.
        View root = inflater.inflate(R.layout.dialog_setting_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding all fifteen ids, not only one made by inflate; lookups run in
     * field order, so a tree lacking both ll_bottom and tv_desc reports ll_bottom.
     */
    @NonNull
    public static DialogSettingAlertBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message.
        int id;
        // The only normal exit from this labeled block is the return at its end; every failed
        // lookup jumps past it to the error code.
        missingId: {
            id = R.id.fl_content_board_progress;
            FrameLayout flContentBoardProgress = ViewBindings.findChildViewById(rootView, id);
            if (flContentBoardProgress == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rl_content_board_text;
            RelativeLayout rlContentBoardText = ViewBindings.findChildViewById(rootView, id);
            if (rlContentBoardText == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_main_board_progress;
            RelativeLayout rlMainBoardProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlMainBoardProgress == null) {
                break missingId;
            }

            id = R.id.tv_bright_color;
            TextView tvBrightColor = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightColor == null) {
                break missingId;
            }

            id = R.id.tv_content;
            LetterSpacingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_dead_color;
            TextView tvDeadColor = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadColor == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_tittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            id = R.id.v_horizontal_divider;
            View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (vHorizontalDivider == null) {
                break missingId;
            }

            id = R.id.v_vertical_divider_1st;
            View vVerticalDivider1st = ViewBindings.findChildViewById(rootView, id);
            if (vVerticalDivider1st == null) {
                break missingId;
            }

            id = R.id.v_vertical_divider_2nd;
            View vVerticalDivider2nd = ViewBindings.findChildViewById(rootView, id);
            if (vVerticalDivider2nd == null) {
                break missingId;
            }

            return new DialogSettingAlertBinding((RelativeLayout) rootView, flContentBoardProgress,
                    llBottom, pbLoading, rlContentBoardText, rlMain, rlMainBoardProgress, tvBrightColor,
                    tvContent, tvDeadColor, tvDesc, tvProgress, tvTittle, vHorizontalDivider,
                    vVerticalDivider1st, vVerticalDivider2nd);
        }
        // If pb_loading is the first view absent, id still holds R.id.pb_loading and the name
        // comes back in the package:id/pb_loading form; getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying that name, so the failure points at the id
        // the layout lacks instead of surfacing later as a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
