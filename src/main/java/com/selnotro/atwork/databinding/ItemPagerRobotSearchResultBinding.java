/*
 * Binds the item_pager_robot_search_result layout: under a RelativeLayout root sit an ImageView
 * and a TextView, ivNullData and tvNullData, plus a RecyclerView for the results. inflate builds
 * the tree and passes the root to bind. bind looks up the three children in a fixed order and
 * stops at the first one that is absent. The binding is built only when all three are present, so
 * callers can use any field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Exposes the result list and the two null-data views together, so callers can switch between them
 * from the one binding.
 */
public final class ItemPagerRobotSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNullData;

  @NonNull
  public final RecyclerView rvItemPagerSearchResult;

  @NonNull
  public final TextView tvNullData;

  private ItemPagerRobotSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNullData, @NonNull RecyclerView rvItemPagerSearchResult,
      @NonNull TextView tvNullData) {
    this.rootView = rootView;
    this.ivNullData = ivNullData;
    this.rvItemPagerSearchResult = rvItemPagerSearchResult;
    this.tvNullData = tvNullData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerRobotSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it still gets the parent's layout params; attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static ItemPagerRobotSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_robot_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerRobotSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is ivNullData, rv_item_pager_search_result, then tvNullData. For example, if
    // only tvNullData is missing, the first two lookups succeed, id ends as the tvNullData id, and
    // the message names it.
    missingId: {
      id = R.id.ivNullData;
      ImageView ivNullData = ViewBindings.findChildViewById(rootView, id);
      if (ivNullData == null) {
        break missingId;
      }

      // This RecyclerView shares its id name with the ListView in the Bing search result binding,
      // but it is typed here as a RecyclerView.
      id = R.id.rv_item_pager_search_result;
      RecyclerView rvItemPagerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPagerSearchResult == null) {
        break missingId;
      }

      id = R.id.tvNullData;
      TextView tvNullData = ViewBindings.findChildViewById(rootView, id);
      if (tvNullData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ItemPagerRobotSearchResultBinding((RelativeLayout) rootView, ivNullData,
          rvItemPagerSearchResult, tvNullData);
    }
    // id holds whichever of the three lookups failed last, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
