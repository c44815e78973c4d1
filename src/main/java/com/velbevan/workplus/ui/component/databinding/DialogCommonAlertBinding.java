/*
 * View binding for the common alert dialog layout, holding 29 required child views of a
 * RelativeLayout root. inflate creates the layout and optionally attaches it; bind then looks up
 * every child by id in a fixed order, and the first one that is absent aborts binding with an
 * exception naming its resource. The constructor only stores the found views, so every field is
 * non-null once a binding exists.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.scrollView.MaxHeightScrollView;
import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;

public final class DialogCommonAlertBinding implements ViewBinding {
  /**
   * The inflated root; it is a different view from the rlMain child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allDelBtn;

  @NonNull
  public final EditText edInput2;

  /**
   * Typed as a TextView, not an EditText, despite the ed prefix; callers only get TextView
   * methods.
   */
  @NonNull
  public final TextView edInputNumber;

  @NonNull
  public final EditText etInputText;

  /**
   * A FrameLayout; a different ViewGroup subclass at fl_content_board_progress fails the cast in
   * bind.
   */
  @NonNull
  public final FrameLayout flContentBoardProgress;

  @NonNull
  public final ImageView ivAlertIcon;

  /**
   * A LinearLayout, like rlMainBoardInput below; the two are looked up from different ids.
   */
  @NonNull
  public final LinearLayout llMainBoardInput2;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContentBoardText;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * A LinearLayout despite its rl prefix; casting it to RelativeLayout would throw.
   */
  @NonNull
  public final LinearLayout rlMainBoardInput;

  @NonNull
  public final RelativeLayout rlMainBoardProgress;

  /**
   * A MaxHeightScrollView, so the layout at this id must use that class or bind fails.
   */
  @NonNull
  public final MaxHeightScrollView swContentBoardProgress;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvBrightColor;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final TextView tvDeadColor;

  @NonNull
  public final TextView tvDesc;

  /**
   * A LetterSpacingTextView; bind needs this exact class or a subclass at tv_input_content.
   */
  @NonNull
  public final LetterSpacingTextView tvInputContent;

  @NonNull
  public final TextView tvProgress;

  /**
   * Spelled tvTittle, matching the tv_tittle id it is bound from.
   */
  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final TextView tvVerticalBrightColor;

  @NonNull
  public final TextView tvVerticalDeadColor;

  @NonNull
  public final TextView tvVerticalRedColor;

  /**
   * vOptHorizontal and vOptVertical are both LinearLayouts bound from ids of the same names.
   */
  @NonNull
  public final LinearLayout vOptHorizontal;

  @NonNull
  public final LinearLayout vOptVertical;

  /**
   * Plain View fields accept any view class at their ids, so these two lookups fail only when the
   * id is absent.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewUnderLine;

  /**
   * Stores each argument unchanged; only bind calls it, after every lookup has succeeded.
   */
  private DialogCommonAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allDelBtn,
      @NonNull EditText edInput2, @NonNull TextView edInputNumber, @NonNull EditText etInputText,
      @NonNull FrameLayout flContentBoardProgress, @NonNull ImageView ivAlertIcon,
      @NonNull LinearLayout llMainBoardInput2, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContentBoardText,
      @NonNull RelativeLayout rlMain, @NonNull LinearLayout rlMainBoardInput,
      @NonNull RelativeLayout rlMainBoardProgress, @NonNull MaxHeightScrollView swContentBoardProgress,
      @NonNull TextView tvBottomTips, @NonNull TextView tvBrightColor,
      @NonNull MediumBoldTextView tvContent, @NonNull TextView tvDeadColor,
      @NonNull TextView tvDesc, @NonNull LetterSpacingTextView tvInputContent,
      @NonNull TextView tvProgress, @NonNull TextView tvTittle,
      @NonNull TextView tvVerticalBrightColor, @NonNull TextView tvVerticalDeadColor,
      @NonNull TextView tvVerticalRedColor, @NonNull LinearLayout vOptHorizontal,
      @NonNull LinearLayout vOptVertical, @NonNull View viewLine, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.allDelBtn = allDelBtn;
    this.edInput2 = edInput2;
    this.edInputNumber = edInputNumber;
    this.etInputText = etInputText;
    this.flContentBoardProgress = flContentBoardProgress;
    this.ivAlertIcon = ivAlertIcon;
    this.llMainBoardInput2 = llMainBoardInput2;
    this.pbLoading = pbLoading;
    this.rlBottom = rlBottom;
    this.rlContentBoardText = rlContentBoardText;
    this.rlMain = rlMain;
    this.rlMainBoardInput = rlMainBoardInput;
    this.rlMainBoardProgress = rlMainBoardProgress;
    this.swContentBoardProgress = swContentBoardProgress;
    this.tvBottomTips = tvBottomTips;
    this.tvBrightColor = tvBrightColor;
    this.tvContent = tvContent;
    this.tvDeadColor = tvDeadColor;
    this.tvDesc = tvDesc;
    this.tvInputContent = tvInputContent;
    this.tvProgress = tvProgress;
    this.tvTittle = tvTittle;
    this.tvVerticalBrightColor = tvVerticalBrightColor;
    this.tvVerticalDeadColor = tvVerticalDeadColor;
    this.tvVerticalRedColor = tvVerticalRedColor;
    this.vOptHorizontal = vOptHorizontal;
    this.vOptVertical = vOptVertical;
    this.viewLine = viewLine;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated root itself, typed as RelativeLayout because bind casts it so.
    return rootView;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no layout params
    // from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added here, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAlertBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is reassigned before each lookup so the error
    // path reports the right one.
    int id;
    // A labelled block: any null lookup breaks out to the exception below, skipping the return, so
    // binding is all or nothing.
    missingId: {
      // Lookups run in field order; when several views are missing, only the first in this order
      // is reported.
      id = R.id.all_del_Btn;
      ImageView allDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allDelBtn == null) {
        break missingId;
      }

      id = R.id.edInput2;
      // Each step repeats one pattern: set id, look the view up, break out on null.
      EditText edInput2 = ViewBindings.findChildViewById(rootView, id);
      if (edInput2 == null) {
        break missingId;
      }

      id = R.id.edInputNumber;
      // A TextView is requested here even though the id starts with ed; an EditText at this id
      // would also satisfy it, since EditText extends TextView.
      TextView edInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (edInputNumber == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.fl_content_board_progress;
      FrameLayout flContentBoardProgress = ViewBindings.findChildViewById(rootView, id);
      if (flContentBoardProgress == null) {
        break missingId;
      }

      id = R.id.iv_alert_icon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.ll_main_board_input2;
      LinearLayout llMainBoardInput2 = ViewBindings.findChildViewById(rootView, id);
      if (llMainBoardInput2 == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_content_board_text;
      RelativeLayout rlContentBoardText = ViewBindings.findChildViewById(rootView, id);
      if (rlContentBoardText == null) {
        break missingId;
      }

      id = R.id.rl_main;
      // Unlike rootView, rlMain comes from a lookup by id, so getRoot() and rlMain are separate
      // fields.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_main_board_input;
      // Requested as a LinearLayout; a RelativeLayout at rl_main_board_input would throw
      // ClassCastException on this assignment.
      LinearLayout rlMainBoardInput = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBoardInput == null) {
        break missingId;
      }

      id = R.id.rl_main_board_progress;
      RelativeLayout rlMainBoardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBoardProgress == null) {
        break missingId;
      }

      id = R.id.sw_content_board_progress;
      // findChildViewById is generic, so a wrong class at an id throws ClassCastException on
      // assignment instead of breaking to the missing-id path.
      MaxHeightScrollView swContentBoardProgress = ViewBindings.findChildViewById(rootView, id);
      if (swContentBoardProgress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_bright_color;
      TextView tvBrightColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightColor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // A plain TextView at tv_content would fail the MediumBoldTextView cast.
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_input_content;
      LetterSpacingTextView tvInputContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContent == null) {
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

      id = R.id.tv_vertical_bright_color;
      TextView tvVerticalBrightColor = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalBrightColor == null) {
        break missingId;
      }

      id = R.id.tv_vertical_dead_color;
      TextView tvVerticalDeadColor = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalDeadColor == null) {
        break missingId;
      }

      id = R.id.tv_vertical_red_color;
      // tv_vertical_red_color has no horizontal counterpart among the fields, unlike the bright
      // and dead colour views.
      TextView tvVerticalRedColor = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalRedColor == null) {
        break missingId;
      }

      id = R.id.vOptHorizontal;
      LinearLayout vOptHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vOptHorizontal == null) {
        break missingId;
      }

      id = R.id.vOptVertical;
      LinearLayout vOptVertical = ViewBindings.findChildViewById(rootView, id);
      if (vOptVertical == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found their views; the root is cast to RelativeLayout
      // here.
      return new DialogCommonAlertBinding((RelativeLayout) rootView, allDelBtn, edInput2,
          edInputNumber, etInputText, flContentBoardProgress, ivAlertIcon, llMainBoardInput2,
          pbLoading, rlBottom, rlContentBoardText, rlMain, rlMainBoardInput, rlMainBoardProgress,
          swContentBoardProgress, tvBottomTips, tvBrightColor, tvContent, tvDeadColor, tvDesc,
          tvInputContent, tvProgress, tvTittle, tvVerticalBrightColor, tvVerticalDeadColor,
          tvVerticalRedColor, vOptHorizontal, vOptVertical, viewLine, viewUnderLine);
    }
    // id holds the failed lookup's id, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
