/*
 * Binds the history multi-article row from item_message_hsitory_articles_view, whose LinearLayout
 * root holds a time label and a separate LinearLayout. inflate hands the inflated root to bind,
 * which requires both tvTime and vArticleRoot beneath it and otherwise throws naming the missing
 * id. Unlike vRoot in the sibling bindings, vArticleRoot is a child found by lookup, not the root.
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

public final class ItemMessageHsitoryArticlesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * A descendant found by id, not the root. bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout vArticleRoot;

  private ItemMessageHsitoryArticlesViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTime, @NonNull LinearLayout vArticleRoot) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.vArticleRoot = vArticleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryArticlesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryArticlesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params. A true attachToParent needs a non-null parent, and bind
    // still receives the root.
    View root = inflater.inflate(R.layout.item_message_hsitory_articles_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryArticlesViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vArticleRoot;
      LinearLayout vArticleRoot = ViewBindings.findChildViewById(rootView, id);
      if (vArticleRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException after both
      // lookups pass.
      return new ItemMessageHsitoryArticlesViewBinding((LinearLayout) rootView, tvTime,
          vArticleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
