/*
 * Binds component_alert_dialog to typed fields for dialog code to fill in. The layout is a
 * LinearLayout holding an image, a title, an info text, a line image, and left and right
 * TextViews. inflate creates the tree, and bind resolves all six children in a fixed order. If any
 * child is missing, bind throws a NullPointerException naming the first id it cannot find. The
 * binding keeps no other state, and its fields are fixed at construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDialogImage;

  @NonNull
  public final TextView itemDialogTvDlgLeft;

  @NonNull
  public final TextView itemDialogTvDlgRight;

  @NonNull
  public final TextView itemDialogTvInfo;

  /**
   * Bound as an ImageView; bind assigns the view with id item_dialog_tv_line to this type, so that
   * view must be an ImageView.
   */
  @NonNull
  public final ImageView itemDialogTvLine;

  @NonNull
  public final TextView itemDialogTvTitle;

  /**
   * Private; reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ComponentAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDialogImage, @NonNull TextView itemDialogTvDlgLeft,
      @NonNull TextView itemDialogTvDlgRight, @NonNull TextView itemDialogTvInfo,
      @NonNull ImageView itemDialogTvLine, @NonNull TextView itemDialogTvTitle) {
    this.rootView = rootView;
    this.itemDialogImage = itemDialogImage;
    this.itemDialogTvDlgLeft = itemDialogTvDlgLeft;
    this.itemDialogTvDlgRight = itemDialogTvDlgRight;
    this.itemDialogTvInfo = itemDialogTvInfo;
    this.itemDialogTvLine = itemDialogTvLine;
    this.itemDialogTvTitle = itemDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the dialog root has no container layout params until it is attached
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below, so bind is
    // always given the dialog's own LinearLayout root.
    View root = inflater.inflate(R.layout.component_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAlertDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so its last value names the missing view when the block is left
    // early.
    int id;
    missingId: {
      id = R.id.item_dialog_image;
      // If the layout lacked item_dialog_image, this first lookup returns null. The break skips
      // the other five lookups, and the message names item_dialog_image.
      ImageView itemDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogImage == null) {
        break missingId;
      }

      id = R.id.item_dialog_tv_dlg_left;
      TextView itemDialogTvDlgLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTvDlgLeft == null) {
        break missingId;
      }

      id = R.id.item_dialog_tv_dlg_right;
      TextView itemDialogTvDlgRight = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTvDlgRight == null) {
        break missingId;
      }

      id = R.id.item_dialog_tv_info;
      TextView itemDialogTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTvInfo == null) {
        break missingId;
      }

      id = R.id.item_dialog_tv_line;
      ImageView itemDialogTvLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTvLine == null) {
        break missingId;
      }

      id = R.id.item_dialog_tv_title;
      TextView itemDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogTvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ComponentAlertDialogBinding((LinearLayout) rootView, itemDialogImage,
          itemDialogTvDlgLeft, itemDialogTvDlgRight, itemDialogTvInfo, itemDialogTvLine,
          itemDialogTvTitle);
    }
    // Resolves the id to its package:type/entry name, so the exception message says which view is
    // absent rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
