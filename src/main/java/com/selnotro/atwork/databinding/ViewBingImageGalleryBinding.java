/*
 * Inflates the gallery layout and holds typed references to its ConstraintLayout root and its
 * single RecyclerView. Both inflate overloads lead into bind, which looks the list up under the
 * root and either builds the binding or throws an exception that names the missing id. Nothing is
 * cached, so every call creates a new view tree and a new binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewBingImageGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBingImageGallery;

  private ViewBingImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBingImageGallery) {
    this.rootView = rootView;
    this.rvBingImageGallery = rvBingImageGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the new root. The
    // root is attached below only when asked, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_bing_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvBingImageGallery;
      RecyclerView rvBingImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvBingImageGallery == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ViewBingImageGalleryBinding((ConstraintLayout) rootView, rvBingImageGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
