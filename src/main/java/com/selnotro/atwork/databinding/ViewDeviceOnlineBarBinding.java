/*
 * Gives typed access to the device-online bar layout: its content text, its image and its
 * more-options image. The inflate overloads create the layout and pass its root to bind. bind
 * looks up the three children by id in a fixed order, and only a complete set yields an instance.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewDeviceOnlineBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pcOnlineContent;

  @NonNull
  public final ImageView pcOnlineImg;

  @NonNull
  public final ImageView pcPopupMore;

  private ViewDeviceOnlineBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pcOnlineContent, @NonNull ImageView pcOnlineImg,
      @NonNull ImageView pcPopupMore) {
    this.rootView = rootView;
    this.pcOnlineContent = pcOnlineContent;
    this.pcOnlineImg = pcOnlineImg;
    this.pcPopupMore = pcPopupMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceOnlineBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceOnlineBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the bar's own
    // root for bind. The parent still supplies layout params, and a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_device_online_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceOnlineBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pc_online_content;
      TextView pcOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (pcOnlineContent == null) {
        break missingId;
      }

      id = R.id.pc_online_img;
      ImageView pcOnlineImg = ViewBindings.findChildViewById(rootView, id);
      if (pcOnlineImg == null) {
        break missingId;
      }

      id = R.id.pc_popup_more;
      ImageView pcPopupMore = ViewBindings.findChildViewById(rootView, id);
      if (pcPopupMore == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ViewDeviceOnlineBarBinding((LinearLayout) rootView, pcOnlineContent, pcOnlineImg,
          pcPopupMore);
    }
    // If, say, pc_online_img is missing, id was last set to it before the break, so it is the name
    // reported and pc_popup_more is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
