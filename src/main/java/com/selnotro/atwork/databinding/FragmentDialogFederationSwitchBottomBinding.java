/*
 * Binds the federation-switch bottom-sheet layout: a RelativeLayout root holding an item-list
 * container and a close text. inflate creates the tree and delegates to bind. bind resolves the
 * two children, reuses the root as rlRoot, and throws if either child is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDialogFederationSwitchBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind resolves only this container itself. Any rows placed inside it later are not referenced
   * by the binding.
   */
  @NonNull
  public final LinearLayout llItemList;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvClose;

  private FragmentDialogFederationSwitchBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemList, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llItemList = llItemList;
    this.rlRoot = rlRoot;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFederationSwitchBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFederationSwitchBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens by hand below, so the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_federation_switch_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFederationSwitchBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // A break from this block skips construction and reports the id being checked at that moment.
    missingId: {
      id = R.id.ll_item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rlRoot and getRoot() are the same view. A root
      // that is not a RelativeLayout throws ClassCastException before tv_close is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new FragmentDialogFederationSwitchBottomBinding((RelativeLayout) rootView, llItemList,
          rlRoot, tvClose);
    }
    // Example: if ll_item_list is missing, the loop of checks stops there, and the message names
    // it even when tv_close is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
