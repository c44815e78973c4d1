/*
 * Wraps the fragment_login_device_no_mobile_warn layout, whose root is a ScrollView, with three
 * text views and a nested title bar binding. As in the other bindings in this package, inflate
 * produces the root and bind checks each required id before it builds the instance. Unlike those,
 * getRoot returns a ScrollView, so the constructor and the cast in bind both rely on that root
 * type.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentLoginDeviceNoMobileWarnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvWarnTip;

  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentLoginDeviceNoMobileWarnBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvWarnTip,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvWarnTip = tvWarnTip;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDeviceNoMobileWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDeviceNoMobileWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the ScrollView root itself, which is what bind
    // expects; a true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_login_device_no_mobile_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDeviceNoMobileWarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order tvTip1, tvTip2, tvWarnTip, vTitleBar; only the first missing one is
      // reported.
      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvWarnTip;
      TextView tvWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTip == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Nested binding for the included title bar, created once its root view has been found.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The cast fails with a ClassCastException if the root passed to bind is not a ScrollView.
      return new FragmentLoginDeviceNoMobileWarnBinding((ScrollView) rootView, tvTip1, tvTip2,
          tvWarnTip, binding_vTitleBar);
    }
    // For example, a layout without tvWarnTip leaves id at R.id.tvWarnTip, so the message ends
    // with a name of the form package:id/tvWarnTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
