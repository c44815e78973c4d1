/*
 * Wraps the item_org_switch_dialog layout, whose LinearLayout root holds two ImageViews and a
 * TextView exposed as final fields. Instances come only from inflate or bind, since the
 * constructor is private, and inflate always routes through bind. No field of a returned binding
 * is null, because bind throws before reaching the constructor if any view is missing.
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

public final class ItemOrgSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orgSwitchImg;

  @NonNull
  public final TextView orgSwitchItem;

  @NonNull
  public final ImageView orgSwitchLine;

  private ItemOrgSwitchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orgSwitchImg, @NonNull TextView orgSwitchItem,
      @NonNull ImageView orgSwitchLine) {
    this.rootView = rootView;
    this.orgSwitchImg = orgSwitchImg;
    this.orgSwitchItem = orgSwitchItem;
    this.orgSwitchLine = orgSwitchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately below
    // so the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_org_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgSwitchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img, item, line; the first that returns null ends the block with id
    // still naming it, and later ids are not checked.
    missingId: {
      id = R.id.org_switch_img;
      ImageView orgSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchImg == null) {
        break missingId;
      }

      id = R.id.org_switch_item;
      TextView orgSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchItem == null) {
        break missingId;
      }

      id = R.id.org_switch_line;
      ImageView orgSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemOrgSwitchDialogBinding((LinearLayout) rootView, orgSwitchImg, orgSwitchItem,
          orgSwitchLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
