/*
 * Binds the item_pager_bing_search_result layout, a RelativeLayout root around one ListView,
 * rvItemPagerSearchResult. The inflate overloads create the view tree and forward its root to
 * bind. bind finds the ListView and wraps both views in a binding, or throws if the ListView is
 * absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Holds the root and its ListView for the lifetime of the inflated layout; both fields are final.
 */
public final class ItemPagerBingSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView rvItemPagerSearchResult;

  /**
   * Reached only from bind, after the ListView has been found.
   */
  private ItemPagerBingSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView rvItemPagerSearchResult) {
    this.rootView = rootView;
    this.rvItemPagerSearchResult = rvItemPagerSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerBingSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root correct layout params even when it is not
   * attached; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static ItemPagerBingSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_bing_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBingSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the block is the only path to the throw below; a found ListView returns from inside
    // it.
    missingId: {
      id = R.id.rv_item_pager_search_result;
      ListView rvItemPagerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPagerSearchResult == null) {
        break missingId;
      }

      // If the root element is not a RelativeLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      return new ItemPagerBingSearchResultBinding((RelativeLayout) rootView,
          rvItemPagerSearchResult);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
