/*
 * Binds the views of the component_search layout: a search text field, a clear button with its
 * surrounding layout, and an underline. inflate builds the tree with the given parent used only
 * for layout params, adds it to that parent if asked, and hands it to bind. bind checks the four
 * child ids in a fixed order and stops at the first one that is absent, reporting it through a
 * NullPointerException that carries the resource name. headLayout takes no lookup because it is
 * the root itself.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RelativeLayout rlClearSearch;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View searchUnderLine;

  private ComponentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headLayout, @NonNull ImageView ivClearSearch,
      @NonNull RelativeLayout rlClearSearch, @NonNull EditText searchEditText,
      @NonNull View searchUnderLine) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.ivClearSearch = ivClearSearch;
    this.rlClearSearch = rlClearSearch;
    this.searchEditText = searchEditText;
    this.searchUnderLine = searchUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never adds the view on its own; the explicit
    // addView below is the only attach, which prevents a double add.
    View root = inflater.inflate(R.layout.component_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first one's id
    // reaches the error message.
    missingId: {
      // The root is reused as headLayout, so headLayout and getRoot() are the same object, and a
      // non-LinearLayout root throws ClassCastException here before any lookup.
      LinearLayout headLayout = (LinearLayout) rootView;

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rl_clear_search;
      RelativeLayout rlClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlClearSearch == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      // The generic result is cast to EditText at this assignment, so a view with this id of
      // another type throws ClassCastException instead of taking the missing-view path.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_under_line;
      View searchUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (searchUnderLine == null) {
        break missingId;
      }

      return new ComponentSearchBinding((LinearLayout) rootView, headLayout, ivClearSearch,
          rlClearSearch, searchEditText, searchUnderLine);
    }
    // This is reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
