/*
 * Binds view_rich_font_color_style, a LinearLayout with five W6sIconicImageView children,
 * iv_color1 through iv_color5. inflate creates the tree and calls bind, which resolves the five in
 * ascending order. bind stops at the first absent child without searching the rest, and builds the
 * binding only when all five are present. All fields are therefore non-null for any instance, and
 * getRoot returns the same LinearLayout bind received.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ViewRichFontColorStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five color views are separate fields rather than an array, each found by its own id in
   * bind.
   */
  @NonNull
  public final W6sIconicImageView ivColor1;

  @NonNull
  public final W6sIconicImageView ivColor2;

  @NonNull
  public final W6sIconicImageView ivColor3;

  @NonNull
  public final W6sIconicImageView ivColor4;

  @NonNull
  public final W6sIconicImageView ivColor5;

  private ViewRichFontColorStyleBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivColor1, @NonNull W6sIconicImageView ivColor2,
      @NonNull W6sIconicImageView ivColor3, @NonNull W6sIconicImageView ivColor4,
      @NonNull W6sIconicImageView ivColor5) {
    this.rootView = rootView;
    this.ivColor1 = ivColor1;
    this.ivColor2 = ivColor2;
    this.ivColor3 = ivColor3;
    this.ivColor4 = ivColor4;
    this.ivColor5 = ivColor5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichFontColorStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRichFontColorStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching goes through the explicit addView so the
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.view_rich_font_color_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichFontColorStyleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for diagnostics: id is reassigned before each lookup and is not changed after
    // a failure.
    missingId: {
      id = R.id.iv_color1;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // W6sIconicImageView throws ClassCastException.
      W6sIconicImageView ivColor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor1 == null) {
        break missingId;
      }

      id = R.id.iv_color2;
      W6sIconicImageView ivColor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor2 == null) {
        break missingId;
      }

      id = R.id.iv_color3;
      W6sIconicImageView ivColor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor3 == null) {
        break missingId;
      }

      id = R.id.iv_color4;
      W6sIconicImageView ivColor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor4 == null) {
        break missingId;
      }

      id = R.id.iv_color5;
      W6sIconicImageView ivColor5 = ViewBindings.findChildViewById(rootView, id);
      if (ivColor5 == null) {
        break missingId;
      }

      // Constructor arguments follow numeric order. Swapping two of the same-typed color views
      // would compile but mislabel the fields.
      return new ViewRichFontColorStyleBinding((LinearLayout) rootView, ivColor1, ivColor2, ivColor3,
          ivColor4, ivColor5);
    }
    // Example: with iv_color1 to iv_color3 present and iv_color4 absent, id is R.id.iv_color4, its
    // resource name is reported, and iv_color5 is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
