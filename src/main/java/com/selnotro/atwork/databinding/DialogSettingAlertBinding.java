/*
 * Binds the fifteen required children of the dialog_setting_alert layout to typed fields: text
 * views, a progress bar, nested layout containers and divider views. A caller inflates the layout,
 * optionally attaching it to a parent, and bind then resolves each child by id in a fixed order.
 * bind stops at the first absent child and throws a NullPointerException that names it. Because
 * bind is the only route to the private constructor, every public field is non-null whenever an
 * instance exists. The root RelativeLayout is reachable only through getRoot.
 */
package com.selnotro.atwork.databinding;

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

import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;
import com.selnotro.atwork.R;

public final class DialogSettingAlertBinding implements ViewBinding {
  /**
   * The root is held privately and exposed through getRoot, which satisfies the ViewBinding
   * contract.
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
   * This field uses the custom LetterSpacingTextView type, so the layout must declare that class
   * under tv_content. The generic lookup in bind returns whatever view carries the id, and the
   * assignment then casts it, so a plain TextView there would fail with ClassCastException.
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

  /**
   * The divider fields are typed as plain View, so any view subclass is accepted and only the
   * presence of the view is checked.
   */
  @NonNull
  public final View vHorizontalDivider;

  @NonNull
  public final View vVerticalDivider1st;

  @NonNull
  public final View vVerticalDivider2nd;

  /**
   * The constructor is private and only stores what bind has already verified as non-null. It
   * performs no lookups of its own.
   */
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

  @NonNull
  public static DialogSettingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, leaving the root without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That root is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_setting_alert, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Every null lookup breaks to the lines after this block, and id then holds the id of the
    // failed lookup.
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

      // The cast requires the root itself to be a RelativeLayout; any other root throws
      // ClassCastException even when all children were found.
      return new DialogSettingAlertBinding((RelativeLayout) rootView, flContentBoardProgress,
          llBottom, pbLoading, rlContentBoardText, rlMain, rlMainBoardProgress, tvBrightColor,
          tvContent, tvDeadColor, tvDesc, tvProgress, tvTittle, vHorizontalDivider,
          vVerticalDivider1st, vVerticalDivider2nd);
    }
    // Suppose tv_desc is missing. The nine lookups before it succeed, the break leaves id at
    // R.id.tv_desc, and the exception message ends with id/tv_desc. The remaining five lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
