/*
 * Inflates the fragment_preview_photo layout and binds its image preview and two buttons. inflate
 * calls bind, which checks the three ids in turn and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Instances are immutable; each field is set once, in the private constructor that bind calls.
 */
public final class FragmentPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelPhoto;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final Button submitPhoto;

  private FragmentPreviewPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelPhoto, @NonNull ImageView photoPreview, @NonNull Button submitPhoto) {
    this.rootView = rootView;
    this.cancelPhoto = cancelPhoto;
    this.photoPreview = photoPreview;
    this.submitPhoto = submitPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // A null lookup breaks out to the error path, and later ids are not checked.
    missingId: {
      id = R.id.cancel_photo;
      Button cancelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhoto == null) {
        break missingId;
      }

      id = R.id.photo_preview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.submit_photo;
      Button submitPhoto = ViewBindings.findChildViewById(rootView, id);
      if (submitPhoto == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root class is
      // detected.
      return new FragmentPreviewPhotoBinding((RelativeLayout) rootView, cancelPhoto, photoPreview,
          submitPhoto);
    }
    // Example: if submit_photo is absent, id still holds it after the break, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
