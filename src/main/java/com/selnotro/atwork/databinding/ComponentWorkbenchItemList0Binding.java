/*
 * Binds the component_workbench_item_list_0 layout, a list row with title, source and time text
 * plus an iconic arrow, to typed fields under a RelativeLayout root. Both inflate overloads create
 * the tree and pass it to bind. bind looks up four ids in order and either returns a holder with
 * every field set or throws naming the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchItemList0Binding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Declared as W6sIconicImageView, so the view with this id must be of that type for bind's cast
   * to hold.
   */
  public final W6sIconicImageView ivArrow;

  public final TextView tvSource;

  public final TextView tvTime;

  public final TextView tvTitle;

  private ComponentWorkbenchItemList0Binding(RelativeLayout rootView, W6sIconicImageView ivArrow,
      TextView tvSource, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull ComponentWorkbenchItemList0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. Because parent is null, the root gets no LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static @NonNull ComponentWorkbenchItemList0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually means the view is attached only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.component_workbench_item_list_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ComponentWorkbenchItemList0Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // id tracks the lookup in progress. If tvSource and tvTime were both absent, the break after
    // tvSource leaves id at tvSource's value, and only that view is reported.
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById searches beneath rootView and returns null when nothing matches, without
      // throwing.
      W6sIconicImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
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

      // All four children were found; the cast of rootView to RelativeLayout is the last point
      // that can fail.
      return new ComponentWorkbenchItemList0Binding((RelativeLayout) rootView, ivArrow, tvSource,
          tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
