/*
 * Gives typed access to a schedule item layout whose root must be a ScheduleItem. The binding
 * holds the repeat and secret icons, a left image and the content TextView. inflate inflates the
 * layout unattached, adds it to the parent if asked, and passes the root to bind. bind finds the
 * four children by id and stores them in final fields. The first child that is missing stops the
 * lookup and causes a NullPointerException that names that id.
 */
package com.fenbenex.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenex.schedule.R;
import com.fenbenex.schedule.widget.ScheduleItem;

public final class LayoutScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ScheduleItem rootView;

  @NonNull
  public final ImageView ivCalendarRepeat;

  @NonNull
  public final ImageView ivCalendarSecret;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvContent;

  private LayoutScheduleItemBinding(@NonNull ScheduleItem rootView,
      @NonNull ImageView ivCalendarRepeat, @NonNull ImageView ivCalendarSecret,
      @NonNull ImageView ivLeft, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCalendarRepeat = ivCalendarRepeat;
    this.ivCalendarSecret = ivCalendarSecret;
    this.ivLeft = ivLeft;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScheduleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only shapes layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_schedule_item, parent, false);
    // A true flag with a null parent throws here, so callers must supply a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in a fixed order, so when several are missing the error always names
      // the first, for example the repeat icon before the content text.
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

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ScheduleItem; the four children are already known to be
      // non-null at this point.
      return new LayoutScheduleItemBinding((ScheduleItem) rootView, ivCalendarRepeat,
          ivCalendarSecret, ivLeft, tvContent);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
