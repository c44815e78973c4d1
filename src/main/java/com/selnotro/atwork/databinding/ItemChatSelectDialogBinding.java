/*
 * Gives typed access to the views of the item_chat_select_dialog layout through final fields. Both
 * inflate overloads create the view tree and pass it to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up each required child in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. A returned binding therefore has every field set,
 * and the root LinearLayout doubles as itemLinearChatSelectDialog.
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

public final class ItemChatSelectDialogBinding implements ViewBinding {
  /**
   * Same object as itemLinearChatSelectDialog, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogItem;

  @NonNull
  public final LinearLayout itemLinearChatSelectDialog;

  @NonNull
  public final ImageView ivDialogItem;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ItemChatSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogItem,
      @NonNull LinearLayout itemLinearChatSelectDialog, @NonNull ImageView ivDialogItem) {
    this.rootView = rootView;
    this.dialogItem = dialogItem;
    this.itemLinearChatSelectDialog = itemLinearChatSelectDialog;
    this.ivDialogItem = ivDialogItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_item;
      // dialog_item is checked first, so when both children are absent the exception names
      // dialog_item.
      TextView dialogItem = ViewBindings.findChildViewById(rootView, id);
      if (dialogItem == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root of another type throws a
      // ClassCastException here.
      LinearLayout itemLinearChatSelectDialog = (LinearLayout) rootView;

      id = R.id.iv_dialog_item;
      ImageView ivDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogItem == null) {
        break missingId;
      }

      return new ItemChatSelectDialogBinding((LinearLayout) rootView, dialogItem,
          itemLinearChatSelectDialog, ivDialogItem);
    }
    // id still holds the value set just before the failed lookup, which turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
