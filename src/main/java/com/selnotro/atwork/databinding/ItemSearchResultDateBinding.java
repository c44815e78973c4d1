/*
 * Binds the item_search_result_date layout. The inflate overloads build the layout and pass its
 * root to bind. bind finds the tv_date text and the view_line view and wraps them together with
 * the RelativeLayout root. A missing child stops binding with an exception that names it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemSearchResultDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as a plain View, so any widget class carrying the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemSearchResultDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so bind always receives the row root. The
    // flag is honoured by the addView call below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_search_result_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // The order is tv_date then view_line. If both are missing, the message names tv_date, because
    // the first failed lookup ends the block.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or a ClassCastException
      // is thrown.
      return new ItemSearchResultDateBinding((RelativeLayout) rootView, tvDate, viewLine);
    }
    // Resolves the recorded id to its resource name, so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
