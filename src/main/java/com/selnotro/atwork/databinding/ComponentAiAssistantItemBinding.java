/*
 * Binds the component_ai_assistant_item layout: a RelativeLayout root holding an index label, an
 * avatar image, a summary text and a MediumBoldTextView title. Both inflate overloads end in bind.
 * bind resolves the four children in order and returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id. getRoot returns the
 * RelativeLayout so the caller can place it in a list or container.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentAiAssistantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSummary;

  /**
   * Typed as MediumBoldTextView, so the view with id tvTitle must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  private ComponentAiAssistantItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView index,
      @NonNull ImageView ivAvatar, @NonNull TextView tvSummary,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.index = index;
    this.ivAvatar = ivAvatar;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAiAssistantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAiAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied below through addView, so bind always
    // gets the inflated root, never the parent.
    View root = inflater.inflate(R.layout.component_ai_assistant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAiAssistantItemBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so a break leaves it pointing at the lookup that
    // failed.
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout; all four children
      // were already confirmed non-null.
      return new ComponentAiAssistantItemBinding((RelativeLayout) rootView, index, ivAvatar,
          tvSummary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
