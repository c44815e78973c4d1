/*
 * Binds fragment_dropbox_rw_setting to typed references. inflate creates the tree, optionally
 * attaches it, and delegates to bind. bind resolves two WorkplusSwitchCompat switches, a tip
 * TextView and a nested LinearLayout below the root. Lookups run in the order written and stop at
 * the first absent id, which becomes a NullPointerException naming that resource. A successful
 * bind yields an immutable holder: callers reach the views through its public fields and the root
 * through getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

public final class FragmentDropboxRwSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkplusSwitchCompat readOnlySwitcher;

  @NonNull
  public final TextView tvReadOnlySettingTip;

  @NonNull
  public final LinearLayout watermarkSettingsLayout;

  @NonNull
  public final WorkplusSwitchCompat watermarkSwitcher;

  private FragmentDropboxRwSettingBinding(@NonNull LinearLayout rootView,
      @NonNull WorkplusSwitchCompat readOnlySwitcher, @NonNull TextView tvReadOnlySettingTip,
      @NonNull LinearLayout watermarkSettingsLayout,
      @NonNull WorkplusSwitchCompat watermarkSwitcher) {
    this.rootView = rootView;
    this.readOnlySwitcher = readOnlySwitcher;
    this.tvReadOnlySettingTip = tvReadOnlySettingTip;
    this.watermarkSettingsLayout = watermarkSettingsLayout;
    this.watermarkSwitcher = watermarkSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropboxRwSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropboxRwSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent. Attachment
    // is done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dropbox_rw_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropboxRwSettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.read_only_switcher;
      WorkplusSwitchCompat readOnlySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (readOnlySwitcher == null) {
        break missingId;
      }

      id = R.id.tv_read_only_setting_tip;
      TextView tvReadOnlySettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOnlySettingTip == null) {
        break missingId;
      }

      // This LinearLayout is looked up by its own id below the root. It is a separate view from
      // the root LinearLayout.
      id = R.id.watermark_settings_layout;
      LinearLayout watermarkSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSettingsLayout == null) {
        break missingId;
      }

      id = R.id.watermark_switcher;
      WorkplusSwitchCompat watermarkSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitcher == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentDropboxRwSettingBinding((LinearLayout) rootView, readOnlySwitcher,
          tvReadOnlySettingTip, watermarkSettingsLayout, watermarkSwitcher);
    }
    // id holds the last id assigned before the break. If both switches are found but
    // tv_read_only_setting_tip is not, the message names that tip's resource, and
    // watermark_settings_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
