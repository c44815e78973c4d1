/*
 * Binds the item_task_create_add_tag layout: a LinearLayout root holding one required TextView
 * with id tv_task_main_tag. The inflate overloads build it and pass the root to bind. bind returns
 * the binding when the text is found and otherwise throws with its resource name.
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

public final class ItemTaskCreateAddTagBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskMainTag;

  private ItemTaskCreateAddTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTaskMainTag) {
    this.rootView = rootView;
    this.tvTaskMainTag = tvTaskMainTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCreateAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCreateAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the root itself. Attaching happens
    // in addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_create_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCreateAddTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // With only one lookup, a failure always reports tv_task_main_tag.
    missingId: {
      id = R.id.tv_task_main_tag;
      TextView tvTaskMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskMainTag == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemTaskCreateAddTagBinding((LinearLayout) rootView, tvTaskMainTag);
    }
    // Runs only after the single lookup fails. It puts that id's resource name into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
