/*
 * Binds the map_apps_popupview layout and exposes its LinearLayout root, a ListView, a cancel text
 * view and an inner LinearLayout. inflate builds the tree and always finishes in bind. bind
 * resolves the three children in order and throws on the first one it cannot find, so a returned
 * binding never has a null field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class MapAppsPopupviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMapApps;

  @NonNull
  public final TextView popupCancel;

  @NonNull
  public final LinearLayout webItemContent;

  private MapAppsPopupviewBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMapApps,
      @NonNull TextView popupCancel, @NonNull LinearLayout webItemContent) {
    this.rootView = rootView;
    this.lvMapApps = lvMapApps;
    this.popupCancel = popupCancel;
    this.webItemContent = webItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAppsPopupviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAppsPopupviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment
    // happens separately so that bind receives the popup root, not the parent.
    View root = inflater.inflate(R.layout.map_apps_popupview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAppsPopupviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lv_map_apps;
      ListView lvMapApps = ViewBindings.findChildViewById(rootView, id);
      if (lvMapApps == null) {
        break missingId;
      }

      id = R.id.popup_cancel;
      TextView popupCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupCancel == null) {
        break missingId;
      }

      id = R.id.web_item_content;
      LinearLayout webItemContent = ViewBindings.findChildViewById(rootView, id);
      if (webItemContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast then requires the layout root to be
      // a LinearLayout, or ClassCastException is thrown.
      return new MapAppsPopupviewBinding((LinearLayout) rootView, lvMapApps, popupCancel,
          webItemContent);
    }
    // The message carries the resource name of the entry still held in id. For example, a missing
    // popup_cancel is reported even though lv_map_apps was found, and web_item_content is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
