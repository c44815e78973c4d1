/*
 * Binds the user-tags popup layout: a TagFlowLayout, an image view, a text view and the
 * ConstraintLayout root. inflate builds the layout and calls bind, which looks up the three
 * children in order and throws naming the first one absent. A built instance holds only these
 * references.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopupUserTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TagFlowLayout, so the view with this id must be that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flUserTags;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvUsername;

  /**
   * Refers to the same view as rootView, produced by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout vRootView;

  private PopupUserTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flUserTags, @NonNull ImageView ivClose, @NonNull TextView tvUsername,
      @NonNull ConstraintLayout vRootView) {
    this.rootView = rootView;
    this.flUserTags = flUserTags;
    this.ivClose = ivClose;
    this.tvUsername = tvUsername;
    this.vRootView = vRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is then added with addView.
    View root = inflater.inflate(R.layout.popup_user_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserTagsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go flUserTags, ivClose, tvUsername; if ivClose is absent, tvUsername is never looked
    // up and ivClose is named.
    missingId: {
      id = R.id.flUserTags;
      TagFlowLayout flUserTags = ViewBindings.findChildViewById(rootView, id);
      if (flUserTags == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Cast only after all three children were found; a root of another type throws
      // ClassCastException.
      ConstraintLayout vRootView = (ConstraintLayout) rootView;

      return new PopupUserTagsBinding((ConstraintLayout) rootView, flUserTags, ivClose, tvUsername,
          vRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
