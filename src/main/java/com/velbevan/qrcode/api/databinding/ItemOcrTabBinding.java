/*
 * Gives typed references to the two children of the item_ocr_tab layout, a dot image and a title
 * text, under a LinearLayout root. inflate builds the tree and passes its root to bind, which
 * checks that both children are present before constructing the binding.
 */
package com.velbevan.qrcode.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.qrcode.api.R;

public final class ItemOcrTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvTabTitle;

  private ItemOcrTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned, then adds it to parent when
    // asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ocr_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrTabBinding bind(@NonNull View rootView) {
    int id;
    // ivDot is checked before tvTabTitle, so when both are missing the exception names ivDot.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ItemOcrTabBinding((LinearLayout) rootView, ivDot, tvTabTitle);
    }
    // The numeric id is turned into its resource name so the message says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
