/*
 * Binds a guide layout made of a confirm button, an image and a text view to typed fields, so
 * callers can reach those views without their own lookups. Both inflate overloads end in bind, and
 * callers may also pass an already inflated root straight to bind. bind fetches each child by id
 * and builds the object only when all three exist. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class TangsdkSlideVideoGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tangsdkConfirmBtn;

  @NonNull
  public final ImageView tangsdkGestureScreenIv;

  @NonNull
  public final TextView tangsdkGestureScreenTv;

  private TangsdkSlideVideoGuideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button tangsdkConfirmBtn, @NonNull ImageView tangsdkGestureScreenIv,
      @NonNull TextView tangsdkGestureScreenTv) {
    this.rootView = rootView;
    this.tangsdkConfirmBtn = tangsdkConfirmBtn;
    this.tangsdkGestureScreenIv = tangsdkGestureScreenIv;
    this.tangsdkGestureScreenTv = tangsdkGestureScreenTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangsdkSlideVideoGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangsdkSlideVideoGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always left to the next step.
    View root = inflater.inflate(R.layout.tangsdk_slide_video_guide_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangsdkSlideVideoGuideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tangsdk_confirm_btn;
      Button tangsdkConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tangsdkConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tangsdk_gesture_screen_iv;
      ImageView tangsdkGestureScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (tangsdkGestureScreenIv == null) {
        break missingId;
      }

      id = R.id.tangsdk_gesture_screen_tv;
      TextView tangsdkGestureScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (tangsdkGestureScreenTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type fails
      // here with a ClassCastException.
      return new TangsdkSlideVideoGuideLayoutBinding((RelativeLayout) rootView, tangsdkConfirmBtn,
          tangsdkGestureScreenIv, tangsdkGestureScreenTv);
    }
    // Reached only through a break, so id still holds the failed lookup: a missing gesture text
    // view, for example, puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
