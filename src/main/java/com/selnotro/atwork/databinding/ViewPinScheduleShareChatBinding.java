/*
 * Binds a schedule-share view so callers get its content container and the four text fields
 * tvLocation, tvPlayer, tvSummary and tvTime as typed, non-null references. Both inflate methods
 * end in bind, which finds each child by id in turn. It builds an instance only when all five
 * exist, and otherwise throws an exception naming the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewPinScheduleShareChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareContentSchedule;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all five references already checked for null.
   */
  private ViewPinScheduleShareChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareContentSchedule, @NonNull TextView tvLocation,
      @NonNull TextView tvPlayer, @NonNull TextView tvSummary, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.shareContentSchedule = shareContentSchedule;
    this.tvLocation = tvLocation;
    this.tvPlayer = tvPlayer;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinScheduleShareChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to the parent afterwards only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ViewPinScheduleShareChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_schedule_share_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinScheduleShareChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The ids here mix snake case and camel case, such as share_content_schedule and tvLocation;
      // each must match the layout exactly for its lookup to succeed.
      id = R.id.share_content_schedule;
      LinearLayout shareContentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (shareContentSchedule == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewPinScheduleShareChatBinding((RelativeLayout) rootView, shareContentSchedule,
          tvLocation, tvPlayer, tvSummary, tvTime);
    }
    // id still holds the failed lookup, so if tvPlayer and tvTime were both absent the message
    // names tvPlayer, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
