/*
 * Turns the schedule-invite pin layout into typed fields. Either inflate method builds the view
 * tree from R.layout.view_pin_referenced_schedule_invite_chat and passes its root to bind. bind
 * finds the five required children by ID and gives them to the private constructor. Callers then
 * read the public final fields, and getRoot returns the top RelativeLayout; nothing is reassigned
 * after construction.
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

public final class ViewPinReferencedScheduleInviteChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeftShareContentSchedule;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument reaching it is
   * null.
   */
  private ViewPinReferencedScheduleInviteChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareContentSchedule, @NonNull TextView tvLocation,
      @NonNull TextView tvPlayer, @NonNull TextView tvSummary, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatLeftShareContentSchedule = chatLeftShareContentSchedule;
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
  public static ViewPinReferencedScheduleInviteChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedScheduleInviteChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_pin_referenced_schedule_invite_chat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call, so a
      // parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedScheduleInviteChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent only the first one
      // checked is reported.
      id = R.id.chat_left_share_content_schedule;
      LinearLayout chatLeftShareContentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentSchedule == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed the root of some other layout.
      return new ViewPinReferencedScheduleInviteChatBinding((RelativeLayout) rootView,
          chatLeftShareContentSchedule, tvLocation, tvPlayer, tvSummary, tvTime);
    }
    // id still holds the ID whose lookup failed; if only tvPlayer is absent, the earlier checks
    // pass and the message names it in the form package:id/tvPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
