/*
 * Holds typed references to a title bar layout whose root view is itself the titleBar field.
 * inflate builds the tree and hands its root to bind, which casts the root, looks up six children
 * in order and throws on the first one absent, so a built instance never has an unset field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitleBarContactPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final W6sIconicImageView titleBarPersonalIcon;

  @NonNull
  public final W6sIconicImageView titleBarPersonalMore;

  @NonNull
  public final TextView titleBarPersonalTitle;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View viewWhiteBelow;

  @NonNull
  public final View viewWhiteRight;

  private TitleBarContactPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull W6sIconicImageView titleBarPersonalIcon,
      @NonNull W6sIconicImageView titleBarPersonalMore, @NonNull TextView titleBarPersonalTitle,
      @NonNull View vFakeStatusbar, @NonNull View viewWhiteBelow, @NonNull View viewWhiteRight) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleBarPersonalIcon = titleBarPersonalIcon;
    this.titleBarPersonalMore = titleBarPersonalMore;
    this.titleBarPersonalTitle = titleBarPersonalTitle;
    this.vFakeStatusbar = vFakeStatusbar;
    this.viewWhiteBelow = viewWhiteBelow;
    this.viewWhiteRight = viewWhiteRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarContactPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but attaches by hand;
   * attachToParent true with a null parent throws at addView before bind runs.
   */
  @NonNull
  public static TitleBarContactPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_contact_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarContactPersonalBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends the lookup.
    int id;
    missingId: {
      // findChildViewById does not match rootView itself, so the root is used directly as
      // titleBar. This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when children are missing.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_bar_personal_icon;
      W6sIconicImageView titleBarPersonalIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPersonalIcon == null) {
        break missingId;
      }

      id = R.id.title_bar_personal_more;
      W6sIconicImageView titleBarPersonalMore = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPersonalMore == null) {
        break missingId;
      }

      id = R.id.title_bar_personal_title;
      TextView titleBarPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPersonalTitle == null) {
        break missingId;
      }

      // Example: if only v_fake_statusbar is absent, the three lookups above pass, the break
      // leaves id equal to R.id.v_fake_statusbar, and the exception names that resource.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.view_white_below;
      View viewWhiteBelow = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBelow == null) {
        break missingId;
      }

      id = R.id.view_white_right;
      View viewWhiteRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteRight == null) {
        break missingId;
      }

      // Both root arguments come from the same cast view, so rootView and titleBar always refer to
      // one object.
      return new TitleBarContactPersonalBinding((RelativeLayout) rootView, titleBar,
          titleBarPersonalIcon, titleBarPersonalMore, titleBarPersonalTitle, vFakeStatusbar,
          viewWhiteBelow, viewWhiteRight);
    }
    // Reached only by break, and each break follows its own assignment of id, so the name reported
    // is always that of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
