/*
 * Wraps the tv_app_search_tag layout, a RelativeLayout root holding a name TextView and a delete
 * ImageView, in a binding whose fields are fixed at creation. Both inflate overloads lead into
 * bind, which fails with an exception naming whichever of the two children is missing first.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class TvAppSearchTagBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView appSearchTagName;

  public final ImageView deleteTag;

  private TvAppSearchTagBinding(RelativeLayout rootView, TextView appSearchTagName,
      ImageView deleteTag) {
    this.rootView = rootView;
    this.appSearchTagName = appSearchTagName;
    this.deleteTag = deleteTag;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TvAppSearchTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TvAppSearchTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the layout root is what bind receives; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tv_app_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvAppSearchTagBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If appSearchTagName is found but deleteTag is not, id is left at R.id.deleteTag and the
    // thrown message names it.
    missingId: {
      id = R.id.appSearchTagName;
      TextView appSearchTagName = ViewBindings.findChildViewById(rootView, id);
      if (appSearchTagName == null) {
        break missingId;
      }

      id = R.id.deleteTag;
      ImageView deleteTag = ViewBindings.findChildViewById(rootView, id);
      if (deleteTag == null) {
        break missingId;
      }

      return new TvAppSearchTagBinding((RelativeLayout) rootView, appSearchTagName, deleteTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
