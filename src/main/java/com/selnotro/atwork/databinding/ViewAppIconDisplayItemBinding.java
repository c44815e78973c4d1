/*
 * Binds the view_app_icon_display_item layout, whose ConstraintLayout root contains a
 * RoundImageView ivAppIcon and a LinearLayout vAppIconRoot. The inflate overloads inflate the
 * layout, optionally add it to a parent, and delegate to bind. bind finds both children by id,
 * checking ivAppIcon first, and stores them with the root in final fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ViewAppIconDisplayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAppIcon;

  /**
   * Despite its name, this is a child found by id, not the object returned by getRoot; the root is
   * the separate ConstraintLayout.
   */
  @NonNull
  public final LinearLayout vAppIconRoot;

  private ViewAppIconDisplayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAppIcon, @NonNull LinearLayout vAppIconRoot) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.vAppIconRoot = vAppIconRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppIconDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppIconDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value on the
    // inflated root. Attaching manually this way needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_app_icon_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppIconDisplayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when both children are absent the exception names
      // ivAppIcon, and vAppIconRoot is never searched.
      id = R.id.ivAppIcon;
      RoundImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.vAppIconRoot;
      LinearLayout vAppIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (vAppIconRoot == null) {
        break missingId;
      }

      // Both children were checked for null above, so the @NonNull fields hold real views; only
      // the root cast can still fail.
      return new ViewAppIconDisplayItemBinding((ConstraintLayout) rootView, ivAppIcon,
          vAppIconRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
