/*
 * Binds a shared-location view, giving typed references to a map image, two address text fields
 * and the content container. Callers inflate the layout or hand an existing root to bind. bind
 * resolves the four children in order and constructs the binding only when none is missing, so the
 * public fields are never null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewPinShareLocationChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mapviewChatLeft;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPoi;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ViewPinShareLocationChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mapviewChatLeft, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPoi, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.mapviewChatLeft = mapviewChatLeft;
    this.tvAddressName = tvAddressName;
    this.tvAddressPoi = tvAddressPoi;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinShareLocationChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only informs layout parameters during inflation. Attaching happens
   * afterwards through addView, and a null parent with attachToParent true throws there.
   */
  @NonNull
  public static ViewPinShareLocationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_share_location_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinShareLocationChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The result is assigned to an ImageView, so a view with this id of another type would throw
      // ClassCastException here instead of breaking to the error below.
      id = R.id.mapview_chat_left;
      ImageView mapviewChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (mapviewChatLeft == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_poi;
      TextView tvAddressPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPoi == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new ViewPinShareLocationChatBinding((RelativeLayout) rootView, mapviewChatLeft,
          tvAddressName, tvAddressPoi, viewContent);
    }
    // Reached only after a break; the message carries the full resource name of the first absent
    // view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
