/*
 * Holds typed references to the calendar view-switch popup, which has two option rows, each with
 * an icon, a selection marker and a label. inflate builds the tree and delegates to bind. bind
 * resolves each child by id in a fixed order and either returns one immutable binding or throws,
 * naming the first absent view. The root must be a RelativeLayout, and it is exposed both through
 * getRoot and through the rlItem field.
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

public final class ComponentCalendarChangeviewPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCalendarDaySelect;

  @NonNull
  public final ImageView ivCalendarDayView;

  @NonNull
  public final ImageView ivCalendarListSelect;

  @NonNull
  public final ImageView ivCalendarListView;

  @NonNull
  public final RelativeLayout llCalendarDay;

  @NonNull
  public final RelativeLayout llCalendarList;

  /**
   * Not a child: this is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCalendarDayView;

  @NonNull
  public final TextView tvCalendarList;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private ComponentCalendarChangeviewPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCalendarDaySelect, @NonNull ImageView ivCalendarDayView,
      @NonNull ImageView ivCalendarListSelect, @NonNull ImageView ivCalendarListView,
      @NonNull RelativeLayout llCalendarDay, @NonNull RelativeLayout llCalendarList,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCalendarDayView,
      @NonNull TextView tvCalendarList) {
    this.rootView = rootView;
    this.ivCalendarDaySelect = ivCalendarDaySelect;
    this.ivCalendarDayView = ivCalendarDayView;
    this.ivCalendarListSelect = ivCalendarListSelect;
    this.ivCalendarListView = ivCalendarListView;
    this.llCalendarDay = llCalendarDay;
    this.llCalendarList = llCalendarList;
    this.rlItem = rlItem;
    this.tvCalendarDayView = tvCalendarDayView;
    this.tvCalendarList = tvCalendarList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCalendarChangeviewPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent LayoutParams; the caller must attach getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCalendarChangeviewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the binding is built over the inflated root
    // rather than over the parent. parent still supplies LayoutParams, and addView below does the
    // attaching when requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.component_calendar_changeview_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCalendarChangeviewPopBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path knows which id was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If ivCalendarDayView were absent,
      // the error would name it even if later views were also missing.
      id = R.id.ivCalendarDaySelect;
      ImageView ivCalendarDaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDaySelect == null) {
        break missingId;
      }

      id = R.id.ivCalendarDayView;
      ImageView ivCalendarDayView = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDayView == null) {
        break missingId;
      }

      id = R.id.ivCalendarListSelect;
      ImageView ivCalendarListSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarListSelect == null) {
        break missingId;
      }

      id = R.id.ivCalendarListView;
      ImageView ivCalendarListView = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarListView == null) {
        break missingId;
      }

      id = R.id.llCalendarDay;
      RelativeLayout llCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarDay == null) {
        break missingId;
      }

      id = R.id.llCalendarList;
      RelativeLayout llCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarList == null) {
        break missingId;
      }

      // The root doubles as rlItem. This cast runs only after the six lookups before it succeed,
      // so a missing child is reported before a root that is not a RelativeLayout could raise
      // ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvCalendarDayView;
      TextView tvCalendarDayView = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDayView == null) {
        break missingId;
      }

      id = R.id.tvCalendarList;
      TextView tvCalendarList = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarList == null) {
        break missingId;
      }

      return new ComponentCalendarChangeviewPopBinding((RelativeLayout) rootView,
          ivCalendarDaySelect, ivCalendarDayView, ivCalendarListSelect, ivCalendarListView,
          llCalendarDay, llCalendarList, rlItem, tvCalendarDayView, tvCalendarList);
    }
    // Reachable only by breaking out of the block; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
