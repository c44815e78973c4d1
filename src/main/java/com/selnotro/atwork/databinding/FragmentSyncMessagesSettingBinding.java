/*
 * Binds R.layout.fragment_sync_messages_setting: a LinearLayout root with three image views, a
 * LinearLayout row, a RelativeLayout row, three text views and an included common title bar.
 * inflate creates the layout unattached, adds it to parent on request, and hands it to bind. bind
 * searches rootView's descendants for the nine ids in a fixed order and wraps the included title
 * bar's root in its own binding. It throws a NullPointerException naming the first id not found.
 * The private constructor means every instance holds all nine references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentSyncMessagesSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFetchAllMsgsSinceLogOut;

  @NonNull
  public final ImageView ivOnlyFetchRecentMsgs;

  @NonNull
  public final LinearLayout llFetchAllMsgsSinceLogOut;

  @NonNull
  public final RelativeLayout rlOnlyFetchRecentMsgs;

  @NonNull
  public final TextView tvFetchAllMsgsSinceLogOut;

  @NonNull
  public final TextView tvFetchDuration;

  @NonNull
  public final TextView tvOnlyFetchRecentMsgs;

  /**
   * Binding of the included title bar, built from the view with id v_layout_message_history.
   */
  @NonNull
  public final TitleBarCommonBinding vLayoutMessageHistory;

  private FragmentSyncMessagesSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivFetchAllMsgsSinceLogOut,
      @NonNull ImageView ivOnlyFetchRecentMsgs, @NonNull LinearLayout llFetchAllMsgsSinceLogOut,
      @NonNull RelativeLayout rlOnlyFetchRecentMsgs, @NonNull TextView tvFetchAllMsgsSinceLogOut,
      @NonNull TextView tvFetchDuration, @NonNull TextView tvOnlyFetchRecentMsgs,
      @NonNull TitleBarCommonBinding vLayoutMessageHistory) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFetchAllMsgsSinceLogOut = ivFetchAllMsgsSinceLogOut;
    this.ivOnlyFetchRecentMsgs = ivOnlyFetchRecentMsgs;
    this.llFetchAllMsgsSinceLogOut = llFetchAllMsgsSinceLogOut;
    this.rlOnlyFetchRecentMsgs = rlOnlyFetchRecentMsgs;
    this.tvFetchAllMsgsSinceLogOut = tvFetchAllMsgsSinceLogOut;
    this.tvFetchDuration = tvFetchDuration;
    this.tvOnlyFetchRecentMsgs = tvOnlyFetchRecentMsgs;
    this.vLayoutMessageHistory = vLayoutMessageHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncMessagesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncMessagesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the root and not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sync_messages_setting, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncMessagesSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // First of nine lookups; the order matters only for which id the error reports when several
      // are absent.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_fetch_all_msgs_since_log_out;
      ImageView ivFetchAllMsgsSinceLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivFetchAllMsgsSinceLogOut == null) {
        break missingId;
      }

      id = R.id.iv_only_fetch_recent_msgs;
      ImageView ivOnlyFetchRecentMsgs = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyFetchRecentMsgs == null) {
        break missingId;
      }

      id = R.id.ll_fetch_all_msgs_since_log_out;
      // findChildViewById is generic, so its result is cast to the declared type here; a view of
      // another class under this id raises ClassCastException at this assignment.
      LinearLayout llFetchAllMsgsSinceLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llFetchAllMsgsSinceLogOut == null) {
        break missingId;
      }

      id = R.id.rl_only_fetch_recent_msgs;
      RelativeLayout rlOnlyFetchRecentMsgs = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlyFetchRecentMsgs == null) {
        break missingId;
      }

      id = R.id.tv_fetch_all_msgs_since_log_out;
      TextView tvFetchAllMsgsSinceLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchAllMsgsSinceLogOut == null) {
        break missingId;
      }

      id = R.id.tv_fetch_duration;
      TextView tvFetchDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchDuration == null) {
        break missingId;
      }

      id = R.id.tv_only_fetch_recent_msgs;
      TextView tvOnlyFetchRecentMsgs = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyFetchRecentMsgs == null) {
        break missingId;
      }

      id = R.id.v_layout_message_history;
      // Checked as a plain View first, so a missing include reports v_layout_message_history.
      View vLayoutMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutMessageHistory == null) {
        break missingId;
      }
      // Built only after every earlier lookup has succeeded.
      TitleBarCommonBinding binding_vLayoutMessageHistory = TitleBarCommonBinding.bind(vLayoutMessageHistory);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSyncMessagesSettingBinding((LinearLayout) rootView, ivArrow,
          ivFetchAllMsgsSinceLogOut, ivOnlyFetchRecentMsgs, llFetchAllMsgsSinceLogOut,
          rlOnlyFetchRecentMsgs, tvFetchAllMsgsSinceLogOut, tvFetchDuration, tvOnlyFetchRecentMsgs,
          binding_vLayoutMessageHistory);
    }
    // Example: if only tv_fetch_duration is absent, the first six lookups succeed, id is
    // R.id.tv_fetch_duration, and the message ends with package:id/tv_fetch_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
