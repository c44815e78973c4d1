/*
 * Gives typed access to the views of the dialog_app_upgrade layout, so callers reach each one
 * through a field instead of repeated id lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up every required child by id under that root and throws on
 * the first one it cannot find. If all are found, it wraps them, together with the root cast to
 * RelativeLayout, in an immutable instance, and getRoot later returns that root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class DialogAppUpgradeBinding implements ViewBinding {
  /**
   * The view bind searched and received, not one of its children; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBrightColor;

  @NonNull
  public final LetterSpacingTextView tvContent;

  /**
   * Declared as ImageView, so the view under tv_dead_color in this layout must be an ImageView or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvDeadColor;

  @NonNull
  public final MediumBoldTextView tvTittle;

  @NonNull
  public final TextView tvUpdateContentLabel;

  @NonNull
  public final TextView tvUpdateVersion;

  private DialogAppUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUpdateIcon,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvBrightColor,
      @NonNull LetterSpacingTextView tvContent, @NonNull ImageView tvDeadColor,
      @NonNull MediumBoldTextView tvTittle, @NonNull TextView tvUpdateContentLabel,
      @NonNull TextView tvUpdateVersion) {
    this.rootView = rootView;
    this.ivUpdateIcon = ivUpdateIcon;
    this.rlMain = rlMain;
    this.tvBrightColor = tvBrightColor;
    this.tvContent = tvContent;
    this.tvDeadColor = tvDeadColor;
    this.tvTittle = tvTittle;
    this.tvUpdateContentLabel = tvUpdateContentLabel;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so it can build layout params for
    // the root from the parent's type, while adding the view stays under the flag below.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the earliest, starting
    // with iv_update_icon, is reported.
    missingId: {
      id = R.id.iv_update_icon;
      ImageView ivUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateIcon == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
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
      ImageView tvDeadColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadColor == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      MediumBoldTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tv_update_content_label;
      TextView tvUpdateContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new DialogAppUpgradeBinding((RelativeLayout) rootView, ivUpdateIcon, rlMain,
          tvBrightColor, tvContent, tvDeadColor, tvTittle, tvUpdateContentLabel, tvUpdateVersion);
    }
    // getResourceName gives the full package:type/entry name rather than the raw integer, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
