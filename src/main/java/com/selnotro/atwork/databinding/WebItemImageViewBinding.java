/*
 * Wraps an inflated web_item_image_view layout, holding its LinearLayout root plus an avatar
 * ImageView and a title TextView. Both inflate overloads funnel into bind. bind looks up each
 * child by id and builds the instance only when every one is found; otherwise it throws, naming
 * the first absent id.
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

public final class WebItemImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webItemAvatar;

  @NonNull
  public final TextView webItemTitle;

  private WebItemImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView webItemAvatar,
      @NonNull TextView webItemTitle) {
    this.rootView = rootView;
    this.webItemAvatar = webItemAvatar;
    this.webItemTitle = webItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching happens below by hand; a true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.web_item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebItemImageViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still holding the missing view's id.
    missingId: {
      id = R.id.web_item_avatar;
      ImageView webItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (webItemAvatar == null) {
        break missingId;
      }

      id = R.id.web_item_title;
      TextView webItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (webItemTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new WebItemImageViewBinding((LinearLayout) rootView, webItemAvatar, webItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
