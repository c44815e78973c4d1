/*
 * Binds the item_emblem_attr_view layout, whose ConstraintLayout root also acts as the emblem
 * container, to an avatar image and two text views. inflate builds the tree and delegates to bind.
 * bind resolves the children in order and either returns a fully populated binding or throws, so
 * no field is ever left null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemEmblemAttrViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emblemView;

  @NonNull
  public final ImageView ivEmblemAvatar;

  @NonNull
  public final TextView tvEmblemName;

  @NonNull
  public final TextView tvWearing;

  private ItemEmblemAttrViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emblemView, @NonNull ImageView ivEmblemAvatar,
      @NonNull TextView tvEmblemName, @NonNull TextView tvWearing) {
    this.rootView = rootView;
    // emblemView and rootView refer to the same object, so getRoot() and emblemView are
    // interchangeable.
    this.emblemView = emblemView;
    this.ivEmblemAvatar = ivEmblemAvatar;
    this.tvEmblemName = tvEmblemName;
    this.tvWearing = tvWearing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmblemAttrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmblemAttrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_emblem_attr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmblemAttrViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as emblemView
      ConstraintLayout emblemView = (ConstraintLayout) rootView;
      // Before any lookup the root has already been cast to ConstraintLayout, so a root of another
      // type fails with ClassCastException rather than with the missing-view exception.
      id = R.id.ivEmblemAvatar;
      ImageView ivEmblemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblemAvatar == null) {
        break missingId;
      }

      id = R.id.tvEmblemName;
      TextView tvEmblemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemName == null) {
        break missingId;
      }

      id = R.id.tvWearing;
      TextView tvWearing = ViewBindings.findChildViewById(rootView, id);
      if (tvWearing == null) {
        break missingId;
      }

      return new ItemEmblemAttrViewBinding((ConstraintLayout) rootView, emblemView, ivEmblemAvatar,
          tvEmblemName, tvWearing);
    }
    // Reached only through break, with id naming the first lookup that returned null; for example,
    // tvWearing when the other two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
