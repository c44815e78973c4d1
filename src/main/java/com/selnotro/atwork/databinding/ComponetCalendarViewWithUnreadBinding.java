/*
 * Binds a calendar icon with unread indicators under a LinearLayout root: a dot FrameLayout, a dot
 * image, a calendar image and text, and a NewMessageView tip. The two inflate overloads feed bind.
 * bind looks up fl_dot, ivUnreadCalendar, iv_unread_dot, tvUnreadCalendar and v_unread_tip in that
 * order and throws on the first one that is absent. Those resource names mix camel case and
 * underscores, so each lookup must match the layout's exact spelling.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.NewMessageView;

public final class ComponetCalendarViewWithUnreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDot;

  @NonNull
  public final ImageView ivUnreadCalendar;

  @NonNull
  public final ImageView ivUnreadDot;

  @NonNull
  public final TextView tvUnreadCalendar;

  /**
   * The type is NewMessageView from com.selnotro.atwork.component, not the class with the same
   * simple name in com.velbevan.workplus.ui.component used by the unread-tip binding. Changing
   * the import changes the field's type.
   */
  @NonNull
  public final NewMessageView vUnreadTip;

  private ComponetCalendarViewWithUnreadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDot, @NonNull ImageView ivUnreadCalendar,
      @NonNull ImageView ivUnreadDot, @NonNull TextView tvUnreadCalendar,
      @NonNull NewMessageView vUnreadTip) {
    this.rootView = rootView;
    this.flDot = flDot;
    this.ivUnreadCalendar = ivUnreadCalendar;
    this.ivUnreadDot = ivUnreadDot;
    this.tvUnreadCalendar = tvUnreadCalendar;
    this.vUnreadTip = vUnreadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetCalendarViewWithUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetCalendarViewWithUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.componet_calendar_view_with_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetCalendarViewWithUnreadBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. For example, with both iv_unread_dot and
    // v_unread_tip absent, the break happens at iv_unread_dot.
    missingId: {
      id = R.id.fl_dot;
      FrameLayout flDot = ViewBindings.findChildViewById(rootView, id);
      if (flDot == null) {
        break missingId;
      }

      id = R.id.ivUnreadCalendar;
      ImageView ivUnreadCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadCalendar == null) {
        break missingId;
      }

      id = R.id.iv_unread_dot;
      ImageView ivUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadDot == null) {
        break missingId;
      }

      id = R.id.tvUnreadCalendar;
      TextView tvUnreadCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCalendar == null) {
        break missingId;
      }

      id = R.id.v_unread_tip;
      NewMessageView vUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. Any other root
      // type throws ClassCastException here.
      return new ComponetCalendarViewWithUnreadBinding((LinearLayout) rootView, flDot, ivUnreadCalendar, ivUnreadDot, tvUnreadCalendar, vUnreadTip);
    }
    // Example: with v_unread_tip missing, id holds R.id.v_unread_tip, and the message ends with
    // id/v_unread_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
