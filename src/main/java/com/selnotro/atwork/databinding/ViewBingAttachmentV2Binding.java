/*
 * Binds the view_bing_attachment_v2 layout to an immutable holder of its attachment row's images,
 * texts and divider. Both inflate overloads create the view tree and then pass its root to bind,
 * which callers can also use directly on a root that already exists. bind resolves all six
 * children in one fixed pass and stops at the first one that is absent. A holder therefore never
 * carries a null field, and a broken layout fails when it is bound, not later when a field is
 * used.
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

public final class ViewBingAttachmentV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final ImageView ivDeleteAttachment;

  @NonNull
  public final TextView tvAttachmentSize;

  @NonNull
  public final TextView tvAttachmentStatus;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final View vDiver;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists in the tree.
   */
  private ViewBingAttachmentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttachmentIcon, @NonNull ImageView ivDeleteAttachment,
      @NonNull TextView tvAttachmentSize, @NonNull TextView tvAttachmentStatus,
      @NonNull TextView tvAttachmentTitle, @NonNull View vDiver) {
    this.rootView = rootView;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivDeleteAttachment = ivDeleteAttachment;
    this.tvAttachmentSize = tvAttachmentSize;
    this.tvAttachmentStatus = tvAttachmentStatus;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingAttachmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingAttachmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false leaves attaching to the explicit addView
    // below. A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_bing_attachment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingAttachmentV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still set to
    // that child's ID. Example: if the title text is absent, the first four lookups succeed, id
    // becomes R.id.tvAttachmentTitle, and the thrown message carries that resource's name.
    missingId: {
      id = R.id.ivAttachmentIcon;
      ImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.ivDeleteAttachment;
      ImageView ivDeleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachmentSize;
      TextView tvAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tvAttachmentStatus;
      TextView tvAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentStatus == null) {
        break missingId;
      }

      id = R.id.tvAttachmentTitle;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.vDiver;
      // Typed as plain View, so any view class under this ID is accepted, unlike the image and
      // text lookups whose declared types are cast at assignment.
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ViewBingAttachmentV2Binding((ConstraintLayout) rootView, ivAttachmentIcon,
          ivDeleteAttachment, tvAttachmentSize, tvAttachmentStatus, tvAttachmentTitle, vDiver);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
