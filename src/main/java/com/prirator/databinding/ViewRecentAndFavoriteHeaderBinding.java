/*
 * Holds the LinearLayout root of view_recent_and_favorite_header plus four children: a
 * RecyclerView, a MediumBoldTextView, a TextView and a LinearLayoutCompat. inflate creates the
 * view tree and hands it to bind. bind looks each child up by id and builds the instance only when
 * all four exist, after which callers work through the fields and getRoot.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.prirator.R;

public final class ViewRecentAndFavoriteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecentUse;

  @NonNull
  public final MediumBoldTextView tvFavorite;

  @NonNull
  public final TextView tvLoadRecentDocMore;

  @NonNull
  public final LinearLayoutCompat viewRecentUse;

  private ViewRecentAndFavoriteHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecentUse, @NonNull MediumBoldTextView tvFavorite,
      @NonNull TextView tvLoadRecentDocMore, @NonNull LinearLayoutCompat viewRecentUse) {
    this.rootView = rootView;
    this.rvRecentUse = rvRecentUse;
    this.tvFavorite = tvFavorite;
    this.tvLoadRecentDocMore = tvLoadRecentDocMore;
    this.viewRecentUse = viewRecentUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentAndFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params, so the container the caller later adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentAndFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recent_and_favorite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentAndFavoriteHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both rv_recent_use and
      // tv_favorite are absent, only rv_recent_use is named in the exception.
      id = R.id.rv_recent_use;
      RecyclerView rvRecentUse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentUse == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      // The view under tv_favorite must be a MediumBoldTextView; a view of another class fails the
      // cast implied by this assignment.
      MediumBoldTextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_load_recent_doc_more;
      TextView tvLoadRecentDocMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadRecentDocMore == null) {
        break missingId;
      }

      id = R.id.view_recent_use;
      LinearLayoutCompat viewRecentUse = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentUse == null) {
        break missingId;
      }

      // Only the root is cast here, and it must be a LinearLayout, while viewRecentUse keeps its
      // LinearLayoutCompat type.
      return new ViewRecentAndFavoriteHeaderBinding((LinearLayout) rootView, rvRecentUse,
          tvFavorite, tvLoadRecentDocMore, viewRecentUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
