/*
 * Inflates or wraps the multipart_share_location layout and exposes its RelativeLayout root with a
 * TextView, an ImageView, a MediumBoldTextView and a LinearLayout. Callers use either inflate
 * overload, both ending in bind, or call bind on an already inflated view. bind succeeds only if
 * all four ids are found beneath the root and throws a NullPointerException naming the first
 * missing one otherwise.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class MultipartShareLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView favoriteLocationAddr;

  @NonNull
  public final ImageView favoriteLocationImg;

  @NonNull
  public final MediumBoldTextView favoriteLocationTitle;

  @NonNull
  public final LinearLayout shareLocLayout;

  /**
   * Stores references only; every null check has already been done in bind before this runs.
   */
  private MultipartShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favoriteLocationAddr, @NonNull ImageView favoriteLocationImg,
      @NonNull MediumBoldTextView favoriteLocationTitle, @NonNull LinearLayout shareLocLayout) {
    this.rootView = rootView;
    this.favoriteLocationAddr = favoriteLocationAddr;
    this.favoriteLocationImg = favoriteLocationImg;
    this.favoriteLocationTitle = favoriteLocationTitle;
    this.shareLocLayout = shareLocLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipartShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipartShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to it by the branch below, and
    // a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.multipart_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipartShareLocationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Four lookups in a fixed order; e.g. with favorite_location_img absent,
    // favorite_location_addr is found, the second check breaks out, and the message names
    // favorite_location_img.
    missingId: {
      id = R.id.favorite_location_addr;
      TextView favoriteLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationAddr == null) {
        break missingId;
      }

      id = R.id.favorite_location_img;
      ImageView favoriteLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationImg == null) {
        break missingId;
      }

      id = R.id.favorite_location_title;
      // The lookup is generic, so its result takes the variable's type; a view with this id that
      // is not a MediumBoldTextView throws ClassCastException on assignment.
      MediumBoldTextView favoriteLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationTitle == null) {
        break missingId;
      }

      id = R.id.share_loc_layout;
      LinearLayout shareLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLocLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; it runs only after all four children are found.
      return new MultipartShareLocationBinding((RelativeLayout) rootView, favoriteLocationAddr,
          favoriteLocationImg, favoriteLocationTitle, shareLocLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
