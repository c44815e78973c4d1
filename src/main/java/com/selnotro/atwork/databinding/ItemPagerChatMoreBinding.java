/*
 * Binds the item_pager_chat_more layout, a RelativeLayout root holding one RecyclerView,
 * rvItemPagerChatMore. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the RecyclerView under that root and returns a binding with both views, or throws, naming
 * the missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Every instance has a non-null root and RecyclerView, because the only constructor is private and
 * bind calls it only after a successful lookup.
 */
public final class ItemPagerChatMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItemPagerChatMore;

  private ItemPagerChatMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItemPagerChatMore) {
    this.rootView = rootView;
    this.rvItemPagerChatMore = rvItemPagerChatMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only on request; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ItemPagerChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerChatMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Returning from inside the block means the code after it runs only when the RecyclerView is
    // missing.
    missingId: {
      id = R.id.rv_item_pager_chat_more;
      RecyclerView rvItemPagerChatMore = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPagerChatMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ItemPagerChatMoreBinding((RelativeLayout) rootView, rvItemPagerChatMore);
    }
    // The message names the failing id by resource name, which makes a layout mismatch easy to
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
