/*
 * Binds the item_pager_search_result layout, a RelativeLayout root with a no-data TextView, a
 * result RecyclerView and a title bar. The title bar is held as its own TitleBarCategoryBinding.
 * inflate builds the tree and calls bind, which looks up the three children in order. bind then
 * wraps the title bar view by calling TitleBarCategoryBinding.bind on it, so the title's inner
 * views come through vTitle.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemPagerSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RecyclerView rvItemPagerSearchResult;

  /**
   * A nested binding, not a View: the title bar's root and children are reached through this
   * object.
   */
  @NonNull
  public final TitleBarCategoryBinding vTitle;

  private ItemPagerSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noDataView, @NonNull RecyclerView rvItemPagerSearchResult,
      @NonNull TitleBarCategoryBinding vTitle) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.rvItemPagerSearchResult = rvItemPagerSearchResult;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when asked, which requires a
   * non-null parent.
   */
  @NonNull
  public static ItemPagerSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is no_data_view, rv_item_pager_search_result, then vTitle; the first absent one is the
    // one named in the error.
    missingId: {
      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rv_item_pager_search_result;
      RecyclerView rvItemPagerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPagerSearchResult == null) {
        break missingId;
      }

      id = R.id.vTitle;
      // Found as a plain View because it is handed to another binding's bind rather than used by
      // its widget type.
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      // Any exception from TitleBarCategoryBinding.bind leaves this method unchanged, since it is
      // not caught here and does not go through the missing-id message below.
      TitleBarCategoryBinding binding_vTitle = TitleBarCategoryBinding.bind(vTitle);

      // The cast throws ClassCastException if the root element is not a RelativeLayout.
      return new ItemPagerSearchResultBinding((RelativeLayout) rootView, noDataView,
          rvItemPagerSearchResult, binding_vTitle);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
