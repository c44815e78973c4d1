/*
 * Wraps the inflated widget_atwork_news_demo layout: a LinearLayout root holding a cover
 * ImageView, a title TextView and a next_news TextView. inflate delegates to bind, which resolves
 * the three children by id in order and builds the binding only if all are present. The first
 * absent child ends the search with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class WidgetAtworkNewsDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newsCover;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView nextNews;

  private WidgetAtworkNewsDemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView newsCover,
      @NonNull TextView newsTitle, @NonNull TextView nextNews) {
    this.rootView = rootView;
    this.newsCover = newsCover;
    this.newsTitle = newsTitle;
    this.nextNews = nextNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAtworkNewsDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAtworkNewsDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the root is added below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_atwork_news_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAtworkNewsDemoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    // Lookups run cover, title, next_news; if the cover is absent the later ones are never tried,
    // so the error reports news_cover even when all three are missing.
    missingId: {
      id = R.id.news_cover;
      ImageView newsCover = ViewBindings.findChildViewById(rootView, id);
      if (newsCover == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.next_news;
      TextView nextNews = ViewBindings.findChildViewById(rootView, id);
      if (nextNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast, and only after all
      // three lookups have succeeded.
      return new WidgetAtworkNewsDemoBinding((LinearLayout) rootView, newsCover, newsTitle,
          nextNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
