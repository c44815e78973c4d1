/*
 * Holds typed references to the share-link referencing layout: a cover image, a link description,
 * a bold link title and a title, all under a LinearLayout root. Either inflate overload creates
 * the tree from the layout resource and forwards it to bind, which fetches each child in a fixed
 * order and aborts on the first one that is absent. The instance is built only after all four
 * lookups succeed, and its fields are final, so the references never change after bind returns.
 */
package com.selnotro.atwork.databinding;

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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentMessageReferencingShareLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvLinkDesc;

  @NonNull
  public final MediumBoldTextView tvLinkTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the already-checked views from bind; the root is passed separately so getRoot can return
   * it as a LinearLayout.
   */
  private ComponentMessageReferencingShareLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvLinkDesc,
      @NonNull MediumBoldTextView tvLinkTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLinkDesc = tvLinkDesc;
    this.tvLinkTitle = tvLinkTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingShareLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingShareLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree either way, and
    // keeps the value handed to bind the layout root rather than the parent.
    View root = inflater.inflate(R.layout.component_message_referencing_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingShareLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvLinkDesc;
      TextView tvLinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDesc == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      // A view with this id that is not a MediumBoldTextView throws ClassCastException on
      // assignment instead of taking the missing-id path.
      MediumBoldTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ComponentMessageReferencingShareLinkBinding((LinearLayout) rootView, ivCover,
          tvLinkDesc, tvLinkTitle, tvTitle);
    }
    // The check order decides what is reported: if both ivCover and tvTitle are absent, only
    // ivCover is named because the block exits before later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
