/*
 * Binds the item_view_webhook_select_icon layout, a RelativeLayout holding two ImageViews, to
 * typed fields. Inflation always goes through bind, which looks up bg_select and then iv_avatar. A
 * missing view fails with a NullPointerException naming the first one absent.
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

import com.selnotro.atwork.R;

public final class ItemViewWebhookSelectIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgSelect;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemViewWebhookSelectIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgSelect, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.bgSelect = bgSelect;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWebhookSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWebhookSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind runs on the new root. The caller's attach request is met by
    // addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_view_webhook_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWebhookSelectIconBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure path reports exactly the view that was not
    // found. If both views are missing, only bg_select is named.
    missingId: {
      id = R.id.bg_select;
      ImageView bgSelect = ViewBindings.findChildViewById(rootView, id);
      if (bgSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemViewWebhookSelectIconBinding((RelativeLayout) rootView, bgSelect, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
