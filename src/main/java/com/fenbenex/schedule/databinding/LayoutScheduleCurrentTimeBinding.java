/*
 * Gives typed access to the current-time layout, whose root must be a ScheduleCurrentTime, and to
 * its TextView with id tv_current_time. Both inflate overloads inflate the layout unattached, add
 * it to the parent if asked, then pass the root to bind. bind finds the child by id and builds the
 * holder. If the child is missing, bind throws a NullPointerException whose message gives the
 * resource name.
 */
package com.fenbenex.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenex.schedule.R;
import com.fenbenex.schedule.widget.ScheduleCurrentTime;

public final class LayoutScheduleCurrentTimeBinding implements ViewBinding {
  @NonNull
  private final ScheduleCurrentTime rootView;

  @NonNull
  public final TextView tvCurrentTime;

  private LayoutScheduleCurrentTimeBinding(@NonNull ScheduleCurrentTime rootView,
      @NonNull TextView tvCurrentTime) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public ScheduleCurrentTime getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleCurrentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleCurrentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only for layout params, so the addView below is
    // the one place the root is attached and it is added once.
    View root = inflater.inflate(R.layout.layout_schedule_current_time, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleCurrentTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // The root is cast, so bind accepts only a ScheduleCurrentTime or a subclass; any other root
      // throws ClassCastException.
      return new LayoutScheduleCurrentTimeBinding((ScheduleCurrentTime) rootView, tvCurrentTime);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
