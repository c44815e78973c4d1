/*
 * Wraps the calendar reminder popup so callers get typed access to its two action areas and four
 * text fields. inflate builds the tree and passes it to bind, which looks up each child id in
 * turn. bind returns a binding only when all of them are present; otherwise it throws with the
 * name of the first missing id. The RelativeLayout root is also published as rlItem.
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

import com.selnotro.atwork.R;

public final class ComponentCalendarNoticePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRemindType;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private ComponentCalendarNoticePopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvLocation,
      @NonNull TextView tvRemindType, @NonNull TextView tvSummary, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlDetail = rlDetail;
    this.rlItem = rlItem;
    this.tvLocation = tvLocation;
    this.tvRemindType = tvRemindType;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCalendarNoticePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree with no parent that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCalendarNoticePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its LayoutParams, but the inflater never attaches
    // it; the explicit addView keeps the returned root as the inflated view. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_calendar_notice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCalendarNoticePopBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched; after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.rlCancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlDetail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      // rlItem is the root itself, not a looked-up child. The cast succeeds only when the layout
      // root is a RelativeLayout, and it runs only after rlCancel and rlDetail are found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRemindType;
      TextView tvRemindType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindType == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ComponentCalendarNoticePopBinding((RelativeLayout) rootView, rlCancel, rlDetail,
          rlItem, tvLocation, tvRemindType, tvSummary, tvTime);
    }
    // Runs only after a break; it turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
