/*
 * Binds item_video_select, whose FrameLayout root carries a cover image, a delete icon and a
 * send-tip label. Both inflate overloads end in bind, which reads the children in order and builds
 * the binding, throwing if any is missing. flItemVideo and the private rootView hold the same
 * FrameLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemVideoSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTipSend;

  private ItemVideoSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemVideo,
      @NonNull ImageView ivCover, @NonNull ImageView ivDel, @NonNull TextView tvTipSend) {
    this.rootView = rootView;
    this.flItemVideo = flItemVideo;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.tvTipSend = tvTipSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but whether the root is attached is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // flItemVideo is the root view itself, so no lookup or null check applies;
      // ViewBindings.findChildViewById searches only the descendants of rootView. The cast runs
      // before id is first set, so a non-FrameLayout root throws ClassCastException rather than
      // the missing-view error.
      FrameLayout flItemVideo = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_tip_send;
      TextView tvTipSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSend == null) {
        break missingId;
      }

      return new ItemVideoSelectBinding((FrameLayout) rootView, flItemVideo, ivCover, ivDel,
          tvTipSend);
    }
    // id is the last value assigned before the break, for example R.id.iv_del when iv_cover exists
    // but iv_del does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
