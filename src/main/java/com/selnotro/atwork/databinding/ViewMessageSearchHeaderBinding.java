/*
 * Wraps the view_message_search_header layout: a RelativeLayout root, a LinearLayout named
 * favoriteTypeArea, and six TextViews for article, audio, file, image, text and video. inflate
 * creates the views from the layout and passes the root to bind. bind resolves all seven children
 * in a fixed order and builds the binding only once every one is found. All references are final,
 * so a binding stays tied to one view tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewMessageSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout favoriteTypeArea;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideo;

  private ViewMessageSearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout favoriteTypeArea, @NonNull TextView tvArticle,
      @NonNull TextView tvAudio, @NonNull TextView tvFile, @NonNull TextView tvImage,
      @NonNull TextView tvText, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.favoriteTypeArea = favoriteTypeArea;
    this.tvArticle = tvArticle;
    this.tvAudio = tvAudio;
    this.tvFile = tvFile;
    this.tvImage = tvImage;
    this.tvText = tvText;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for addView, so the value returned
    // here is the layout root that bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageSearchHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Seven lookups run in the order favorite_type_area, tv_article, tv_audio, tv_file, tv_image,
    // tv_text, tv_video, each overwriting id first. If tv_audio and tv_video were both absent, the
    // break after tv_audio leaves id at R.id.tv_audio, so only that name reaches the exception.
    missingId: {
      id = R.id.favorite_type_area;
      LinearLayout favoriteTypeArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTypeArea == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ViewMessageSearchHeaderBinding((RelativeLayout) rootView, favoriteTypeArea,
          tvArticle, tvAudio, tvFile, tvImage, tvText, tvVideo);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
