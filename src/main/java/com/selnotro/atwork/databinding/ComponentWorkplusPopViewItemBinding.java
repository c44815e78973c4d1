/*
 * Binds a pop-up menu item layout: an icon image and a bold title under a LinearLayout root.
 * inflate creates the tree unattached, optionally adds it to the parent, then calls bind. bind
 * looks up pop_view_icon and then pop_view_title by id and fails on the first missing one, using
 * its resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkplusPopViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popViewIcon;

  @NonNull
  public final MediumBoldTextView popViewTitle;

  private ComponentWorkplusPopViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popViewIcon, @NonNull MediumBoldTextView popViewTitle) {
    this.rootView = rootView;
    this.popViewIcon = popViewIcon;
    this.popViewTitle = popViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkplusPopViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkplusPopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the item receive the parent's layout
    // params. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.component_workplus_pop_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkplusPopViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camel case. Lookups must keep the
      // names pop_view_icon and pop_view_title, whatever the fields are called.
      id = R.id.pop_view_icon;
      ImageView popViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (popViewIcon == null) {
        break missingId;
      }

      id = R.id.pop_view_title;
      MediumBoldTextView popViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (popViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after both
      // children were found.
      return new ComponentWorkplusPopViewItemBinding((LinearLayout) rootView, popViewIcon,
          popViewTitle);
    }
    // Example: if pop_view_title is missing, id still holds R.id.pop_view_title, and the thrown
    // message ends with id/pop_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
