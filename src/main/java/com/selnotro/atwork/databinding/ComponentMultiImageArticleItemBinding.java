/*
 * Gives typed access to one item of the multi-image article list: an image and a title inside a
 * RelativeLayout root. inflate turns the layout resource into a view tree and passes it to bind,
 * which looks up both children and throws with the missing one's name if either is absent. Only
 * then does the private constructor store them in final fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentMultiImageArticleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  private ComponentMultiImageArticleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleImage, @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMultiImageArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view not yet placed; with a null parent the root's layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMultiImageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflating item views for a list, passing the list as parent with attachToParent false
    // lets the root pick up the list's layout parameters while leaving it unattached.
    View root = inflater.inflate(R.layout.component_multi_image_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMultiImageArticleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      // Checked only after articleImage is found; if both are absent, article_image is the one
      // reported.
      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      // The cast assumes the item layout's top element is a RelativeLayout; another type throws
      // ClassCastException here.
      return new ComponentMultiImageArticleItemBinding((RelativeLayout) rootView, articleImage,
          articleTitle);
    }
    // Reached only by a break, with id set to the failing lookup; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
