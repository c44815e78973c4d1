/*
 * Binds the volume settings layout. inflate builds the tree from the layout resource, and bind
 * finds the three switches (sharing, read-only and watermark) plus the delete-volume text under a
 * LinearLayout root. All of them are kept in one object with final fields, so callers reach each
 * control directly after a single bind.
 */
package com.prirator.databinding;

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
import com.prirator.R;

public final class FragmentVolumeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkplusSwitchCompat switchDocAllowShare;

  @NonNull
  public final WorkplusSwitchCompat switchDocReadOnly;

  @NonNull
  public final WorkplusSwitchCompat switchDocWatermark;

  @NonNull
  public final TextView tvDeleteVolume;

  private FragmentVolumeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull WorkplusSwitchCompat switchDocAllowShare,
      @NonNull WorkplusSwitchCompat switchDocReadOnly,
      @NonNull WorkplusSwitchCompat switchDocWatermark, @NonNull TextView tvDeleteVolume) {
    this.rootView = rootView;
    this.switchDocAllowShare = switchDocAllowShare;
    this.switchDocReadOnly = switchDocReadOnly;
    this.switchDocWatermark = switchDocWatermark;
    this.tvDeleteVolume = tvDeleteVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only shapes the root's layout parameters. The root is
    // added below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.switch_doc_allow_share;
      // findChildViewById returns whatever type the variable asks for. A view with this id but of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // error.
      WorkplusSwitchCompat switchDocAllowShare = ViewBindings.findChildViewById(rootView, id);
      if (switchDocAllowShare == null) {
        break missingId;
      }

      id = R.id.switch_doc_read_only;
      WorkplusSwitchCompat switchDocReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchDocReadOnly == null) {
        break missingId;
      }

      id = R.id.switch_doc_watermark;
      WorkplusSwitchCompat switchDocWatermark = ViewBindings.findChildViewById(rootView, id);
      if (switchDocWatermark == null) {
        break missingId;
      }

      id = R.id.tv_delete_volume;
      TextView tvDeleteVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteVolume == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast then throws if the layout root
      // is not a LinearLayout.
      return new FragmentVolumeSettingBinding((LinearLayout) rootView, switchDocAllowShare,
          switchDocReadOnly, switchDocWatermark, tvDeleteVolume);
    }
    // The lookup order (share, read-only, watermark, then delete text) decides which id is named
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
