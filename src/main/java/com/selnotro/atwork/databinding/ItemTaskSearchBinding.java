/*
 * Binds the item_task_search layout: a LinearLayout root containing a RelativeLayout, an inner
 * LinearLayout and two TextViews. The inflate overloads create the root and pass it to bind. bind
 * resolves the four children in order and stops at the first missing one, so only a complete
 * binding is ever returned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemTaskSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout clMainItem;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clMainItem, @NonNull LinearLayout llInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMainItem = clMainItem;
    this.llInfo = llInfo;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root; the manual attach below adds that
    // same root to parent.
    View root = inflater.inflate(R.layout.item_task_search, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow the order clMainItem, llInfo, tvInfo, tvTitle; for example, if llInfo is
    // absent, the message names llInfo and tvInfo is never looked up.
    missingId: {
      id = R.id.clMainItem;
      RelativeLayout clMainItem = ViewBindings.findChildViewById(rootView, id);
      if (clMainItem == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ItemTaskSearchBinding((LinearLayout) rootView, clMainItem, llInfo, tvInfo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
