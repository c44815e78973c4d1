/*
 * Binds a ConstraintLayout-rooted screen holding a RecyclerView, a LinearLayout, a RelativeLayout,
 * a switch and a nested title-bar binding. inflate builds the tree from
 * R.layout.fragment_recent_update_app and hands it to bind. bind resolves each child once in a
 * fixed order and throws on the first absent id. Callers get typed, non-null references that do
 * not change after construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentRecentUpdateAppBinding implements ViewBinding {
  /**
   * getRoot declares ConstraintLayout, narrowing ViewBinding's View return type, so callers can
   * use layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final TitleBarCommonBinding tbRecentUpdateApp;

  @NonNull
  public final LinearLayout vNoData;

  @NonNull
  public final RelativeLayout vWifiUpdate;

  @NonNull
  public final WorkplusSwitchCompat wscWifiDownload;

  private FragmentRecentUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvApps, @NonNull TitleBarCommonBinding tbRecentUpdateApp,
      @NonNull LinearLayout vNoData, @NonNull RelativeLayout vWifiUpdate,
      @NonNull WorkplusSwitchCompat wscWifiDownload) {
    this.rootView = rootView;
    this.rvApps = rvApps;
    this.tbRecentUpdateApp = tbRecentUpdateApp;
    this.vNoData = vNoData;
    this.vWifiUpdate = vWifiUpdate;
    this.wscWifiDownload = wscWifiDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without container layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_recent_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentUpdateAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.rvApps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tb_recent_update_app;
      // The title bar is fetched as a plain View, so any view class passes the null check.
      // TitleBarCommonBinding.bind then builds the nested binding from it on the next line.
      View tbRecentUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (tbRecentUpdateApp == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbRecentUpdateApp = TitleBarCommonBinding.bind(tbRecentUpdateApp);

      id = R.id.vNoData;
      // The generic lookup takes its type from the variable, so a non-LinearLayout under vNoData
      // throws ClassCastException rather than reaching the missing-view message.
      LinearLayout vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }

      id = R.id.vWifiUpdate;
      RelativeLayout vWifiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vWifiUpdate == null) {
        break missingId;
      }

      id = R.id.wscWifiDownload;
      WorkplusSwitchCompat wscWifiDownload = ViewBindings.findChildViewById(rootView, id);
      if (wscWifiDownload == null) {
        break missingId;
      }

      // The root cast runs only once every lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentRecentUpdateAppBinding((ConstraintLayout) rootView, rvApps,
          binding_tbRecentUpdateApp, vNoData, vWifiUpdate, wscWifiDownload);
    }
    // id still holds the failed lookup's value. For example, if rvApps, the title bar and vNoData
    // are found but vWifiUpdate is not, the message ends in id/vWifiUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
