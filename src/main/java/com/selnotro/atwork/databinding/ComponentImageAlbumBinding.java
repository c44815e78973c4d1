/*
 * Binds R.layout.component_image_album, a LinearLayout root that holds one required ListView,
 * which callers reach through imageAlbumListview. Inflate builds the tree and then goes through
 * bind, which performs the single lookup.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentImageAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView imageAlbumListview;

  private ComponentImageAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ListView imageAlbumListview) {
    this.rootView = rootView;
    this.imageAlbumListview = imageAlbumListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root itself; attaching is done separately,
    // and only when asked.
    View root = inflater.inflate(R.layout.component_image_album, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageAlbumBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With only one lookup, a failure here always names R.id.image_album_listview in the
    // exception.
    missingId: {
      id = R.id.image_album_listview;
      ListView imageAlbumListview = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumListview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ComponentImageAlbumBinding((LinearLayout) rootView, imageAlbumListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
