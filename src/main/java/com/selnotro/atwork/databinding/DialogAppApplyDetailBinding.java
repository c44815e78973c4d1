/*
 * Exposes the eight child views of a ConstraintLayout-rooted layout: an icon, close and action
 * controls, and text views for the apply reason, time, user and user position. Both inflate
 * overloads create the view unattached, optionally add it to a parent, and pass it to bind. bind
 * finds each child by ID in a fixed order. It returns a binding only when all are present and
 * otherwise throws with the missing view's resource name.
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

import com.selnotro.atwork.R;

public final class DialogAppApplyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyUser;

  @NonNull
  public final TextView tvApplyUserPos;

  @NonNull
  public final TextView tvCancel;

  private DialogAppApplyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivClose, @NonNull TextView tvApply,
      @NonNull TextView tvApplyReason, @NonNull TextView tvApplyTime, @NonNull TextView tvApplyUser,
      @NonNull TextView tvApplyUserPos, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyUser = tvApplyUser;
    this.tvApplyUserPos = tvApplyUserPos;
    this.tvCancel = tvCancel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent plays no part in inflation and is applied with addView instead, so a true
    // value requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppApplyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the shared failure code, keeping the current
    // id. For example, if ivClose is missing, id still equals R.id.ivClose and the six later
    // views are never looked up.
    missingId: {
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

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyReason;
      TextView tvApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApplyUser;
      TextView tvApplyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUser == null) {
        break missingId;
      }

      id = R.id.tvApplyUserPos;
      TextView tvApplyUserPos = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUserPos == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Every argument is non-null here, so a binding never holds a partly found layout. Only the
      // root cast can still throw, if the root is not a ConstraintLayout.
      return new DialogAppApplyDetailBinding((ConstraintLayout) rootView, ivAppIcon, ivClose,
          tvApply, tvApplyReason, tvApplyTime, tvApplyUser, tvApplyUserPos, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
