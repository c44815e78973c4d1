/*
 * Connects the item_pager_ad layout to typed fields: an ImageView and a TextView under a
 * RelativeLayout root. A caller can call inflate, which builds the view tree and then calls bind,
 * or it can pass an existing root straight to bind. bind resolves both children once and passes
 * them to the private constructor, so any instance that exists has every field set.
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

/**
 * Instances come only from bind, so a binding always holds views found under the one root it
 * returns from getRoot.
 */
public final class ItemPagerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvStartAdEnter;

  private ItemPagerAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvStartAdEnter) {
    this.rootView = rootView;
    this.image = image;
    this.tvStartAdEnter = tvStartAdEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params, and
   * the root is then added by hand; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ItemPagerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The image is looked up before tvStartAdEnter, so when both are absent the error names the
    // image id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_start_ad_enter;
      TextView tvStartAdEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAdEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ItemPagerAdBinding((RelativeLayout) rootView, image, tvStartAdEnter);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
