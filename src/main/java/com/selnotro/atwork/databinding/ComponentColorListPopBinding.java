/*
 * Binds a pop-up list layout to typed fields: an app-name row and label, a RecyclerView, a
 * placeholder status-bar view and a nested title bar. inflate builds
 * R.layout.component_color_list_pop and passes the root to bind. bind resolves the children in a
 * fixed order and throws on the first one missing. The title bar is not exposed as a raw view but
 * wrapped in its own CalendarTitleBarCommonBinding, so its inner views are checked and reached
 * through that object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentColorListPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAppName;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final View vFakeStatusbar;

  /**
   * Holds the binding of an included title bar, not the view itself; its root is the view found
   * under v_title_bar_common.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  private ComponentColorListPopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAppName, @NonNull RecyclerView rlList, @NonNull TextView tvAppName,
      @NonNull View vFakeStatusbar, @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rlAppName = rlAppName;
    this.rlList = rlList;
    this.tvAppName = tvAppName;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentColorListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentColorListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.component_color_list_pop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentColorListPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlAppName;
      RelativeLayout rlAppName = ViewBindings.findChildViewById(rootView, id);
      if (rlAppName == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Resource ids here use snake case while the field is camel case, so the id name in an error
      // message differs from the field name.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // Looked up as a plain View first, so its absence is reported with this id before the nested
      // binding runs.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // The nested bind does its own required-view checks and throws its own error naming the
      // missing id inside the title bar; nothing here catches it.
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ComponentColorListPopBinding((LinearLayout) rootView, rlAppName, rlList, tvAppName,
          vFakeStatusbar, binding_vTitleBarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
