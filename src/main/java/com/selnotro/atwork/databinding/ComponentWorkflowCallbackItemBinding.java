/*
 * Wraps the inflated workflow-callback item layout, keeping typed references to its divider,
 * avatar, date, source, three text lines, two action labels and user-name views so callers do not
 * repeat view lookups. Both inflate overloads lead into bind, which checks the required ids in a
 * fixed order. It either builds the holder or throws, naming the first id it could not find. Every
 * field is final and set once in the private constructor, so one holder always reflects a single
 * inflated tree.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ComponentWorkflowCallbackItemBinding implements ViewBinding {
  /**
   * getRoot returns this root. It is the same object as the public rootView field, because both
   * come from one cast of the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View diver;

  @NonNull
  public final CustomRoundImageView ivAvatar;

  /**
   * bind does not look this up by id. It casts the root itself, so this view can never be reported
   * missing and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final MediumBoldTextView tvUserName;

  private ComponentWorkflowCallbackItemBinding(@NonNull ConstraintLayout rootView_, @NonNull View diver,
      @NonNull CustomRoundImageView ivAvatar, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvDateTime,
      @NonNull TextView tvFrom, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvLine3, @NonNull MediumBoldTextView tvUserName) {
    this.rootView_ = rootView_;
    this.diver = diver;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvDateTime = tvDateTime;
    this.tvFrom = tvFrom;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ComponentWorkflowCallbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkflowCallbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params. The
    // addView below is the only attach step, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.component_workflow_callback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkflowCallbackItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the first
    // absent view. Ids after that one are never checked.
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CustomRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // If the bound root is not a ConstraintLayout, this throws ClassCastException, and only
      // after diver and ivAvatar were found, rather than the missing-view error.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvAction1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tvAction2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvLine3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MediumBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ComponentWorkflowCallbackItemBinding((ConstraintLayout) rootView, diver, ivAvatar,
          rootView1, tvAction1, tvAction2, tvDateTime, tvFrom, tvLine1, tvLine2, tvLine3,
          tvUserName);
    }
    // Reached only through a break. Example: if tvAction2 is absent, id still holds
    // R.id.tvAction2, and the message ends with a name of the form package:id/tvAction2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
