/*
 * Binds an item_image_advertise layout to three required children: the advert image, a skip/close
 * image and a countdown text. inflate creates the tree and bind looks the three up by id in that
 * order. The first missing one raises a NullPointerException with its resource name. The root is a
 * RelativeLayout.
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

public final class ItemImageAdvertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final ImageView ivSkipClose;

  @NonNull
  public final TextView tvSkipCountdown;

  /**
   * Private. Instances exist only after bind has found all three children.
   */
  private ItemImageAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvertise, @NonNull ImageView ivSkipClose,
      @NonNull TextView tvSkipCountdown) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.ivSkipClose = ivSkipClose;
    this.tvSkipCountdown = tvSkipCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself, so the returned view is the advert root.
    // The optional parent only sets its layout params.
    View root = inflater.inflate(R.layout.item_image_advertise, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAdvertiseBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // id is updated before every lookup. After a break it still holds the failing id, for example
    // R.id.ivSkipClose when only ivAdvertise was found.
    missingId: {
      id = R.id.ivAdvertise;
      ImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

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

      // The cast to RelativeLayout throws a ClassCastException if the given root has another type.
      return new ItemImageAdvertiseBinding((RelativeLayout) rootView, ivAdvertise, ivSkipClose,
          tvSkipCountdown);
    }
    // The error path is entered only through a break, never by falling out of the block, because
    // the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
