/*
 * Wraps the LinearLayout tree of R.layout.component_single_imag_article in typed references to a
 * delivery-time text, a RoundedImageView cover, summary, time, title and read texts, and the root
 * itself. Instances come from inflate, which builds the tree and passes it to bind, or from bind
 * on an existing tree. bind checks each id in order and throws a NullPointerException naming the
 * first one it cannot find.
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
import com.selnotro.atwork.utils.img.round.RoundedImageView;

public final class ComponentSingleImagArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDeliveryTime;

  /**
   * Typed as the RoundedImageView from the utils package; the generic lookup result is cast to
   * that class, so a view with this id of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView singleArticleCover;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than looking
   * it up; getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout singleArticleLayout;

  @NonNull
  public final TextView singleArticleSummary;

  @NonNull
  public final TextView singleArticleTime;

  @NonNull
  public final TextView singleArticleTitle;

  @NonNull
  public final TextView singleReadArticle;

  private ComponentSingleImagArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDeliveryTime, @NonNull RoundedImageView singleArticleCover,
      @NonNull LinearLayout singleArticleLayout, @NonNull TextView singleArticleSummary,
      @NonNull TextView singleArticleTime, @NonNull TextView singleArticleTitle,
      @NonNull TextView singleReadArticle) {
    this.rootView = rootView;
    this.articleDeliveryTime = articleDeliveryTime;
    this.singleArticleCover = singleArticleCover;
    this.singleArticleLayout = singleArticleLayout;
    this.singleArticleSummary = singleArticleSummary;
    this.singleArticleTime = singleArticleTime;
    this.singleArticleTitle = singleArticleTitle;
    this.singleReadArticle = singleReadArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleImagArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done with addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ComponentSingleImagArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_single_imag_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is delivery time, cover, summary, time, title, read, and the first missing id in
   * that order is the one reported.
   */
  @NonNull
  public static ComponentSingleImagArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_delivery_time;
      TextView articleDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (articleDeliveryTime == null) {
        break missingId;
      }

      id = R.id.single_article_cover;
      RoundedImageView singleArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (singleArticleCover == null) {
        break missingId;
      }

      // No lookup or null check here, since the root fills this role. id keeps the cover's value,
      // but no break can follow before id is reassigned.
      LinearLayout singleArticleLayout = (LinearLayout) rootView;

      id = R.id.single_article_summary;
      TextView singleArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (singleArticleSummary == null) {
        break missingId;
      }

      id = R.id.single_article_time;
      TextView singleArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (singleArticleTime == null) {
        break missingId;
      }

      id = R.id.single_article_title;
      TextView singleArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleArticleTitle == null) {
        break missingId;
      }

      id = R.id.single_read_article;
      TextView singleReadArticle = ViewBindings.findChildViewById(rootView, id);
      if (singleReadArticle == null) {
        break missingId;
      }

      return new ComponentSingleImagArticleBinding((LinearLayout) rootView, articleDeliveryTime,
          singleArticleCover, singleArticleLayout, singleArticleSummary, singleArticleTime,
          singleArticleTitle, singleReadArticle);
    }
    // Only reached through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
