/*
 * Binds an icon with an unread tip over a RelativeLayout root, exposing the root a second time as
 * rlRoot. bind finds iv_icon, casts the root, then finds v_unread_tip. The first missing id ends
 * in a NullPointerException that names it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.NewMessageView;
import com.selnotro.atwork.R;

public final class ComponetImageviewWithUnreadTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as the root returned by getRoot. It comes from a cast, not an id lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Uses com.velbevan.workplus.ui.component.NewMessageView. Despite the same simple name, this is
   * a different class from the one in the calendar-with-unread binding.
   */
  @NonNull
  public final NewMessageView vUnreadTip;

  private ComponetImageviewWithUnreadTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlRoot,
      @NonNull NewMessageView vUnreadTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.vUnreadTip = vUnreadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetImageviewWithUnreadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetImageviewWithUnreadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.componet_imageview_with_unread_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetImageviewWithUnreadTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Casting between the two lookups means a non-RelativeLayout root raises ClassCastException
      // only after iv_icon was found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.v_unread_tip;
      NewMessageView vUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTip == null) {
        break missingId;
      }

      return new ComponetImageviewWithUnreadTipBinding((RelativeLayout) rootView, ivIcon, rlRoot,
          vUnreadTip);
    }
    // Example: if v_unread_tip is missing, id still holds R.id.v_unread_tip, so the message ends
    // with id/v_unread_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
