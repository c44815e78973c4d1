/*
 * Binds item_sdcard_file: a RelativeLayout root with two icon-and-name pairs, a CheckBox and a
 * size text, all required. inflate creates the tree and always calls bind. bind looks up each
 * child in field order and throws naming the first id that is absent. Otherwise it passes all six
 * children to the private constructor, so every public field is non-null once a binding exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemSdcardFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDirIcon;

  @NonNull
  public final TextView itemDirName;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  /**
   * Only the reference is kept. The binding sets no checked state or listener, so any such state
   * lives with the caller.
   */
  @NonNull
  public final CheckBox itemFileSelectCheckbox;

  @NonNull
  public final TextView itemFileSize;

  /**
   * Reached only from bind after every lookup succeeded, which is what keeps the NonNull fields
   * honest.
   */
  private ItemSdcardFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemDirIcon,
      @NonNull TextView itemDirName, @NonNull ImageView itemFileIcon,
      @NonNull TextView itemFileName, @NonNull CheckBox itemFileSelectCheckbox,
      @NonNull TextView itemFileSize) {
    this.rootView = rootView;
    this.itemDirIcon = itemDirIcon;
    this.itemDirName = itemDirName;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileSelectCheckbox = itemFileSelectCheckbox;
    this.itemFileSize = itemFileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdcardFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdcardFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params are taken from parent; the manual addView below means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sdcard_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdcardFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id first, so a null result leaves the exception naming that view.
      // For example, a missing item_file_name is reported even when item_file_size is also
      // missing.
      id = R.id.item_dir_icon;
      ImageView itemDirIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDirIcon == null) {
        break missingId;
      }

      id = R.id.item_dir_name;
      TextView itemDirName = ViewBindings.findChildViewById(rootView, id);
      if (itemDirName == null) {
        break missingId;
      }

      id = R.id.item_file_icon;
      ImageView itemFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFileIcon == null) {
        break missingId;
      }

      id = R.id.item_file_name;
      TextView itemFileName = ViewBindings.findChildViewById(rootView, id);
      if (itemFileName == null) {
        break missingId;
      }

      id = R.id.item_file_select_checkbox;
      CheckBox itemFileSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemFileSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.item_file_size;
      TextView itemFileSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFileSize == null) {
        break missingId;
      }

      // itemDirName, itemFileName and itemFileSize are all TextViews, and the two icons are both
      // ImageViews, so a swapped argument would compile and quietly bind the wrong view.
      return new ItemSdcardFileBinding((RelativeLayout) rootView, itemDirIcon, itemDirName,
          itemFileIcon, itemFileName, itemFileSelectCheckbox, itemFileSize);
    }
    // getResourceName turns the recorded id into a name of the form package:id/item_file_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
