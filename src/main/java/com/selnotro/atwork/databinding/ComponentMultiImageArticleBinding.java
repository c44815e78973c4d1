/*
 * Binds the multi-image article layout: a text for the first article, a cover image and a
 * RecyclerView for the remaining items, all inside a LinearLayout root also exposed as
 * multiImageLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up the three children in order, stopping at the first absent one, then reuses the root for
 * multiImageLayout. Because every field is final and filled only after those checks, holders of
 * the binding can use any field without a null test.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentMultiImageArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstImageArticleText;

  @NonNull
  public final ImageView multiImageArticleCover;

  /**
   * Typed as RecyclerView; the binding only exposes it, and the adapter and layout manager must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView multiImageArticleListView;

  /**
   * Same object as rootView and getRoot; it is not a separate child.
   */
  @NonNull
  public final LinearLayout multiImageLayout;

  private ComponentMultiImageArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstImageArticleText, @NonNull ImageView multiImageArticleCover,
      @NonNull RecyclerView multiImageArticleListView, @NonNull LinearLayout multiImageLayout) {
    this.rootView = rootView;
    this.firstImageArticleText = firstImageArticleText;
    this.multiImageArticleCover = multiImageArticleCover;
    this.multiImageArticleListView = multiImageArticleListView;
    this.multiImageLayout = multiImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMultiImageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMultiImageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and handled by the addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_multi_image_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMultiImageArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.first_image_article_text;
      TextView firstImageArticleText = ViewBindings.findChildViewById(rootView, id);
      if (firstImageArticleText == null) {
        break missingId;
      }

      id = R.id.multi_image_article_cover;
      ImageView multiImageArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (multiImageArticleCover == null) {
        break missingId;
      }

      id = R.id.multi_image_article_list_view;
      // The lookup's type follows this variable, so a view with this id that is not a RecyclerView
      // throws ClassCastException instead of breaking out.
      RecyclerView multiImageArticleListView = ViewBindings.findChildViewById(rootView, id);
      if (multiImageArticleListView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it comes after the child checks and needs no
      // null test; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout multiImageLayout = (LinearLayout) rootView;

      return new ComponentMultiImageArticleBinding((LinearLayout) rootView, firstImageArticleText,
          multiImageArticleCover, multiImageArticleListView, multiImageLayout);
    }
    // With the cover present but the list view absent, id still holds
    // multi_image_article_list_view's id, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
