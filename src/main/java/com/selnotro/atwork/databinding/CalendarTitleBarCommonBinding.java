/*
 * Holds direct references to the views of the calendar_title_bar_common layout: a leftmost frame,
 * a back icon, left, centre and right texts, and a bottom line. Callers either inflate the layout
 * through inflate, which always ends in bind, or pass an already inflated root to bind. bind looks
 * up every child once and builds the object only when all six exist, so no public field is ever
 * null and no later findViewById calls are needed.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class CalendarTitleBarCommonBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot so callers can place the whole bar in a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftest;

  @NonNull
  public final W6sIconicImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final TextView titleBarCommonTitle;

  @NonNull
  public final View vLineBottom;

  private CalendarTitleBarCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftest, @NonNull W6sIconicImageView titleBarCommonBack,
      @NonNull TextView titleBarCommonLeftTitle, @NonNull TextView titleBarCommonRightText,
      @NonNull TextView titleBarCommonTitle, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.flLeftest = flLeftest;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonRightText = titleBarCommonRightText;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_width and layout_height attributes,
    // so the caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent, while a non-null parent still supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.calendar_title_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTitleBarCommonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so if both fl_leftest and
      // v_line_bottom are missing, only fl_leftest is reported.
      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_text;
      TextView titleBarCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      TextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new CalendarTitleBarCommonBinding((RelativeLayout) rootView, flLeftest,
          titleBarCommonBack, titleBarCommonLeftTitle, titleBarCommonRightText, titleBarCommonTitle,
          vLineBottom);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like ":id/title_bar_common_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
