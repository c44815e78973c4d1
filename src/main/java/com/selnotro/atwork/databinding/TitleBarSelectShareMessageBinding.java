/*
 * Wraps the title_bar_select_share_message layout: a ConstraintLayout root with two required
 * children, a W6sIconicImageView and a TextView. inflate creates the tree and hands it to bind,
 * which finds both ids in order or throws with the missing id's name; only then does the private
 * constructor store the references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitleBarSelectShareMessageBinding implements ViewBinding {
  /**
   * The layout root: the same view passed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final W6sIconicImageView titleBarSelectShareMessageBack;

  @NonNull
  public final TextView titleBarSelectShareMessageConfirm;

  private TitleBarSelectShareMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull W6sIconicImageView titleBarSelectShareMessageBack,
      @NonNull TextView titleBarSelectShareMessageConfirm) {
    this.rootView = rootView;
    this.titleBarSelectShareMessageBack = titleBarSelectShareMessageBack;
    this.titleBarSelectShareMessageConfirm = titleBarSelectShareMessageConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSelectShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSelectShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. When attachToParent is true, the root is
    // added below, and parent must not be null.
    View root = inflater.inflate(R.layout.title_bar_select_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSelectShareMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.title_bar_select_share_message_back;
      W6sIconicImageView titleBarSelectShareMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSelectShareMessageBack == null) {
        break missingId;
      }

      id = R.id.title_bar_select_share_message_confirm;
      TextView titleBarSelectShareMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSelectShareMessageConfirm == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new TitleBarSelectShareMessageBinding((ConstraintLayout) rootView,
          titleBarSelectShareMessageBack, titleBarSelectShareMessageConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
