/*
 * Wraps one inflated item_popup_dialog layout, a LinearLayout root holding a TextView and a plain
 * View, and hands out typed references to them. Callers either use inflate, which inflates the
 * layout and then calls bind, or pass an already inflated root to bind. bind finds both children
 * before the constructor runs, so an instance exists only when every field is set.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class ItemPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupDialogItem;

  @NonNull
  public final View popupDialogLine;

  private ItemPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView popupDialogItem,
      @NonNull View popupDialogLine) {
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

  @NonNull
  public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its
    // layout_ attributes, and attaching is left to the addView below. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.popup_dialog_item;
      TextView popupDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogItem == null) {
        break missingId;
      }

      id = R.id.popup_dialog_line;
      View popupDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogLine == null) {
        break missingId;
      }

      return new ItemPopupDialogBinding((LinearLayout) rootView, popupDialogItem, popupDialogLine);
    }
    // id still holds the lookup that failed, so a missing line view gives a message ending in
    // id/popup_dialog_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
