/*
 * Binds the item_video_advertise layout, a RelativeLayout holding a skip/close image, a countdown
 * text and a ScalableVideoView, to typed fields. Both inflate overloads lead into bind, which
 * resolves the three children in a fixed order. It returns a binding only when all three are
 * found, so every public field is non-null once an instance exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public final class ItemVideoAdvertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSkipClose;

  @NonNull
  public final TextView tvSkipCountdown;

  @NonNull
  public final ScalableVideoView vVideoView;

  private ItemVideoAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSkipClose, @NonNull TextView tvSkipCountdown,
      @NonNull ScalableVideoView vVideoView) {
    this.rootView = rootView;
    this.ivSkipClose = ivSkipClose;
    this.tvSkipCountdown = tvSkipCountdown;
    this.vVideoView = vVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAdvertiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the missing view. For
      // example, if tvSkipCountdown is absent, id equals R.id.tvSkipCountdown and the message
      // reports that resource name.
      id = R.id.ivSkipClose;
      ImageView ivSkipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipClose == null) {
        break missingId;
      }

      id = R.id.tvSkipCountdown;
      TextView tvSkipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipCountdown == null) {
        break missingId;
      }

      id = R.id.vVideoView;
      ScalableVideoView vVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vVideoView == null) {
        break missingId;
      }

      return new ItemVideoAdvertiseBinding((RelativeLayout) rootView, ivSkipClose, tvSkipCountdown,
          vVideoView);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
