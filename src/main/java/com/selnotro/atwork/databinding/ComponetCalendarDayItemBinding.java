/*
 * Binds one calendar day cell: a dot image, the day-number text and a separate click-target view
 * under a RelativeLayout root. inflate produces the tree and bind checks ivDotDay, tvDay and
 * viewClick in that order. It builds the holder only when all three exist and otherwise throws
 * with the first missing id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponetCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDotDay;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View viewClick;

  private ComponetCalendarDayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDotDay, @NonNull TextView tvDay, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivDotDay = ivDotDay;
    this.tvDay = tvDay;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view joins the parent solely through the
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.componet_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetCalendarDayItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a lookup breaks out, the exception reports that
    // view and none after it.
    missingId: {
      id = R.id.ivDotDay;
      ImageView ivDotDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDotDay == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new ComponetCalendarDayItemBinding((RelativeLayout) rootView, ivDotDay, tvDay,
          viewClick);
    }
    // Example: a cell layout without viewClick leaves id at R.id.viewClick, and the message ends
    // with id/viewClick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
