/*
 * Binds the item_popup_dialog layout, a LinearLayout root holding a TextView item and a separator
 * line. inflate builds the tree and hands the root to bind. bind looks up the TextView first and
 * then the line, returning a binding only when both exist and throwing otherwise.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupDialogItem;

  /**
   * Kept as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View popupDialogLine;

  /**
   * Only bind calls this, after both children are found.
   */
  private ItemPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDialogItem, @NonNull View popupDialogLine) {
    this.rootView = rootView;
    this.popupDialogItem = popupDialogItem;
    this.popupDialogLine = popupDialogLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with addView when requested; a null parent with
   * attachToParent true fails there.
   */
  @NonNull
  public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // popup_dialog_item is checked before popup_dialog_line; if both are absent, the error names
    // the item id.
    missingId: {
      id = R.id.popup_dialog_item;
      TextView popupDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogItem == null) {
        break missingId;
      }

      id = R.id.popup_dialog_line;
      // Any view type satisfies this lookup, since the result is held only as a View.
      View popupDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ItemPopupDialogBinding((LinearLayout) rootView, popupDialogItem, popupDialogLine);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
