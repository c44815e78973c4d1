/*
 * Binds item_dropbox_search_history, whose whole layout is a single TextView, so the root and
 * searchHistoryData are one and the same view and no child lookup is needed.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ItemDropboxSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchHistoryData;

  private ItemDropboxSearchHistoryBinding(@NonNull TextView rootView,
      @NonNull TextView searchHistoryData) {
    this.rootView = rootView;
    this.searchHistoryData = searchHistoryData;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropboxSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropboxSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropbox_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropboxSearchHistoryBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; a root that is not a TextView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView searchHistoryData = (TextView) rootView;

    // Both constructor arguments are the same object, so text set through searchHistoryData is
    // what getRoot displays.
    return new ItemDropboxSearchHistoryBinding((TextView) rootView, searchHistoryData);
  }
}
