/*
 * Binds view_rich_font_style, a LinearLayout with three W6sIconicImageView children: iv_bold,
 * iv_italic and iv_strikethrough. inflate creates the tree and passes it to bind, which finds the
 * three in that order. bind returns a complete binding or throws with the first missing id.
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

public final class ViewRichFontStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three icon views share one type, so only the id used in bind decides which field holds
   * which view.
   */
  @NonNull
  public final W6sIconicImageView ivBold;

  @NonNull
  public final W6sIconicImageView ivItalic;

  @NonNull
  public final W6sIconicImageView ivStrikethrough;

  private ViewRichFontStyleBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivBold, @NonNull W6sIconicImageView ivItalic,
      @NonNull W6sIconicImageView ivStrikethrough) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivItalic = ivItalic;
    this.ivStrikethrough = ivStrikethrough;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRichFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached explicitly when requested. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_rich_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichFontStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if iv_bold is absent, the other two are never searched for.
      id = R.id.iv_bold;
      W6sIconicImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      W6sIconicImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_strikethrough;
      W6sIconicImageView ivStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (ivStrikethrough == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed. Each field takes the view found under
      // the matching id.
      return new ViewRichFontStyleBinding((LinearLayout) rootView, ivBold, ivItalic,
          ivStrikethrough);
    }
    // Example: with iv_bold present but iv_italic absent, id holds R.id.iv_italic and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
