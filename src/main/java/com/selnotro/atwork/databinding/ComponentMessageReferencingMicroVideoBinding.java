/*
 * Wraps the micro-video referencing layout, a RelativeLayout holding a video frame, a cover image
 * and two text views, in an object with one final field per child. Callers get an instance from
 * either inflate overload, which builds the view tree and hands it to bind, or by calling bind on
 * a tree they already hold. bind confirms every child exists before the private constructor runs,
 * so a returned object never carries a null field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentMessageReferencingMicroVideoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the concrete RelativeLayout type rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ComponentMessageReferencingMicroVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoContent, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.ivVideoCover = ivVideoCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingMicroVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingMicroVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout root itself; a given
    // parent only supplies layout parameters, and because the add happens by hand below,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_message_referencing_micro_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingMicroVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.flVideoContent;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new ComponentMessageReferencingMicroVideoBinding((RelativeLayout) rootView,
          flVideoContent, ivVideoCover, tvDesc, tvTitle);
    }
    // Reached only through a break, so id names the first lookup that failed; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
