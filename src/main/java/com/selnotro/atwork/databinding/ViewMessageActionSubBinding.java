/*
 * Binds the view_message_action_sub layout: a LinearLayout root, also exposed as llRoot, holding a
 * more-popup ImageView and a TagFlowLayout for reactions. inflate creates the tree and delegates
 * to bind. bind resolves the children and keeps them in final fields for the life of the binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ViewMessageActionSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMorePopup;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TagFlowLayout tfMessageReactionSub;

  private ViewMessageActionSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMorePopup, @NonNull LinearLayout llRoot,
      @NonNull TagFlowLayout tfMessageReactionSub) {
    this.rootView = rootView;
    this.ivMorePopup = ivMorePopup;
    this.llRoot = llRoot;
    this.tfMessageReactionSub = tfMessageReactionSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageActionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageActionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root and not the parent. The parent still
    // shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_message_action_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageActionSubBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Order decides which error appears: ivMorePopup is checked first, then the root is cast, then
    // tfMessageReactionSub is looked up. A missing ivMorePopup is reported before a wrong root
    // type is noticed. A wrong root type, in turn, is reported before a missing
    // tfMessageReactionSub.
    missingId: {
      id = R.id.ivMorePopup;
      ImageView ivMorePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePopup == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tfMessageReactionSub;
      // If this lookup fails, id is already set to R.id.tfMessageReactionSub, so the exception
      // names it even though ivMorePopup was found.
      TagFlowLayout tfMessageReactionSub = ViewBindings.findChildViewById(rootView, id);
      if (tfMessageReactionSub == null) {
        break missingId;
      }

      return new ViewMessageActionSubBinding((LinearLayout) rootView, ivMorePopup, llRoot,
          tfMessageReactionSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
