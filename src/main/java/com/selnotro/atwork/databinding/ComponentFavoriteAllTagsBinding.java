/*
 * Binds the component_favorite_all_tags layout, a LinearLayout root holding a TagFlowLayout and a
 * MediumBoldTextView, to two public fields. The inflate overloads inflate the layout and pass its
 * root to bind, which requires both views and throws if either is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ComponentFavoriteAllTagsBinding implements ViewBinding {
  /**
   * Root of the layout; the two public fields are views found beneath it in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout allTagsLayout;

  @NonNull
  public final MediumBoldTextView tagIdTitle;

  private ComponentFavoriteAllTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout allTagsLayout, @NonNull MediumBoldTextView tagIdTitle) {
    this.rootView = rootView;
    this.allTagsLayout = allTagsLayout;
    this.tagIdTitle = tagIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFavoriteAllTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteAllTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.component_favorite_all_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteAllTagsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names whichever of the two views was missing
    // first.
    int id;
    missingId: {
      id = R.id.all_tags_layout;
      TagFlowLayout allTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTagsLayout == null) {
        break missingId;
      }

      id = R.id.tag_id_title;
      MediumBoldTextView tagIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagIdTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ComponentFavoriteAllTagsBinding((LinearLayout) rootView, allTagsLayout,
          tagIdTitle);
    }
    // If all_tags_layout is missing, tag_id_title is never checked and the message names
    // all_tags_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
