/*
 * Holds typed references to the views of a CSAT item layout: an avatar, a title, a summary and an
 * arrow inside a RelativeLayout root. inflate builds R.layout.view_csat_item and passes the root
 * to bind. bind checks four child ids in order and returns the holder or throws, naming the first
 * one missing. The root is exposed both through getRoot() and as the public icsRootView field.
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
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ViewCsatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind takes it by cast, not by id.
   */
  @NonNull
  public final RelativeLayout icsRootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CustomRoundImageView ivCsatAvatar;

  @NonNull
  public final TextView tvCsatSummary;

  @NonNull
  public final TextView tvCsatTitle;

  private ViewCsatItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout icsRootView, @NonNull ImageView ivArrow,
      @NonNull CustomRoundImageView ivCsatAvatar, @NonNull TextView tvCsatSummary,
      @NonNull TextView tvCsatTitle) {
    this.rootView = rootView;
    this.icsRootView = icsRootView;
    this.ivArrow = ivArrow;
    this.ivCsatAvatar = ivCsatAvatar;
    this.tvCsatSummary = tvCsatSummary;
    this.tvCsatTitle = tvCsatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCsatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCsatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_csat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCsatItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any lookup and needs no id, so it cannot take the missing-view path; a root
      // that is not a RelativeLayout throws ClassCastException here before any child is checked.
      RelativeLayout icsRootView = (RelativeLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCsatAvatar;
      // Must be a CustomRoundImageView; a view of another class with this id fails at this
      // assignment with ClassCastException.
      CustomRoundImageView ivCsatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCsatAvatar == null) {
        break missingId;
      }

      id = R.id.tvCsatSummary;
      TextView tvCsatSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCsatSummary == null) {
        break missingId;
      }

      id = R.id.tvCsatTitle;
      TextView tvCsatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCsatTitle == null) {
        break missingId;
      }

      return new ViewCsatItemBinding((RelativeLayout) rootView, icsRootView, ivArrow, ivCsatAvatar,
          tvCsatSummary, tvCsatTitle);
    }
    // id is the last lookup tried; for example, it is ivCsatAvatar when ivArrow was found but the
    // avatar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
