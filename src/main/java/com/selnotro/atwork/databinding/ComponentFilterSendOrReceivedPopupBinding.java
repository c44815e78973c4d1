/*
 * Gives typed access to the component_filter_send_or_received_popup layout: a LinearLayout root
 * holding three RelativeLayouts and three TextViews. Callers inflate it, optionally attaching it
 * to a parent, or bind an existing view. bind looks up the six children in a fixed order and fails
 * at the first absent id. The root is reachable both through getRoot and through viewLayout, which
 * refer to the same object, so changes made through one show through the other.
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

public final class ComponentFilterSendOrReceivedPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAllItem;

  @NonNull
  public final RelativeLayout rlReceiveItem;

  @NonNull
  public final RelativeLayout rlSendItem;

  @NonNull
  public final TextView tvAllItem;

  @NonNull
  public final TextView tvReceiveItem;

  @NonNull
  public final TextView tvSendItem;

  /**
   * Not looked up by id: bind assigns the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private; bind calls it only after every lookup has returned a view, so none of the fields can
   * be null.
   */
  private ComponentFilterSendOrReceivedPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAllItem, @NonNull RelativeLayout rlReceiveItem,
      @NonNull RelativeLayout rlSendItem, @NonNull TextView tvAllItem,
      @NonNull TextView tvReceiveItem, @NonNull TextView tvSendItem,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.rlAllItem = rlAllItem;
    this.rlReceiveItem = rlReceiveItem;
    this.rlSendItem = rlSendItem;
    this.tvAllItem = tvAllItem;
    this.tvReceiveItem = tvReceiveItem;
    this.tvSendItem = tvSendItem;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFilterSendOrReceivedPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterSendOrReceivedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent only provides layout parameters.
    // When attachToParent is true, addView attaches the view afterwards, and a null parent throws
    // there.
    View root = inflater.inflate(R.layout.component_filter_send_or_received_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilterSendOrReceivedPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both rl_all_item
      // and tv_send_item absent, the message names rl_all_item, because the first break leaves the
      // block.
      id = R.id.rl_all_item;
      RelativeLayout rlAllItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAllItem == null) {
        break missingId;
      }

      id = R.id.rl_receive_item;
      RelativeLayout rlReceiveItem = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveItem == null) {
        break missingId;
      }

      id = R.id.rl_send_item;
      RelativeLayout rlSendItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSendItem == null) {
        break missingId;
      }

      id = R.id.tv_all_item;
      TextView tvAllItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAllItem == null) {
        break missingId;
      }

      id = R.id.tv_receive_item;
      TextView tvReceiveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveItem == null) {
        break missingId;
      }

      id = R.id.tv_send_item;
      TextView tvSendItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSendItem == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Otherwise a
      // ClassCastException is thrown, even after all six lookups succeed.
      LinearLayout viewLayout = (LinearLayout) rootView;

      return new ComponentFilterSendOrReceivedPopupBinding((LinearLayout) rootView, rlAllItem,
          rlReceiveItem, rlSendItem, tvAllItem, tvReceiveItem, tvSendItem, viewLayout);
    }
    // id holds the resource id of the view that was not found; getResourceName turns it into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
