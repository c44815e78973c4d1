/*
 * Binds the three clickable rows of the fragment_email_setting layout to fields. inflate builds
 * the tree without attaching it and passes the root to bind. bind finds each RelativeLayout by ID,
 * in a fixed order, before any binding exists, so a caller either gets all three rows or an
 * exception naming the first one absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentEmailSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three row containers are all RelativeLayouts; bind's lookups require those exact types.
   */
  @NonNull
  public final RelativeLayout calendarSyncSettingLayout;

  @NonNull
  public final RelativeLayout emailRemindLayout;

  @NonNull
  public final RelativeLayout emailSyncBackgroundLayout;

  private FragmentEmailSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout calendarSyncSettingLayout,
      @NonNull RelativeLayout emailRemindLayout,
      @NonNull RelativeLayout emailSyncBackgroundLayout) {
    this.rootView = rootView;
    this.calendarSyncSettingLayout = calendarSyncSettingLayout;
    this.emailRemindLayout = emailRemindLayout;
    this.emailSyncBackgroundLayout = emailSyncBackgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own LinearLayout even when a
    // parent is given; the parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_email_setting, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The first lookup that returns null jumps past the return to the error path below, leaving id
    // on that view's ID.
    missingId: {
      id = R.id.calendar_sync_setting_layout;
      RelativeLayout calendarSyncSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncSettingLayout == null) {
        break missingId;
      }

      id = R.id.email_remind_layout;
      RelativeLayout emailRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailRemindLayout == null) {
        break missingId;
      }

      id = R.id.email_sync_background_layout;
      RelativeLayout emailSyncBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailSyncBackgroundLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; another root type
      // fails here with ClassCastException.
      return new FragmentEmailSettingBinding((LinearLayout) rootView, calendarSyncSettingLayout,
          emailRemindLayout, emailSyncBackgroundLayout);
    }
    // Resolves the failed ID to its full resource name so the exception message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
