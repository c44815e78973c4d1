/*
 * Binds the service-video history item layout, exposing its cover image, index image, title and
 * the tvVideoIndex layout as typed fields. inflate creates the layout, optionally adds it to a
 * parent, then passes the root to bind. bind checks the four child ids in order and builds the
 * binding only when all are present. The RelativeLayout root is reachable through getRoot and also
 * as vRoot, which is the same object.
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

public final class ItemMessageHsitoryServiceVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivServiceVideoCover;

  @NonNull
  public final ImageView ivServiceVideoIndex;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Declared and looked up as a LinearLayout, so the layout must give this id to a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout tvVideoIndex;

  @NonNull
  public final RelativeLayout vRoot;

  private ItemMessageHsitoryServiceVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivServiceVideoCover, @NonNull ImageView ivServiceVideoIndex,
      @NonNull TextView tvServiceTitle, @NonNull LinearLayout tvVideoIndex,
      @NonNull RelativeLayout vRoot) {
    this.rootView = rootView;
    this.ivServiceVideoCover = ivServiceVideoCover;
    this.ivServiceVideoIndex = ivServiceVideoIndex;
    this.tvServiceTitle = tvServiceTitle;
    this.tvVideoIndex = tvVideoIndex;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryServiceVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryServiceVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_hsitory_service_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryServiceVideoViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ivServiceVideoCover;
      // The generic lookup takes its type from the variable it is assigned to. If a view with this
      // id exists but is not an ImageView, the assignment throws ClassCastException instead of
      // reaching the missing-view error.
      ImageView ivServiceVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceVideoCover == null) {
        break missingId;
      }

      id = R.id.ivServiceVideoIndex;
      ImageView ivServiceVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceVideoIndex == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoIndex;
      LinearLayout tvVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIndex == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so vRoot can never be the missing view; a root
      // that is not a RelativeLayout fails here after all four lookups.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      return new ItemMessageHsitoryServiceVideoViewBinding((RelativeLayout) rootView,
          ivServiceVideoCover, ivServiceVideoIndex, tvServiceTitle, tvVideoIndex, vRoot);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message, and
    // throws NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
