/*
 * Binds a category title bar, made of a name-only search check box, a category label and a divider
 * view, to typed fields. Callers reach bind through the inflate overloads or with an existing
 * root. bind looks up the three children in order and builds the object only when all are present.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class TitleBarCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox searchNameOnly;

  @NonNull
  public final TextView titleBarCategory;

  @NonNull
  public final View viewLine;

  private TitleBarCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox searchNameOnly, @NonNull TextView titleBarCategory,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.searchNameOnly = searchNameOnly;
    this.titleBarCategory = titleBarCategory;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.title_bar_category, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_name_only;
      CheckBox searchNameOnly = ViewBindings.findChildViewById(rootView, id);
      if (searchNameOnly == null) {
        break missingId;
      }

      id = R.id.title_bar_category;
      TextView titleBarCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCategory == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any view class with this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout rooted in another type throws
      // ClassCastException here.
      return new TitleBarCategoryBinding((RelativeLayout) rootView, searchNameOnly,
          titleBarCategory, viewLine);
    }
    // If search_name_only were missing, the block exits at once with id at
    // R.id.search_name_only, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
