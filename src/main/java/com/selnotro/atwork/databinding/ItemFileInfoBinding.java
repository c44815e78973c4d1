/*
 * Wraps an inflated item_file_info layout, giving typed fields for a file icon, name, selection
 * checkbox, size text and send date text. inflate creates the views and calls bind on the root.
 * bind looks the five children up by ID in a fixed order and returns an instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemFileInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  /**
   * A CheckBox rather than a plain view, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckBox itemFileSelectCheckbox;

  @NonNull
  public final TextView itemFileSize;

  @NonNull
  public final TextView sendDate;

  private ItemFileInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemFileIcon,
      @NonNull TextView itemFileName, @NonNull CheckBox itemFileSelectCheckbox,
      @NonNull TextView itemFileSize, @NonNull TextView sendDate) {
    this.rootView = rootView;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileSelectCheckbox = itemFileSelectCheckbox;
    this.itemFileSize = itemFileSize;
    this.sendDate = sendDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the explicit addView below controls attachment; if attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order icon, name, checkbox, size, send date, and id is updated before
      // each one. Only the first gap is reported: if both the checkbox and send_date are missing,
      // the message names item_file_select_checkbox alone.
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

      // send_date is checked last, so it is reported only when every earlier view was found.
      id = R.id.send_date;
      TextView sendDate = ViewBindings.findChildViewById(rootView, id);
      if (sendDate == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is a different
      // type.
      return new ItemFileInfoBinding((RelativeLayout) rootView, itemFileIcon, itemFileName,
          itemFileSelectCheckbox, itemFileSize, sendDate);
    }
    // id is never left unset here, since every exit from the block follows an assignment;
    // getResourceName turns it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
