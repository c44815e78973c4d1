/*
 * Gives typed access to the fourteen children of the dialog_workflow_alert layout, among them two
 * EditText inputs, two ImageViews and a MaxHeightScrollView, under a RelativeLayout root. Both
 * inflate overloads load the layout and pass the top view to bind, which resolves every child by
 * id in field order, throws for the first one absent and otherwise builds the instance. Each field
 * is final and assigned once in the private constructor, so the binding never points at other
 * views later.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.scrollView.MaxHeightScrollView;
import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;

public final class DialogWorkflowAlertBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView allDelBtn1;

    @NonNull
    public final ImageView allDelBtn2;

    @NonNull
    public final EditText etInputText1;

    @NonNull
    public final EditText etInputText2;

    /**
     * Typed as RelativeLayout; bind therefore needs a RelativeLayout under
     * fl_content_board_progress, and another class there raises ClassCastException at the
     * assignment.
     */
    @NonNull
    public final RelativeLayout flContentBoardProgress;

    @NonNull
    public final RelativeLayout rlContentBoardText;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final LinearLayout rlMainBoardInput1;

    @NonNull
    public final LinearLayout rlMainBoardInput2;

    /**
     * Declared as MaxHeightScrollView, so the sw_content_board_progress view must be of that class
     * or a subclass for bind to succeed.
     */
    @NonNull
    public final MaxHeightScrollView swContentBoardProgress;

    @NonNull
    public final TextView tvBrightColor;

    @NonNull
    public final LetterSpacingTextView tvContent;

    @NonNull
    public final TextView tvDeadColor;

    @NonNull
    public final TextView tvTittle;
    private DialogWorkflowAlertBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView allDelBtn1, @NonNull ImageView allDelBtn2,
            @NonNull EditText etInputText1, @NonNull EditText etInputText2,
            @NonNull RelativeLayout flContentBoardProgress,
            @NonNull RelativeLayout rlContentBoardText, @NonNull RelativeLayout rlMain,
            @NonNull LinearLayout rlMainBoardInput1, @NonNull LinearLayout rlMainBoardInput2,
            @NonNull MaxHeightScrollView swContentBoardProgress, @NonNull TextView tvBrightColor,
            @NonNull LetterSpacingTextView tvContent, @NonNull TextView tvDeadColor,
            @NonNull TextView tvTittle) {
        this.rootView = rootView;
        this.allDelBtn1 = allDelBtn1;
        this.allDelBtn2 = allDelBtn2;
        this.etInputText1 = etInputText1;
        this.etInputText2 = etInputText2;
        this.flContentBoardProgress = flContentBoardProgress;
        this.rlContentBoardText = rlContentBoardText;
        this.rlMain = rlMain;
        this.rlMainBoardInput1 = rlMainBoardInput1;
        this.rlMainBoardInput2 = rlMainBoardInput2;
        this.swContentBoardProgress = swContentBoardProgress;
        this.tvBrightColor = tvBrightColor;
        this.tvContent = tvContent;
        this.tvDeadColor = tvDeadColor;
        this.tvTittle = tvTittle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkflowAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching: the returned root is detached and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorkflowAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Leaving attachToRoot false keeps the returned view the layout's top view rather than the
        // parent, which bind needs as rootView; the parent only lends layout params.
        View root = inflater.inflate(R.layout.dialog_workflow_alert, parent, false);
        // With attachToParent true a null parent throws at addView, so callers pass a container
        // whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree with all fourteen ids, including one not made by inflate. Lookups run in
     * field order, starting with all_del_Btn1, so a tree lacking et_input_text2 and tv_tittle
     * names et_input_text2 in the message.
     */
    @NonNull
    public static DialogWorkflowAlertBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block to the error code below; the return
        // at its end is the only normal way out.
        missingId: {
            id = R.id.all_del_Btn1;
            ImageView allDelBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (allDelBtn1 == null) {
                break missingId;
            }

            id = R.id.all_del_Btn2;
            ImageView allDelBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (allDelBtn2 == null) {
                break missingId;
            }

            id = R.id.et_input_text1;
            EditText etInputText1 = ViewBindings.findChildViewById(rootView, id);
            if (etInputText1 == null) {
                break missingId;
            }

            id = R.id.et_input_text2;
            EditText etInputText2 = ViewBindings.findChildViewById(rootView, id);
            if (etInputText2 == null) {
                break missingId;
            }

            id = R.id.fl_content_board_progress;
            RelativeLayout flContentBoardProgress = ViewBindings.findChildViewById(rootView, id);
            if (flContentBoardProgress == null) {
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

            id = R.id.rl_main_board_input1;
            LinearLayout rlMainBoardInput1 = ViewBindings.findChildViewById(rootView, id);
            if (rlMainBoardInput1 == null) {
                break missingId;
            }

            id = R.id.rl_main_board_input2;
            LinearLayout rlMainBoardInput2 = ViewBindings.findChildViewById(rootView, id);
            if (rlMainBoardInput2 == null) {
                break missingId;
            }

            id = R.id.sw_content_board_progress;
            MaxHeightScrollView swContentBoardProgress = ViewBindings.findChildViewById(rootView, id);
            if (swContentBoardProgress == null) {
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

            id = R.id.tv_tittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            // The root cast is the last step, so a root that is not a RelativeLayout fails with
            // ClassCastException only after all children were found.
            return new DialogWorkflowAlertBinding((RelativeLayout) rootView, allDelBtn1, allDelBtn2,
                    etInputText1, etInputText2, flContentBoardProgress, rlContentBoardText, rlMain,
                    rlMainBoardInput1, rlMainBoardInput2, swContentBoardProgress, tvBrightColor,
                    tvContent, tvDeadColor, tvTittle);
        }
        // id holds the first absent child's id, e.g. R.id.rl_main_board_input1, which
        // getResourceName renders as package:id/rl_main_board_input1; an unnamed id makes this
        // call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with that name appended so the cause points to the
        // layout, not to a later null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
