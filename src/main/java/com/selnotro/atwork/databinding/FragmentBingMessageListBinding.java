/*
 * Binds the fragment_bing_message_list layout. Its LinearLayout root also serves as llRoot, and
 * its only looked-up child is the search list. inflate creates the view tree and delegates to
 * bind, which throws a NullPointerException if the list is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentBingMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ListView searchListView;

  private FragmentBingMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ListView searchListView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bing_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingMessageListBinding bind(@NonNull View rootView) {
    // llRoot is the root view itself, so llRoot and getRoot return the same object; the cast fails
    // if the layout root is not a LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    // With only one required child there is no labelled block; this id is checked and reported
    // directly.
    ListView searchListView = ViewBindings.findChildViewById(rootView, R.id.search_list_view);
    if (searchListView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.search_list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBingMessageListBinding((LinearLayout) rootView, llRoot, searchListView);
  }
}
