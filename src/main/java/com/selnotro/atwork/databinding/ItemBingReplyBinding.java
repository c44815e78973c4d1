/*
 * Binds a small reply row whose root is a LinearLayout holding two TextViews, one for reply
 * content and one for who it is from. inflate builds it from R.layout.item_bing_reply and passes
 * the root to bind. bind finds both views, in the order content then from, and returns the
 * binding. If either view is absent, bind throws a NullPointerException naming that id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * The type Item bing reply binding.
 */
public final class ItemBingReplyBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind's cast requires the given view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Tv reply content.
   */
  @NonNull
  public final TextView tvReplyContent;

  /**
   * The Tv reply from.
   */
  @NonNull
  public final TextView tvReplyFrom;

  /**
   * Private, so instances come only from bind after both lookups returned non-null.
   */
  private ItemBingReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyFrom) {
    this.rootView = rootView;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyFrom = tvReplyFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item bing reply binding.
   *
   * @param inflater the inflater
   * @return the item bing reply binding
   */
  @NonNull
  public static ItemBingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item bing reply binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item bing reply binding
   */
  @NonNull
  public static ItemBingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; when attachToParent is true the root is added below,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bing_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item bing reply binding.
   *
   * @param rootView the root view
   * @return the item bing reply binding
   */
  @NonNull
  public static ItemBingReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out with id holding its resource id; if both views are missing, the
    // error names tv_reply_content because it is checked first.
    missingId: {
      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_from;
      TextView tvReplyFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyFrom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ItemBingReplyBinding((LinearLayout) rootView, tvReplyContent, tvReplyFrom);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
