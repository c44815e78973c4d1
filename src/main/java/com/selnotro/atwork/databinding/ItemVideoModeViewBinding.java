/*
 * Binds item_view_mode_view's RelativeLayout root and its children: a surface container, two audio
 * status icons and a name label. inflate builds the view tree and hands it to bind, which checks
 * each required child and constructs the binding. rlRoot and the private rootView refer to the
 * same object. Creation fails with an exception rather than leaving any field null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemVideoModeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSurfaceHome;

  @NonNull
  public final ImageView ivBigAudioStatus;

  @NonNull
  public final ImageView ivSmallAudioStatus;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  private ItemVideoModeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSurfaceHome, @NonNull ImageView ivBigAudioStatus,
      @NonNull ImageView ivSmallAudioStatus, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flSurfaceHome = flSurfaceHome;
    this.ivBigAudioStatus = ivBigAudioStatus;
    this.ivSmallAudioStatus = ivSmallAudioStatus;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root takes parent's layout params but is added to parent only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_video_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoModeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id first. A break therefore leaves id at the view that was not
      // found, and the code after the block turns it into the error message.
      id = R.id.fl_surface_home;
      FrameLayout flSurfaceHome = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceHome == null) {
        break missingId;
      }

      id = R.id.iv_big_audio_status;
      ImageView ivBigAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAudioStatus == null) {
        break missingId;
      }

      id = R.id.iv_small_audio_status;
      ImageView ivSmallAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAudioStatus == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a looked-up child, because
      // ViewBindings.findChildViewById searches only below rootView and could not find the root's
      // own id. A root of a type other than RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVideoModeViewBinding((RelativeLayout) rootView, flSurfaceHome, ivBigAudioStatus,
          ivSmallAudioStatus, rlRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
