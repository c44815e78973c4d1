/*
 * Gives typed access to the ten children of a ConstraintLayout-rooted layout. These are a
 * RoundImageView icon, a close ImageView, two bold text views, and text views for applier details,
 * reason, time and the approve and deny actions. Inflating always goes through bind, which looks
 * up every child by ID and fails on the first one absent. The fields are public and final, so
 * callers read them directly after one bind and they never change.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class DialogAppApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvApplier;

  @NonNull
  public final TextView tvApplierOrg;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvDenial;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogAppApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppIcon, @NonNull ImageView ivClose,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvApplier,
      @NonNull TextView tvApplierOrg, @NonNull TextView tvApplyTime, @NonNull TextView tvApprove,
      @NonNull TextView tvDenial, @NonNull TextView tvReason,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.tvAppName = tvAppName;
    this.tvApplier = tvApplier;
    this.tvApplierOrg = tvApplierOrg;
    this.tvApplyTime = tvApplyTime;
    this.tvApprove = tvApprove;
    this.tvDenial = tvDenial;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned View is this layout's root, which bind expects.
    // Attaching is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup sets id, and a null result breaks to the error path with id naming that view.
    // With ten required views, a missing tvReason means nine lookups ran and tvTitle was never
    // searched.
    missingId: {
      id = R.id.ivAppIcon;
      // The lookup result is cast to the local's type on assignment. A view with this ID but
      // another class gives ClassCastException here, not the missing-view error.
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvApplier;
      TextView tvApplier = ViewBindings.findChildViewById(rootView, id);
      if (tvApplier == null) {
        break missingId;
      }

      id = R.id.tvApplierOrg;
      TextView tvApplierOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvApplierOrg == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvDenial;
      TextView tvDenial = ViewBindings.findChildViewById(rootView, id);
      if (tvDenial == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeeded. The root cast to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new DialogAppApprovalBinding((ConstraintLayout) rootView, ivAppIcon, ivClose,
          tvAppName, tvApplier, tvApplierOrg, tvApplyTime, tvApprove, tvDenial, tvReason, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name rather than the raw id, so the failure names
    // which required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
