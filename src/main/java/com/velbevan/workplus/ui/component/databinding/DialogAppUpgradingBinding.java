/*
 * View binding for the upgrading dialog layout: bind looks up six required children of a
 * RelativeLayout root in a fixed order and stops at the first absent one, reporting its resource
 * name. inflate creates the layout and optionally adds it to a parent before binding.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;

public final class DialogAppUpgradingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpgradeIcon;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A child found by id, a separate view from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as MediumBoldTextView; a view of another class at this id fails the cast during bind.
   */
  @NonNull
  public final MediumBoldTextView tvUpdatingTip;

  private DialogAppUpgradingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUpgradeIcon,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlMain, @NonNull TextView tvCancel,
      @NonNull TextView tvProgress, @NonNull MediumBoldTextView tvUpdatingTip) {
    this.rootView = rootView;
    this.ivUpgradeIcon = ivUpgradeIcon;
    this.pbLoading = pbLoading;
    this.rlMain = rlMain;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvUpdatingTip = tvUpdatingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added explicitly, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_app_upgrading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its id, so if it returns null the error path knows which view
      // was missing.
      id = R.id.iv_upgrade_icon;
      ImageView ivUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_updating_tip;
      // findChildViewById is generic, so a view at this id that is not a MediumBoldTextView throws
      // ClassCastException on assignment rather than returning null.
      MediumBoldTextView tvUpdatingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatingTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DialogAppUpgradingBinding((RelativeLayout) rootView, ivUpgradeIcon, pbLoading,
          rlMain, tvCancel, tvProgress, tvUpdatingTip);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
