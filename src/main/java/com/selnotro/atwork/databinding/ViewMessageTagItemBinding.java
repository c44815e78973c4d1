/*
 * Typed access to the view_message_tag_item layout: a RelativeLayout root with a TextView and a
 * W6sIconicImageView. bind resolves both children, in that order, and builds the immutable
 * binding. Both inflate overloads end in bind, so every path gets the same all-or-nothing check.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ViewMessageTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final W6sIconicImageView selectedFlag;

  private ViewMessageTagItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName,
      @NonNull W6sIconicImageView selectedFlag) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.selectedFlag = selectedFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. It receives the view on the next line
    // only when attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.view_message_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_name is looked up first, so if both children were missing the exception would name
    // item_name. id always holds the ID that failed.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selected_flag;
      // The variable's declared type drives the cast. A view with this ID of another class fails
      // with a ClassCastException rather than the missing-view error.
      W6sIconicImageView selectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlag == null) {
        break missingId;
      }

      return new ViewMessageTagItemBinding((RelativeLayout) rootView, itemName, selectedFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
