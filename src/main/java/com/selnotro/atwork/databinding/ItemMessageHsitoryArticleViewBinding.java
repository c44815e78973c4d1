/*
 * Binds the history article row from item_message_hsitory_article_view: a cover image and two text
 * views below a RelativeLayout root. inflate feeds the inflated root to bind, which looks up
 * ivCover, tvContent and tvTime in that order and throws naming the first one missing. vRoot is
 * never looked up. It is the root itself, so vRoot and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMessageHsitoryArticleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Same object as rootView, exposed as a public field, so anything set on it applies to the whole
   * row.
   */
  @NonNull
  public final RelativeLayout vRoot;

  private ItemMessageHsitoryArticleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull RelativeLayout vRoot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so bind receives the
    // root.
    View root = inflater.inflate(R.layout.item_message_hsitory_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryArticleViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Taken from rootView itself rather than found among its children, so it needs no null
      // check. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      return new ItemMessageHsitoryArticleViewBinding((RelativeLayout) rootView, ivCover, tvContent,
          tvTime, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
