/*
 * Binds a dialog list row inflated from item_dialog_listview, exposing its single dialog_item text
 * view. The inflate overloads build the row and pass the root to bind. bind returns an instance
 * holding that view, or throws naming the id when it is missing.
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

public final class ItemDialogListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogItem;

  private ItemDialogListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogItem) {
    this.rootView = rootView;
    this.dialogItem = dialogItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root only when attachToParent is true, and it needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.item_dialog_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is a single lookup, so a break always leaves id as dialog_item for the message below.
    missingId: {
      id = R.id.dialog_item;
      TextView dialogItem = ViewBindings.findChildViewById(rootView, id);
      if (dialogItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type that getRoot returns.
      return new ItemDialogListviewBinding((LinearLayout) rootView, dialogItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
