/*
 * Binds the history file row from item_message_hsitory_file_view, whose root is a
 * LinearLayoutCompat. inflate passes the inflated root to bind, which finds ivCover,
 * rl_content_area, tvTime and tvTitle in that order and throws naming the first one missing. vRoot
 * is the root itself, cast rather than looked up, so it and getRoot() refer to the same view. Ids
 * mix styles, with rl_content_area next to camel-case ids. The id that must exist in the layout is
 * the one used in bind, not the field name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMessageHsitoryFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlContentArea;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView. Both are typed LinearLayoutCompat, so a layout whose root is a plain
   * LinearLayout fails the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat vRoot;

  private ItemMessageHsitoryFileViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlContentArea, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull LinearLayoutCompat vRoot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlContentArea = rlContentArea;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is separate so bind gets the root, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_hsitory_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryFileViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it needs no null check. The same cast must also
      // hold for the constructor's root argument.
      LinearLayoutCompat vRoot = (LinearLayoutCompat) rootView;

      return new ItemMessageHsitoryFileViewBinding((LinearLayoutCompat) rootView, ivCover,
          rlContentArea, tvTime, tvTitle, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
