/*
 * Binds the views of the fragment_email_background_sync_setting layout to typed fields. Both
 * inflate methods build the view tree and hand its root to bind. bind looks up five required child
 * views by ID in a fixed order, then either returns a binding holding them or throws, naming the
 * first view it could not find. After construction the binding never changes, so callers read the
 * public fields directly and use getRoot for the top LinearLayout.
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

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

public final class FragmentEmailBackgroundSyncSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and reached through getRoot, which narrows the
   * interface's return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final WorkplusSwitchCompat emailSyncSettingSwitchBtn;

  @NonNull
  public final ImageView iconArrowDark;

  @NonNull
  public final ImageView lineNotice;

  @NonNull
  public final RelativeLayout syncTimePicker;

  /**
   * Private, so instances come only from bind, which passes an argument only after finding it
   * non-null.
   */
  private FragmentEmailBackgroundSyncSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayTv, @NonNull WorkplusSwitchCompat emailSyncSettingSwitchBtn,
      @NonNull ImageView iconArrowDark, @NonNull ImageView lineNotice,
      @NonNull RelativeLayout syncTimePicker) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.emailSyncSettingSwitchBtn = emailSyncSettingSwitchBtn;
    this.iconArrowDark = iconArrowDark;
    this.lineNotice = lineNotice;
    this.syncTimePicker = syncTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's top-level layout_ attributes are not turned into
   * layout parameters and the view is attached nowhere.
   */
  @NonNull
  public static FragmentEmailBackgroundSyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBackgroundSyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own top view.
    // Inflating with true would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_email_background_sync_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; with
    // false it only supplies layout parameters and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBackgroundSyncSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null leaves this block, so later views are
    // not checked; reaching the return means all five were found.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.email_sync_setting_switch_btn;
      WorkplusSwitchCompat emailSyncSettingSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailSyncSettingSwitchBtn == null) {
        break missingId;
      }

      id = R.id.icon_arrow_dark;
      ImageView iconArrowDark = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowDark == null) {
        break missingId;
      }

      id = R.id.line_notice;
      ImageView lineNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineNotice == null) {
        break missingId;
      }

      id = R.id.sync_time_picker;
      RelativeLayout syncTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (syncTimePicker == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEmailBackgroundSyncSettingBinding((LinearLayout) rootView, dayTv,
          emailSyncSettingSwitchBtn, iconArrowDark, lineNotice, syncTimePicker);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
