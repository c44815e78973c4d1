/*
 * Gives typed, non-null access to the ten named child views of a ConstraintLayout-rooted form: an
 * EditText, two ImageViews, a bold title, several text views and a LinearLayout. The inflate
 * overloads create the layout and delegate to bind, so every instance has passed the same checks
 * however it was obtained. bind looks each view up by ID in field order and stops at the first
 * missing one. The root is cast to ConstraintLayout only after all lookups succeed.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class DialogAppApplyAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edAppApplyReason;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyReasonLabel;

  @NonNull
  public final TextView tvApplyTipLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReasonNumber;

  @NonNull
  public final LinearLayout vAppApplyReason;

  private DialogAppApplyAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edAppApplyReason, @NonNull ImageView ivAppIcon, @NonNull ImageView ivClose,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvApply,
      @NonNull TextView tvApplyReasonLabel, @NonNull TextView tvApplyTipLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvReasonNumber,
      @NonNull LinearLayout vAppApplyReason) {
    this.rootView = rootView;
    this.edAppApplyReason = edAppApplyReason;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.tvAppName = tvAppName;
    this.tvApply = tvApply;
    this.tvApplyReasonLabel = tvApplyReasonLabel;
    this.tvApplyTipLabel = tvApplyTipLabel;
    this.tvCancel = tvCancel;
    this.tvReasonNumber = tvReasonNumber;
    this.vAppApplyReason = vAppApplyReason;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppApplyAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppApplyAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for inflation here, and attaching is done afterwards by addView,
    // so bind receives the layout's own root. A null parent is accepted only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.dialog_app_apply_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppApplyAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every lookup assigns id before searching, so a null result leaves id naming exactly that
    // view for the message below. For example, if tvApply is absent the search stops there, and
    // tvApplyReasonLabel and the later views are never looked up.
    missingId: {
      id = R.id.edAppApplyReason;
      EditText edAppApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (edAppApplyReason == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyReasonLabel;
      TextView tvApplyReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvApplyTipLabel;
      TextView tvApplyTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTipLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReasonNumber;
      TextView tvReasonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonNumber == null) {
        break missingId;
      }

      id = R.id.vAppApplyReason;
      // A missing reason container fails the whole bind even when all nine views before it were
      // found; there is no partial binding.
      LinearLayout vAppApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (vAppApplyReason == null) {
        break missingId;
      }

      // The root cast runs last, after every child was found. A root that is not a
      // ConstraintLayout gives ClassCastException instead of the missing-view error.
      return new DialogAppApplyAccessBinding((ConstraintLayout) rootView, edAppApplyReason, ivAppIcon,
          ivClose, tvAppName, tvApply, tvApplyReasonLabel, tvApplyTipLabel, tvCancel,
          tvReasonNumber, vAppApplyReason);
    }
    // getResourceName turns the recorded id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
