/*
 * Binds an item_image_album layout to its cover image, album name and image-count text. inflate
 * produces the view tree and always hands its root to bind. bind looks up the three ids in order
 * and throws a NullPointerException naming the first one absent. On success it wraps them with the
 * RelativeLayout root.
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

public final class ItemImageAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final TextView imageAlbumName;

  @NonNull
  public final TextView imageTotal;

  /**
   * Reached only from bind, once all three references are known to be non-null.
   */
  private ItemImageAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumImage,
      @NonNull TextView imageAlbumName, @NonNull TextView imageTotal) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.imageAlbumName = imageAlbumName;
    this.imageTotal = imageTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the album root, not the parent. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_image_album, parent, false);
    // This needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAlbumBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break reports the failing child. With album_image
    // present but image_album_name missing, for example, the exception names image_album_name and
    // image_total is never looked up.
    missingId: {
      id = R.id.album_image;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.image_album_name;
      TextView imageAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumName == null) {
        break missingId;
      }

      id = R.id.image_total;
      TextView imageTotal = ViewBindings.findChildViewById(rootView, id);
      if (imageTotal == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if bind was given a view other than a
      // RelativeLayout.
      return new ItemImageAlbumBinding((RelativeLayout) rootView, albumImage, imageAlbumName,
          imageTotal);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
