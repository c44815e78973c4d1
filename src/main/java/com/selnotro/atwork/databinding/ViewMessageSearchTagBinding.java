/*
 * Gives typed, non-null access to the views of the view_message_search_tag layout: a
 * RelativeLayout root holding one LinearLayout area and eight TextViews. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every child by ID and either returns a
 * fully populated instance or throws, so a caller never holds a binding with a null field. The
 * fields are final, so an instance does not change once built.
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

public final class ViewMessageSearchTagBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the RelativeLayout type without a
   * cast.
   */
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
  public final TextView tvRichText;

  @NonNull
  public final TextView tvServiceVideo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideo;

  private ViewMessageSearchTagBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout favoriteTypeArea, @NonNull TextView tvArticle,
      @NonNull TextView tvAudio, @NonNull TextView tvFile, @NonNull TextView tvImage,
      @NonNull TextView tvRichText, @NonNull TextView tvServiceVideo, @NonNull TextView tvText,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.favoriteTypeArea = favoriteTypeArea;
    this.tvArticle = tvArticle;
    this.tvAudio = tvAudio;
    this.tvFile = tvFile;
    this.tvImage = tvImage;
    this.tvRichText = tvRichText;
    this.tvServiceVideo = tvServiceVideo;
    this.tvText = tvText;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params but leaves
    // attaching to the next lines. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_message_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageSearchTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so breaking out leaves id at the first view
    // that was not found. Lookups run in field order: if tv_article exists but tv_audio does not,
    // the message names tv_audio.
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

      id = R.id.tv_rich_text;
      TextView tvRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvRichText == null) {
        break missingId;
      }

      id = R.id.tv_service_video;
      TextView tvServiceVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceVideo == null) {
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

      // The cast assumes the layout root is a RelativeLayout; any other root class fails here with
      // a ClassCastException.
      return new ViewMessageSearchTagBinding((RelativeLayout) rootView, favoriteTypeArea, tvArticle,
          tvAudio, tvFile, tvImage, tvRichText, tvServiceVideo, tvText, tvVideo);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
