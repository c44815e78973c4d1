/*
 * Holds typed references to the views of the protocol_dialog_fragment layout, so callers reach
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or by handing an already inflated root straight to bind. bind
 * resolves each child ID in a fixed order and builds the binding only when every one is found. The
 * first missing ID ends the lookups with a NullPointerException that names that resource. The
 * object keeps no state beyond these final references, all set once at construction.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once built.
 */
public final class ProtocolDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is exposed through getRoot instead of as a public field.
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

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentOther;

  @NonNull
  public final TextView tvContentThird;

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
  public final View vHorizontalDivider;

  @NonNull
  public final View viewUnderLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ProtocolDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allDelBtn, @NonNull EditText etContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llRoot,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvContent,
      @NonNull TextView tvContentOther, @NonNull TextView tvContentThird,
      @NonNull TextView tvDesc, @NonNull TextView tvLeft, @NonNull TextView tvProgress,
      @NonNull TextView tvRight, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View vHorizontalDivider, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.allDelBtn = allDelBtn;
    this.etContent = etContent;
    this.llContent = llContent;
    this.llDialog = llDialog;
    this.llRoot = llRoot;
    this.pbLoading = pbLoading;
    this.tvContent = tvContent;
    this.tvContentOther = tvContentOther;
    this.tvContentThird = tvContentThird;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvProgress = tvProgress;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vHorizontalDivider = vHorizontalDivider;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the view is built with no parent, so no parent
   * layout params are applied, and it is attached nowhere.
   */
  @NonNull
  public static ProtocolDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attaching is asked for, because LayoutInflater returns
    // the parent when it attaches itself; adding the view by hand afterwards lets bind receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.protocol_dialog_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a LinearLayout, or with NullPointerException
   * naming the first absent child ID.
   */
  @NonNull
  public static ProtocolDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.all_del_Btn;
      // The result is assigned to the declared widget type, so the element with this ID must be an
      // ImageView or a subclass, or the assignment throws ClassCastException.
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

      // This cast runs only after the first four lookups succeed: a FrameLayout root that also
      // lacks all_del_Btn fails with the NullPointerException for all_del_Btn, not with a
      // ClassCastException.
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

      id = R.id.tv_content_other;
      TextView tvContentOther = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOther == null) {
        break missingId;
      }

      id = R.id.tv_content_third;
      TextView tvContentThird = ViewBindings.findChildViewById(rootView, id);
      if (tvContentThird == null) {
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

      id = R.id.v_horizontal_divider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and llRoot are the same object.
      return new ProtocolDialogFragmentBinding((LinearLayout) rootView, allDelBtn, etContent,
          llContent, llDialog, llRoot, pbLoading, tvContent, tvContentOther, tvContentThird, tvDesc,
          tvLeft, tvProgress, tvRight, tvTip, tvTitle, vHorizontalDivider, viewUnderLine);
    }
    // id still holds the ID from the failed step: if tv_tip is absent, id equals R.id.tv_tip
    // here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
