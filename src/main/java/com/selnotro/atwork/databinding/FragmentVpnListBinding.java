/*
 * Binds the fragment_vpn_list layout, a LinearLayout root with a list, an empty-state text and an
 * included title bar, to typed fields. inflate creates the tree and bind resolves each child once
 * by id. The holder is built only when all three are found; otherwise the first missing id is
 * reported in an exception.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentVpnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVpnList;

  /**
   * Both the list and this text are required by bind, whichever one the screen shows.
   */
  @NonNull
  public final TextView tvNoVpnList;

  @NonNull
  public final TitleBarCommonBinding vTitle;

  private FragmentVpnListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVpnList,
      @NonNull TextView tvNoVpnList, @NonNull TitleBarCommonBinding vTitle) {
    this.rootView = rootView;
    this.rvVpnList = rvVpnList;
    this.tvNoVpnList = tvNoVpnList;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because attaching happens in addView
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_vpn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each id is assigned before its search, so a break reports exactly the view that was absent.
    // For example, a missing tv_no_vpn_list is named even though rv_vpn_list was found.
    missingId: {
      id = R.id.rv_vpn_list;
      RecyclerView rvVpnList = ViewBindings.findChildViewById(rootView, id);
      if (rvVpnList == null) {
        break missingId;
      }

      id = R.id.tv_no_vpn_list;
      TextView tvNoVpnList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVpnList == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      // Wraps the included title bar, so callers reach its children through vTitle instead of the
      // raw View.
      TitleBarCommonBinding binding_vTitle = TitleBarCommonBinding.bind(vTitle);

      return new FragmentVpnListBinding((LinearLayout) rootView, rvVpnList, tvNoVpnList,
          binding_vTitle);
    }
    // Only a break reaches here; the resource name identifies which of the three required views
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
