/*
 * Holds typed references to the views of the item_view_service_video_message layout. Either
 * inflate overload creates the layout and passes its root to bind. bind finds six required
 * children by ID and builds the binding. The root must be a RelativeLayout, and a missing child
 * stops bind with an exception naming its ID.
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

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemViewServiceVideoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivLike;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final LinearLayout vLikeView;

  @NonNull
  public final LinearLayout vOptArea;

  /**
   * Private so that instances come only from bind, which guarantees every field is non-null.
   */
  private ItemViewServiceVideoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivLike, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvLike, @NonNull TextView tvTop, @NonNull LinearLayout vLikeView,
      @NonNull LinearLayout vOptArea) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivVideoCover = ivVideoCover;
    this.tvLike = tvLike;
    this.tvTop = tvTop;
    this.vLikeView = vLikeView;
    this.vOptArea = vOptArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewServiceVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServiceVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always with
    // attach false. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_service_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewServiceVideoMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being looked up. For example, if tvLike is absent, id equals R.id.tvLike when
    // the break happens.
    missingId: {
      id = R.id.ivLike;
      W6sIconicImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vLikeView;
      LinearLayout vLikeView = ViewBindings.findChildViewById(rootView, id);
      if (vLikeView == null) {
        break missingId;
      }

      id = R.id.vOptArea;
      LinearLayout vOptArea = ViewBindings.findChildViewById(rootView, id);
      if (vOptArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, e.g. when
      // bind is called on a view from another layout.
      return new ItemViewServiceVideoMessageBinding((RelativeLayout) rootView, ivLike, ivVideoCover,
          tvLike, tvTop, vLikeView, vOptArea);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
