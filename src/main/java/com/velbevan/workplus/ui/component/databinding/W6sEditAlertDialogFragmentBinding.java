/*
 * Binds the w6s_edit_alert_dialog_fragment layout to fourteen typed fields: an EditText, an
 * ImageView, a ProgressBar, several TextViews, nested LinearLayouts and a plain View. inflate
 * builds the tree and hands its root to bind. bind resolves the thirteen required descendants by
 * ID, takes llRoot from the root itself, and only then calls the private constructor. Every field
 * is final and non-null once a binding exists, so callers can use any of them without checks.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class W6sEditAlertDialogFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot(); it is the same LinearLayout as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allDelBtn;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewUnderLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private W6sEditAlertDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allDelBtn, @NonNull EditText etContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llRoot,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvLeft, @NonNull TextView tvProgress, @NonNull TextView tvRight,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.allDelBtn = allDelBtn;
    this.etContent = etContent;
    this.llContent = llContent;
    this.llDialog = llDialog;
    this.llRoot = llRoot;
    this.pbLoading = pbLoading;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvProgress = tvProgress;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W6sEditAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W6sEditAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only provides layout parameters, and the addView
    // call below attaches when asked, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.w6s_edit_alert_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W6sEditAlertDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order, each setting id first, so the first missing view breaks
    // out with id naming it and the later lookups are skipped.
    missingId: {
      id = R.id.all_del_Btn;
      ImageView allDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allDelBtn == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      // llRoot is the root itself; findChildViewById looks only below the root, so it is cast
      // here, and the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order: several arguments share the
      // type TextView or LinearLayout, and a swap would still compile.
      return new W6sEditAlertDialogFragmentBinding((LinearLayout) rootView, allDelBtn, etContent,
          llContent, llDialog, llRoot, pbLoading, tvContent, tvDesc, tvLeft, tvProgress, tvRight,
          tvTip, tvTitle, viewUnderLine);
    }
    // For example, a layout without tv_progress stops at that check with id equal to
    // R.id.tv_progress, giving a message ending in ':id/tv_progress'; tv_right and the views after
    // it are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
