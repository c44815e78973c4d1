/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its two required children: a
 * TextView and a nested view that is already wrapped in its own ViewMessageSearchTagBinding. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order. The private
 * constructor runs only after every lookup has succeeded, so an instance never holds a missing
 * view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentMyAllTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMessageSearchTagBinding messageTypeLayout;

  @NonNull
  public final TextView tagIdTitle;

  private ComponentMyAllTagsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMessageSearchTagBinding messageTypeLayout, @NonNull TextView tagIdTitle) {
    this.rootView = rootView;
    this.messageTypeLayout = messageTypeLayout;
    this.tagIdTitle = tagIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMyAllTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
   * the root itself when asked; passing attachToParent true with a null parent therefore fails at
   * addView.
   */
  @NonNull
  public static ComponentMyAllTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_my_all_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMyAllTagsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.message_type_layout;
      View messageTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeLayout == null) {
        break missingId;
      }
      // The included sub-layout is bound through its own bind, so a child missing inside it fails
      // there, before tag_id_title is checked.
      ViewMessageSearchTagBinding binding_messageTypeLayout = ViewMessageSearchTagBinding.bind(messageTypeLayout);

      id = R.id.tag_id_title;
      TextView tagIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagIdTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // here rather than the missing-view error.
      return new ComponentMyAllTagsBinding((LinearLayout) rootView, binding_messageTypeLayout,
          tagIdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
