/*
 * Binds the item_task_main_tag layout: a LinearLayout root with one required TextView. Both
 * inflate overloads lead to bind, which performs a single lookup and throws if that view is
 * absent.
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

public final class ItemTaskMainTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskMainTag;

  private ItemTaskMainTagBinding(@NonNull LinearLayout rootView,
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
  public static ItemTaskMainTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMainTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_main_tag, parent, false);
    // A null parent combined with a true flag makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMainTagBinding bind(@NonNull View rootView) {
    // The resource id here is the snake_case tv_task_main_tag, while the field is camelCase; the
    // field name does not follow the id. With only one view to look up, no labeled block is
    // needed.
    TextView tvTaskMainTag = ViewBindings.findChildViewById(rootView, R.id.tv_task_main_tag);
    if (tvTaskMainTag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_task_main_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root requires the layout's top element to be a LinearLayout.
    return new ItemTaskMainTagBinding((LinearLayout) rootView, tvTaskMainTag);
  }
}
