/*
 * Wraps the RelativeLayout tree of R.layout.component_sorted_file_type_popup, which holds one
 * GridView. inflate builds the tree and passes it to bind. bind requires R.id.file_type_grid below
 * the root and throws a NullPointerException naming it if absent. viewLayout is simply the root
 * again.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentSortedFileTypePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView fileTypeGrid;

  /**
   * The same object as rootView and getRoot(), assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout viewLayout;

  private ComponentSortedFileTypePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView fileTypeGrid, @NonNull RelativeLayout viewLayout) {
    this.rootView = rootView;
    this.fileTypeGrid = fileTypeGrid;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSortedFileTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so a null parent with attachToParent true
   * throws a NullPointerException.
   */
  @NonNull
  public static ComponentSortedFileTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_sorted_file_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSortedFileTypePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_type_grid;
      GridView fileTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeGrid == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as this field; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewLayout = (RelativeLayout) rootView;

      return new ComponentSortedFileTypePopupBinding((RelativeLayout) rootView, fileTypeGrid,
          viewLayout);
    }
    // The only id that can reach this point is R.id.file_type_grid, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
