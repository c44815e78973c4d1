/*
 * Binds a list-item layout rooted at a LinearLayout with three children: a plain View, an
 * ImageView and a TextView. bind finds the three children by id, then builds the instance through
 * the private constructor. Both inflate overloads end in bind, so every path performs the same
 * checks.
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

public final class ComponentPopViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a View reference; bind does not require a more specific type for line_pop_view.
   */
  @NonNull
  public final View linePopView;

  @NonNull
  public final ImageView popViewIcon;

  @NonNull
  public final TextView popViewTitle;

  private ComponentPopViewItemBinding(@NonNull LinearLayout rootView, @NonNull View linePopView,
      @NonNull ImageView popViewIcon, @NonNull TextView popViewTitle) {
    this.rootView = rootView;
    this.linePopView = linePopView;
    this.popViewIcon = popViewIcon;
    this.popViewTitle = popViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPopViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params during inflation; when attachToParent is true the root
    // is added manually, which throws if parent is null.
    View root = inflater.inflate(R.layout.component_pop_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPopViewItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The order of the three lookups decides which id the exception names; for example, with
      // pop_view_icon and pop_view_title both absent, only pop_view_icon is reported.
      id = R.id.line_pop_view;
      View linePopView = ViewBindings.findChildViewById(rootView, id);
      if (linePopView == null) {
        break missingId;
      }

      id = R.id.pop_view_icon;
      ImageView popViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (popViewIcon == null) {
        break missingId;
      }

      id = R.id.pop_view_title;
      TextView popViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (popViewTitle == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ComponentPopViewItemBinding((LinearLayout) rootView, linePopView, popViewIcon,
          popViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
