/*
 * Binds the resource-upload popup layout: three RelativeLayout children under a LinearLayout root.
 * Callers use inflate, or bind on a root they already inflated. bind requires every child and
 * throws on the first one not found; the instance just keeps the four references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class PopupNoteResUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  private PopupNoteResUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout rlLink,
      @NonNull RelativeLayout rlTakePhoto) {
    this.rootView = rootView;
    this.rlAlbum = rlAlbum;
    this.rlLink = rlLink;
    this.rlTakePhoto = rlTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoteResUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoteResUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent.addView runs only when attachToParent is true;
    // a null parent with that flag set fails there.
    View root = inflater.inflate(R.layout.popup_note_res_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoteResUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go rl_album, rl_link, rl_take_photo; if rl_link and rl_take_photo are both missing,
    // the exception names rl_link.
    missingId: {
      id = R.id.rl_album;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = ViewBindings.findChildViewById(rootView, id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PopupNoteResUploadBinding((LinearLayout) rootView, rlAlbum, rlLink, rlTakePhoto);
    }
    // id still holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
