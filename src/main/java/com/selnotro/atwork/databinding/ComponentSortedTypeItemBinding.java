/*
 * Wraps the LinearLayout tree of R.layout.component_sorted_type_item in references to an
 * AtWorkGridView and an ImageView. inflate builds the tree and passes it to bind. bind requires
 * both ids and throws a NullPointerException naming whichever is missing first.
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
import com.selnotro.atwork.component.AtWorkGridView;

public final class ComponentSortedTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's AtWorkGridView; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AtWorkGridView sortedImageGrid;

  /**
   * Held as an ImageView, so the view under R.id.v_line must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView vLine;

  private ComponentSortedTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AtWorkGridView sortedImageGrid, @NonNull ImageView vLine) {
    this.rootView = rootView;
    this.sortedImageGrid = sortedImageGrid;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSortedTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added by addView after inflation, so parent must not be
   * null then.
   */
  @NonNull
  public static ComponentSortedTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_sorted_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * sorted_image_grid is checked before v_line, so when both are absent the message names
   * sorted_image_grid.
   */
  @NonNull
  public static ComponentSortedTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sorted_image_grid;
      AtWorkGridView sortedImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (sortedImageGrid == null) {
        break missingId;
      }

      id = R.id.v_line;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ComponentSortedTypeItemBinding((LinearLayout) rootView, sortedImageGrid, vLine);
    }
    // id holds whichever lookup returned null, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
