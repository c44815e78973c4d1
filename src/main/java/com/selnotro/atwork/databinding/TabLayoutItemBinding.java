/*
 * Gives typed access to the tab_layout_item views: the LinearLayout root, a TextView and a nested
 * LinearLayout. inflate creates the layout and then calls bind. bind finds both children under the
 * root and builds the binding, or throws a NullPointerException naming the first ID it cannot
 * find.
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

import com.selnotro.atwork.R;

public final class TabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myAccountLogout;

  /**
   * Found by a child lookup, not taken from the root, so it is a separate view from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout tabItemLayout;

  private TabLayoutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myAccountLogout,
      @NonNull LinearLayout tabItemLayout) {
    this.rootView = rootView;
    this.myAccountLogout = myAccountLogout;
    this.tabItemLayout = tabItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root here is the layout's own root; it is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // If both IDs are missing, my_account_logout is reported, because the block is left at the
      // first failure.
      id = R.id.my_account_logout;
      TextView myAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLogout == null) {
        break missingId;
      }

      id = R.id.tab_item_layout;
      LinearLayout tabItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLayout == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a LinearLayout.
      return new TabLayoutItemBinding((LinearLayout) rootView, myAccountLogout, tabItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
