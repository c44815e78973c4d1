/*
 * Holds direct references to the three child views of the item_reaction_message_client layout,
 * whose root is a ConstraintLayout, so callers do not repeat id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by id in turn and is the only
 * caller of the private constructor, so a binding exists only when every required view was found.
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

import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ItemReactionMessageClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivClientAvatar;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvYou;

  private ItemReactionMessageClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivClientAvatar, @NonNull TextView tvClientName,
      @NonNull TextView tvYou) {
    this.rootView = rootView;
    this.ivClientAvatar = ivClientAvatar;
    this.tvClientName = tvClientName;
    this.tvYou = tvYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast to ConstraintLayout, which is why the return type is
    // narrower than View.
    return rootView;
  }

  @NonNull
  public static ItemReactionMessageClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionMessageClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout params from it, but attach is forced to
    // false and the view is added by hand below. When attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.item_reaction_message_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionMessageClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClientAvatar;
      RoundImageView ivClientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivClientAvatar == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // three children were found.
      return new ItemReactionMessageClientBinding((ConstraintLayout) rootView, ivClientAvatar,
          tvClientName, tvYou);
    }
    // If tvClientName is absent, the break lands here with id still set to R.id.tvClientName. The
    // message then ends with that view's full resource name, in the form package:id/tvClientName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
