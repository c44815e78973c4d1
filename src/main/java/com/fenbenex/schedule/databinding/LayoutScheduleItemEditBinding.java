/*
 * Gives typed access to the editable schedule item layout rooted at a ScheduleEdit. It holds two
 * plain touch views, a RelativeLayout touch area, two icons, and TextViews for the content, start
 * time and end time. inflate inflates the layout unattached, adds it to the parent if asked, and
 * hands the root to bind. bind looks up all eight children in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id, so a layout change that drops or renames one of these ids fails here.
 */
package com.fenbenex.schedule.databinding;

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

import com.fenbenex.schedule.R;
import com.fenbenex.schedule.widget.ScheduleEdit;

public final class LayoutScheduleItemEditBinding implements ViewBinding {
  @NonNull
  private final ScheduleEdit rootView;

  /**
   * bottomTouch and topTouch are bound as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View bottomTouch;

  /**
   * The view found at edit_touch is assigned to a RelativeLayout, so any other widget class at
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout editTouch;

  @NonNull
  public final ImageView ivCalendarRepeat;

  @NonNull
  public final ImageView ivCalendarSecret;

  @NonNull
  public final View topTouch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private LayoutScheduleItemEditBinding(@NonNull ScheduleEdit rootView,
      @NonNull View bottomTouch, @NonNull RelativeLayout editTouch,
      @NonNull ImageView ivCalendarRepeat, @NonNull ImageView ivCalendarSecret,
      @NonNull View topTouch, @NonNull TextView tvContent, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bottomTouch = bottomTouch;
    this.editTouch = editTouch;
    this.ivCalendarRepeat = ivCalendarRepeat;
    this.ivCalendarSecret = ivCalendarSecret;
    this.topTouch = topTouch;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ScheduleEdit getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; any attaching happens through addView below, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.layout_schedule_item_edit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleItemEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: with both touch views missing,
      // bottom_touch is named.
      id = R.id.bottom_touch;
      View bottomTouch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTouch == null) {
        break missingId;
      }

      id = R.id.edit_touch;
      RelativeLayout editTouch = ViewBindings.findChildViewById(rootView, id);
      if (editTouch == null) {
        break missingId;
      }

      id = R.id.iv_calendar_repeat;
      ImageView ivCalendarRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRepeat == null) {
        break missingId;
      }

      id = R.id.iv_calendar_secret;
      ImageView ivCalendarSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarSecret == null) {
        break missingId;
      }

      id = R.id.top_touch;
      View topTouch = ViewBindings.findChildViewById(rootView, id);
      if (topTouch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ScheduleEdit or the cast
      // throws.
      return new LayoutScheduleItemEditBinding((ScheduleEdit) rootView, bottomTouch, editTouch,
          ivCalendarRepeat, ivCalendarSecret, topTouch, tvContent, tvEndTime, tvStartTime);
    }
    // id holds the last id assigned, which is the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
