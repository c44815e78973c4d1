/*
 * Binds the view_message_action layout, whose ConstraintLayout root is exposed twice, as getRoot
 * and as llRoot, alongside a TagFlowLayout for reactions. inflate builds the tree and forwards it
 * to bind. bind casts the root, then looks up the one child and throws with its resource name if
 * it is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ViewMessageActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TagFlowLayout tfMessageReaction;

  private ViewMessageActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRoot, @NonNull TagFlowLayout tfMessageReaction) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tfMessageReaction = tfMessageReaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. Attaching
    // afterwards with addView gives the same end result without the parent being returned instead.
    View root = inflater.inflate(R.layout.view_message_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageActionBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      // llRoot is the root view itself, not a child lookup, so it cannot be missing. The cast runs
      // first, so if the root is not a ConstraintLayout it throws ClassCastException before any id
      // check.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tfMessageReaction;
      TagFlowLayout tfMessageReaction = ViewBindings.findChildViewById(rootView, id);
      if (tfMessageReaction == null) {
        break missingId;
      }

      // getRoot and llRoot return the same object, so changing one changes the other.
      return new ViewMessageActionBinding((ConstraintLayout) rootView, llRoot, tfMessageReaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
