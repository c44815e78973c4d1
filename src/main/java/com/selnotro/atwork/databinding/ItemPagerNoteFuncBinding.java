/*
 * Binds the item_pager_note_func layout, a LinearLayout root holding an ImageView and a TextView.
 * Either inflate path ends in bind. bind takes the root itself as itemRoot, then looks up ivFunc
 * and tvFunc in that order. Only when both are found does it build the binding; otherwise it
 * throws, naming the first id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemPagerNoteFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, exposed under its own id name; it is not a
   * separate child view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final TextView tvFunc;

  private ItemPagerNoteFuncBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivFunc, @NonNull TextView tvFunc) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivFunc = ivFunc;
    this.tvFunc = tvFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerNoteFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching it; when attachToParent is true, parent must be
   * non-null for addView.
   */
  @NonNull
  public static ItemPagerNoteFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_note_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerNoteFuncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check; itemRoot needs no search.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // ivFunc is checked before tvFunc; if both are missing, the error names iv_func.
      id = R.id.iv_func;
      ImageView ivFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.tv_func;
      TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemRoot.
      return new ItemPagerNoteFuncBinding((LinearLayout) rootView, itemRoot, ivFunc, tvFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
